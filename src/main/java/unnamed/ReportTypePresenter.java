/*
 * Fetches report types through ApiService.getMyReportTypes and hands them to a ReportTypeView. The
 * request runs on the I/O scheduler with callbacks on the main thread. A head resultcode of "0"
 * shows the body list, and failures become a message for showError. typeSubscription holds the
 * request so detachView can unsubscribe it, and dataManager and uploader are field-injected after
 * construction.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportTypePresenter extends BasePresenter<ReportTypeView> {

    private final ApiService apiService;
    @Inject
    PropertyPreferences dataManager;
    @Inject
    PropertyApi uploader;

    private Subscription typeSubscription;


    @Inject
    public ReportTypePresenter(ApiService apiService) {
        this.apiService = apiService;
    }


    @Override
    public void detachView() {
        // super.detachView() runs first, then the stored request is unsubscribed so its callbacks
        // no longer reach the view.
        super.detachView();
        if (typeSubscription != null) {
            typeSubscription.unsubscribe();
        }
    }

    public void loadReportTypes(ObjectBaseData data) {
        checkViewAttached();
        typeSubscription = apiService.getMyReportTypes(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // I/O failures and non-2xx HTTP responses (HttpException) each map to a
                        // fixed message; any other Throwable shows its own getMessage(), which may
                        // be null.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    private void handleResponse(BaseData<Data,MyReportTypeData> data) {
                        // Results with any other resultcode produce no view call at all.
                        if(data.getHead().resultcode.equals("0")) {
                            getView().showReportTypes(data.getBody().getList());
                        }

                    }
                    @Override
                    public void onNext( Object basedata) {
                        handleResponse((BaseData<Data,MyReportTypeData>)basedata);
                    }
                });
    }



    @Override
    public void attachView(ReportTypeView view) {
        super.attachView(view);
    }

}
