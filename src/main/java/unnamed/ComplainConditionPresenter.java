package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the complaint filter's condition groups for ComplainConditionView; requests are cancelled
 * on detach.
 */
public class ComplainConditionPresenter extends BasePresenter<ComplainConditionView> {

    private final ApiService apiService;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public ComplainConditionPresenter(ApiService apiService, LocalDataDao localDataDao) {
        this.apiService = apiService;
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    /**
     * Delivers the body list; a failed request leaves the view as it is.
     */
    public void loadConditions(ObjectBaseData request) {
        checkViewAttached();
        Subscription subscription = apiService.getComplainConditions(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ComplainConditionListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("getComplainConditions error %s", e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<Data, ComplainConditionListData> response) {
                        getView().onConditionsLoaded(response.getBody().getList());
                    }
                });
        subscriptions.add(subscription);
    }
}
