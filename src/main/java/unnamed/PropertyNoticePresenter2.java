/*
 * Drives the notice screen. Each public method runs one ApiService call on the io scheduler,
 * delivers the result on the Android main thread and reports to the attached PropertyNoticeView2.
 * Every subscription goes into one CompositeSubscription that detachView clears, including the
 * nested fallback fetch in queryNotices, so results stop arriving once the view is gone.
 * loadNotices and queryNotices update the view. submitNotices, deleteNotice and updateNotices only
 * log failures and tell the view nothing.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PropertyNoticePresenter2 extends BasePresenter<PropertyNoticeView2> {

    private final ApiService repository;

    @Inject
    public PropertyNoticePresenter2(ApiService repository) {
        this.repository = repository;
    }

    /**
     * clear() unsubscribes every held request but leaves the container usable, so the presenter
     * can be attached again and start new requests.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing here stops pending callbacks from calling getView() after detach.
        subscriptions.clear();
    }

    /**
     * 加载物业公告数据
     */
    public void loadNotices(ObjectBaseData objectBaseData) {
        // The base presenter's attachment check runs before any request is built.
        checkViewAttached();

        // subscribeOn moves the request to the io scheduler wherever it appears in the chain,
        // while observeOn puts every callback on the main thread so the view can be touched.
        Subscription rxSubscription = repository.getPropertyNotice(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<PropertyNoticeData, PropertyNoticeListData>>() {
                    @Override
                    public void onNext(BaseData<PropertyNoticeData, PropertyNoticeListData> data) {
                        // The body carries both the notice list and a data object holding the
                        // announcement URL; the URL is shown before the list.
                        List<PropertyNoticeListData> list = data.getBody().getList();
                        PropertyNoticeData data1 = data.getBody().getData();
                        getView().showAnnouncementUrl(data1.getAnnouncementUrl());
                        getView().showNotices(list);
                        AppLogger.logDebug("onNext() data.getAnnouncementUrl() " + data1.getAnnouncementUrl());
                        AppLogger.logDebug("onNext() list.size() " + list.size());
                        // Loading is hidden on every path: here, on completion and on error.
                        getView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        Log.i("PropertyNoticeP", "onCompleted()");
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "onError() e=" + e);
                        getView().hideLoading();
                    }
                });

        subscriptions.add(rxSubscription);
    }

    public void submitNotices(PropertyNoticeListData propertyNoticeListData) {
        checkViewAttached();
        // Success and completion are ignored and a failure is only logged, so the view is not
        // refreshed.
        Subscription subscription = repository.savePropertyNotice(propertyNoticeListData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("PropertyNoticeP", "submitNotices onError()", e);
                    }
                });
        subscriptions.add(subscription);
    }

    public void deleteNotice(String groupRowId) {
        checkViewAttached();
        // Follows the same pattern as submitNotices, keyed by groupRowId; only an error is logged.
        Subscription subscription = repository.deleteNotice(groupRowId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("PropertyNoticeP", "deleteNotice onError()", e);
                    }
                });
        subscriptions.add(subscription);
    }

    public void queryNotices(String companyCode, String communityCode, String category, String type) {
        checkViewAttached();
        // The first query uses company, community and type; category is used only when this query
        // returns an empty list, to build the fallback request.
        Subscription subscription = repository.queryNotices(companyCode, communityCode, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<PropertyNoticeListData>>() {
                    @Override
                    public void onNext(List<PropertyNoticeListData> propertyNoticeDatas) {

                        AppLogger.logDebug("onNext() propertyNoticeDatas.size() " + propertyNoticeDatas.size());
                        // A non-empty result is shown by type and the list is refreshed.
                        if (propertyNoticeDatas.size() > 0) {
                            getView().showNoticesByType(propertyNoticeDatas,type);
                            getView().refreshList();
                        } else {
                            // An empty result falls back to the same remote fetch as loadNotices,
                            // built with an empty string as the fourth request argument. That
                            // subscription joins the same composite, so detachView cancels it too.
                            ObjectBaseData objectBaseData = RequestFactory.createRequest(
                                    companyCode, communityCode, category, "", type);
                            Subscription rxSubscription = repository.getPropertyNotice(objectBaseData)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseData<PropertyNoticeData, PropertyNoticeListData>>() {
                                        @Override
                                        public void onNext(BaseData<PropertyNoticeData, PropertyNoticeListData> data) {
                                            List<PropertyNoticeListData> list = data.getBody().getList();
                                            PropertyNoticeData data1 = data.getBody().getData();
                                            getView().showAnnouncementUrl(data1.getAnnouncementUrl());
                                            getView().showNotices(list);
                                            AppLogger.logDebug("onNext() data.getAnnouncementUrl() " + data1.getAnnouncementUrl());
                                            AppLogger.logDebug("onNext() list.size() " + list.size());
                                            getView().hideLoading();
                                        }

                                        @Override
                                        public void onCompleted() {
                                            Log.i("PropertyNoticeP", "onCompleted()");
                                            getView().hideLoading();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Log.i("PropertyNoticeP", "onError() e=" + e);
                                            getView().hideLoading();
                                        }
                                    });

                            subscriptions.add(rxSubscription);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view is still asked to refresh its list and hide loading.
                        getView().refreshList();
                        getView().hideLoading();
                    }
                });
        subscriptions.add(subscription);
    }

    public void updateNotices(List<PropertyNoticeListData> ps, String companyCode, String communityCode, String category, String type) {
        checkViewAttached();
        // Sends the edited list together with its company, community, category and type keys; as
        // in submitNotices, only errors are logged.
        Subscription subscription = repository.updateNotices(ps, companyCode, communityCode, category, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("PropertyNoticeP", "updateNotices onError()", e);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(PropertyNoticeView2 mvpView) {
        super.attachView(mvpView);
    }
}
