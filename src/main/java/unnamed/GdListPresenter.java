/*
 * Presenter for the repair-order list screen; it moves data between the ApiService, which serves
 * both remote and stored orders, and an attached GdListView. loadGdList fetches a page from the
 * server, shows it or the empty state, and hands non-empty pages to insertGdListToDb for storage.
 * readGdListFromDb reads stored orders first and calls loadGdList when too few are found.
 * loadOrderState shows one order's current state and then writes that state into two stored
 * records. Each request keeps its Subscription in its own field, and detachView unsubscribes all
 * of them; every load method calls checkViewAttached first, so attachView must come before any of
 * them.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.OrderStateData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GdListPresenter extends BasePresenter<GdListView> {

    /**
     * Single source for both network and local-store calls; the LocalDataDao injected alongside it
     * is not kept.
     */
    private final ApiService repository;


    /**
     * Starting the same request kind again overwrites its handle, so detachView cancels only the
     * latest subscription of each kind.
     */
    private Subscription fetchSubscription;
    private Subscription stateSubscription;
    private Subscription firstUpdateSubscription;
    private Subscription secondUpdateSubscription;
    private Subscription readSubscription;
    private Subscription insertSubscription;

    @Inject
    public GdListPresenter(ApiService repository,
                           LocalDataDao localStore) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null checks cover request kinds never started since construction.
        if (stateSubscription != null) stateSubscription.unsubscribe();
        if (firstUpdateSubscription != null) firstUpdateSubscription.unsubscribe();
        if (secondUpdateSubscription != null) secondUpdateSubscription.unsubscribe();
        if (fetchSubscription != null) fetchSubscription.unsubscribe();
        if (readSubscription != null) readSubscription.unsubscribe();
        if (insertSubscription != null) insertSubscription.unsubscribe();
    }

    /**
     * 获取当前工单状态，
     * 1、根据此数据更新本地数据库，
     * 2、根据此数据决定详情页面展示。
     */
    public void loadOrderState(ObjectBaseData objectBaseData) {
        checkViewAttached();

        // subscribeOn applies to the whole chain whatever its position, so the request runs on the
        // io scheduler while callbacks arrive on the main thread, where getView() calls can touch
        // the UI.
        stateSubscription = repository.getOrderState(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<OrderStateData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<OrderStateData, ListData> orderStateDataBaseData) {

                        // The body's data must be non-null here; its repairId and repairState
                        // drive the view update and both writes below.
                        OrderStateData orderStateData = orderStateDataBaseData.getBody().getData();
                        getView().showOrderState(orderStateData);

                        //更新订单状态
                        firstUpdateSubscription = repository.updateGdRepairState(orderStateData.getRepairId(), orderStateData.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                        // Releases this subscriber once the single Boolean result
                                        // has completed.
                                        unsubscribe();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                    }
                                });

                        //更新列表页面的订单状态
                        secondUpdateSubscription = repository.updateGdListState(orderStateData.getRepairId(), orderStateData.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                        unsubscribe();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                    }
                                });
                    }

                });

    }

    public void loadGdList(ObjectBaseData objectBaseData, final String userId, final String userRole, final String userOrgId, final String type, final String companyIds, final boolean refresh) {
        checkViewAttached();

        // Same threading as loadOrderState: the fetch runs on io, and the results come back on the
        // main thread.
        fetchSubscription = repository.getOrderList(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, OrderListresultData>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers connectivity failures and HttpException covers
                        // non-success HTTP replies, and each maps to a fixed message; any other
                        // error passes its own getMessage(), which may be null.
                        if (e instanceof IOException) {
                            getView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, OrderListresultData> orderListresultDataBaseData) {
                        // Only a refresh asks the repository to clear this user, role and org's
                        // stored list; the fallback call from readGdListFromDb passes false, so it
                        // keeps them.
                        if (refresh) {
                            repository.clearGdList(userId, userRole, userOrgId);
                        }
                        List<OrderListresultData> list = orderListresultDataBaseData.getBody().getList();

                        // A null list and an empty list both lead to showEmpty, and nothing is
                        // stored then.
                        if (list != null && list.size() > 0) {
                            getView().showGdList(list);

                            // Stored with type and companyIds as well, the same values
                            // readGdListFromDb queries by.
                            insertGdListToDb(list, userId, userRole, userOrgId, type, companyIds);
                        } else {
                            getView().showEmpty();
                        }
                    }

                });

    }

    @Override
    public void attachView(GdListView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * Shows stored orders if a full page (10) matches: a shorter one may hold only what other tabs
     * stored. Otherwise it falls back to a server request, which stores what it receives.
     */
    public void readGdListFromDb(String userId, String userRole, String userOrgId, String type, String receiveEndTime, final String companyIds, final String status) {
        checkViewAttached();

        // This keeps its own handle, apart from loadOrderState and insertGdListToDb.
        readSubscription = repository.readGdList(userId, userRole, userOrgId, type, receiveEndTime, companyIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<OrderListresultData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<OrderListresultData> orderListresultDataBaseData) {

                        // For example, 7 stored rows fall through to the server request, while 10
                        // or more are shown as they are; a null list also goes to the server.
                        if (orderListresultDataBaseData != null && orderListresultDataBaseData.size() >= 10) {
                            getView().showGdList(orderListresultDataBaseData);
                            // get(0) cannot fail here because the branch requires at least 10
                            // entries.
                            AppLogger.debug("readGdListFromDb " + orderListresultDataBaseData.get(0).getRepairid() + "   " + orderListresultDataBaseData.get(0).repairState);
                        } else {
                            // String.valueOf turns a null type into the text "null" instead of
                            // passing null on.
                            ObjectBaseData objectBaseData = RequestFactory.buildOrderListRequest(userId, userRole, userOrgId, String.valueOf(type), "", companyIds, status);
                            // refresh false, so this fallback stores the server page without
                            // clearing the stored list first.
                            loadGdList(objectBaseData, userId, userRole, userOrgId, String.valueOf(type), companyIds, false);
                        }
                    }
                });

    }


    /**
     * Called by loadGdList after a non-empty page; the outcome is only logged, so the view never
     * learns whether storing succeeded.
     */
    public void insertGdListToDb(List<OrderListresultData> workList, String userId, String userRole, String userOrgId, String type, String companyIds) {
        // Requires an attached view even though this method never calls the view.
        checkViewAttached();

        insertSubscription = repository.insertGdList(workList, userId, userRole, userOrgId, type, companyIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Log.i("Presenter", "insertGdListToDb onCompleted ");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter", "insertGdListToDb onError e=" + e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("Presenter", "insertGdListToDb onNext aBoolean=" + aBoolean);
                    }

                });
    }

}
