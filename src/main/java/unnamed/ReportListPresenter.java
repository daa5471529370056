/*
 * Loads the report list for a ReportListView through ApiService.getMyReportList and keeps a single
 * Subscription, which a new load, cancelRequest or detachView cancels. The request runs on the I/O
 * scheduler and its callbacks arrive on the Android main thread, so the view is updated from the
 * UI thread. A response whose head resultcode is "0" shows its body list, and errors become a
 * message for showError.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportListPresenter extends BasePresenter<ReportListView> {

    private final ApiService apiService;
    @Inject
    PropertyPreferences dataManager;


    private Subscription subscription;

    @Inject
    public ReportListPresenter(ApiService apiService) {
        this.apiService = apiService;
    }


    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


    /**
     * Each call cancels any earlier request and replaces the stored subscription, so detachView
     * and cancelRequest cancel the current request.
     */
    public void loadReportList(ObjectBaseData data) {
        checkViewAttached();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = apiService.getMyReportList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException means the request failed at the transport level, and an
                        // HttpException means a non-2xx HTTP status. Each gets its own fixed
                        // message, and any other Throwable shows its own getMessage().
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    private void handleResponse(BaseData<Data,MyReportListData> data) {
                        // Any other resultcode is dropped without notifying the view.
                        if(data.getHead().resultcode.equals("0")) {
                            getView().showReportList(data.getBody().getList());
                        }

                    }
                    @Override
                    public void onNext( Object basedata) {
                        // The raw Subscriber hands over an Object, which is cast to the response
                        // shape read in handleResponse; any other element type throws
                        // ClassCastException here.
                        handleResponse((BaseData<Data,MyReportListData>)basedata);
                    }
                });

    }

    @Override
    public void attachView(ReportListView view) {
        super.attachView(view);
    }

    public void cancelRequest() {
        // The field is not cleared, so a later loadReportList or detachView unsubscribes the same
        // subscription again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
