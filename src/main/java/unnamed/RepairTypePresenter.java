/*
 * Presenter that loads repair types for a RepairTypeView. loadRepairTypes builds a request from
 * the user token, runs it on the IO scheduler and delivers the results on the main thread. A
 * non-empty list is shown and the content revealed. Loading ends in onCompleted or onError, and
 * both hide the loading indicator. detachView cancels the stored subscription.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.RepairTypeInfo;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairTypePresenter extends BasePresenter<RepairTypeView> {

    @Inject
    PropertyPreferences navigator;


    private final ApiService dataManager;
    /**
     * Set by each load and cancelled in detachView.
     */
    private Subscription subscription;

    @Inject
    public RepairTypePresenter(ApiService dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    public void attachView(RepairTypeView mvpView) {
        super.attachView(mvpView);
    }

    public void loadRepairTypes() {
        // RequestFactory wraps the user token from ApiService into the ObjectBaseData sent with
        // the request.
        ObjectBaseData reportCompanyObjectBaseData = RequestFactory.buildRequest(dataManager.getUserToken());
        // subscribeOn runs the call on the IO scheduler, and observeOn delivers every callback on
        // the main thread.
        subscription = dataManager.getRepairTypes(reportCompanyObjectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, RepairTypeInfo>>() {
                    @Override
                    public void onCompleted() {
                        // After a non-empty result, hideLoading runs both here and in onSuccess,
                        // so the view must tolerate repeat calls.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the loading indicator and logs the cause. Nothing is shown to the user.
                        Log.e("RepairTypePresenter", "Loading repair types failed", e);
                        getView().hideLoading();

                    }

                    @Override
                    public void onNext(BaseData<Data, RepairTypeInfo> myReportCompanyDataBaseData) {
                        onSuccess(myReportCompanyDataBaseData);
                    }


                    public void onSuccess(BaseData<Data, RepairTypeInfo> registerGetMobileDataBaseData) {
                        // The list is taken from the response body, so the body must be present.
                        List<RepairTypeInfo> repairInfoList = registerGetMobileDataBaseData.getBody().getList();
                        // A null or empty list shows nothing. The content stays hidden, and only
                        // onCompleted clears the loading indicator.
                        if (repairInfoList!=null&&repairInfoList.size()>0) {
                            getView().showRepairTypes(repairInfoList);
                            getView().hideLoading();
                            getView().showContent();
                        }
                    }
                });
    }

}
