/*
 * Loads the list of waiting reports for a ReportWaitingListView. loadReportList sends the request
 * parameters through ApiService on the RxJava IO scheduler, delivers results on the Android main
 * thread, and keeps the subscription so detachView can cancel it. Failures become error text for
 * the view, and a successful reply hands over the body's list.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ReportWaitingListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportWaitingListPresenter extends BasePresenter<ReportWaitingListView> {

    private final ApiService apiService;
    /**
     * Holds only the latest load; starting another load replaces the reference, so detachView
     * cancels just that one.
     */
    private Subscription listSubscription;
    @Inject
    PropertyPreferences userSession;

    @Inject
    public ReportWaitingListPresenter( ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public void attachView(ReportWaitingListView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if(listSubscription !=null) listSubscription.unsubscribe();
    }

    public void loadReportList(ObjectBaseData param) {
        checkViewAttached();
        listSubscription = apiService.getReportWaitingList(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ReportWaitingListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException signals a missing connection or a timeout, and
                        // HttpException a non-2xx status from Retrofit; other errors show their
                        // own message.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        }else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ReportWaitingListData> data) {
                        // Only resultcode "0" updates the view; a reply with any other code is
                        // ignored, so the view is not told.
                        if (data.getHead().resultcode.equals("0")) {
                            getView().showReportList(data.getBody().getList());
                        }
                    }
                });
    }

}
