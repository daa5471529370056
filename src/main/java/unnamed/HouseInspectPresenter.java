/*
 * Loads batch information and house cache data for a HouseInspectView through ApiService using
 * RxJava. Each load checks the view, builds a request body from the given parameters with
 * RequestFactory, subscribes on the IO scheduler and delivers results on the main thread to the
 * matching view method. All subscriptions are collected in one CompositeSubscription, which
 * detachView clears. Errors are only logged, and the view is not told about them.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HouseInspectPresenter extends BasePresenter<HouseInspectView> {
    private final ApiService repository;
    /**
     * clear on a CompositeSubscription unsubscribes its members but leaves it usable. Loads
     * started after a detach and re-attach are still tracked.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public HouseInspectPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(HouseInspectView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Every load's subscription is kept, so each one still running is cancelled here.
        super.detachView();
        subscriptions.clear();
    }

    public void loadBatchInfo(Map<String,String> parmas) {
        // Runs before the request is built, so nothing is sent when the check does not pass.
        checkViewAttached();
        ObjectBaseData rd = RequestFactory.createRequest(parmas);
        // Adding the returned Subscription here lets detachView cancel this request.
        subscriptions.add(repository.getBatchInfo(rd) .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .subscribe(new Subscriber<BaseData<BatchInfoData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("HouseInspectPre", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and printed only, so the view receives nothing for a
                        // failed load.
                        Log.i("HouseInspectPre", "onError");
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(BaseData<BatchInfoData, ListData> baseData) {
                        handleData(baseData);

                    }
                    // Unwraps the response body to its data and passes it to showBatchInfo. This
                    // runs on the main thread because of observeOn.
                    public void handleData(BaseData<BatchInfoData, ListData> baseData) {
                        BatchInfoData data = baseData.getBody().getData();
                        getView().showBatchInfo(data);
                    }
                }));
    }

    public void loadHouseCache(Map<String,String> parmas) {
        // The same pattern as loadBatchInfo: check the view, build the request, track the
        // subscription.
        checkViewAttached();
        ObjectBaseData rd = RequestFactory.createRequest(parmas);
        subscriptions.add(repository.getHouseCache(rd) .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .subscribe(new Subscriber<BaseData<HouseCacheData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("HouseInspectPre", "onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("HouseInspectPre", "onError");
                        e.printStackTrace();
                    }
                    @Override
                    public void onNext(BaseData<HouseCacheData, ListData> baseData) {
                        handleData(baseData);

                    }
                    // Passes the body's data to showHouseCache on the main thread.
                    public void handleData(BaseData<HouseCacheData, ListData> baseData) {
                        HouseCacheData data = baseData.getBody().getData();
                        getView().showHouseCache(data);
                    }
                }));
    }
}
