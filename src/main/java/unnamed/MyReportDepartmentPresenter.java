/*
 * Presenter that loads the companies for the department report screen and passes them to the
 * attached ReportCompanyView. loadReportCompanies checks that a view is attached, then requests
 * the list from ApiService on the IO scheduler. It reports either the list or an error message on
 * the main thread. detachView cancels any request in flight, so callers attach before loading and
 * detach when the screen goes away.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyReportDepartmentPresenter extends BasePresenter<ReportCompanyView> {

    @Inject
    PropertyApi reportService;

    @Inject
    PropertyPreferences navigator;


    private final ApiService dataManager;
    /**
     * Holds the request currently in flight, if any. It is replaced on each load and cancelled on
     * detach.
     */
    private Subscription subscription;

    @Inject
    public MyReportDepartmentPresenter(ApiService dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing here stops late callbacks from reaching a view that is no longer attached.
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public void attachView(ReportCompanyView mvpView) {
        super.attachView(mvpView);
    }

    public void loadReportCompanies(ObjectBaseData base) {
        checkViewAttached();
        // Each call cancels any earlier load before replacing the stored subscription, so only
        // the latest load can deliver. Callbacks run on the main thread.
        if (subscription != null) subscription.unsubscribe();
        // subscribeOn places the network call on the IO scheduler wherever it appears in the
        // chain, and observeOn moves every callback to the main thread.
        subscription = dataManager.getMyReportCompanies(base)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, MyReportCompanyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures are mapped to view messages. An IOException (no connection) and
                        // an HttpException (a non-2xx HTTP response) each get a fixed message.
                        // Anything else shows its own message text.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(BaseData<Data, MyReportCompanyData> dataMyReportCompanyDataBaseData) {
                        onSuccess(dataMyReportCompanyDataBaseData);
                    }


                    public void onSuccess(BaseData<Data, MyReportCompanyData> myReportCompanyDataBaseData) {
                        // Only a result code equal to the string "0" shows departments. Any other
                        // code, for example "1", is dropped with no message shown to the user.
                        if (myReportCompanyDataBaseData.getHead().resultcode.equals("0")) {
                            getView().showDepartments(myReportCompanyDataBaseData.getBody().getList());
                        }
                    }
                });
    }

}
