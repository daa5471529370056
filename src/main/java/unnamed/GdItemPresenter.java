/*
 * Presents a single order, keyed by a repair id, to a GdItemView by calling ApiService for remote
 * requests, local reads and local writes, then pushing the results into the view. Each public
 * method builds an RxJava observable that runs on the io scheduler and delivers its callbacks on
 * the Android main thread. Every subscription goes into one shared CompositeSubscription,
 * including the follow-up updates that assignGdItem and submitRepairState start inside their
 * callbacks. detachView clears that composite. Most methods first call checkViewAttached, so
 * attachView must come first. Errors are at most logged, except in loadPicList, which reports them
 * to the view.
 */
package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.BaseDataHead;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AssignResultData;
import com.belnevio.propertycommunity.data.model.response.GdCollectionFeeData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.data.model.response.OrderStateData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GdItemPresenter extends BasePresenter<GdItemView> {

    /**
     * Single source for every remote call, local read and local write made here.
     */
    private final ApiService dataSource;
    /**
     * Shared by all requests. clear() unsubscribes them but leaves the composite usable, so the
     * presenter can attach again later.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Only the ApiService is kept; the LocalDataDao argument is accepted but not stored.
     */
    @Inject
    public GdItemPresenter(ApiService dataSource, LocalDataDao qualityCheckPlanRepository) {
        this.dataSource = dataSource;
    }

    /**
     * Clearing after super.detachView unsubscribes pending requests and nested updates, so their
     * callbacks no longer reach the detached view.
     */
    @Override
    public void detachView() {
        super.detachView();
        AppLogger.logDebug("detachView");
        subscriptions.clear();
    }

    /**
     * Fetches the order detail remotely and hands the view both the step list and the order data
     * from one response.
     */
    public void loadGdItem(ObjectBaseData baseData) {
        checkViewAttached();
        Subscription subscription = dataSource.getOrderDetail(baseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<OrderDetailresultData, OrderDetailStepData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter","loadGdItem onError e=" + e);
                    }

                    @Override
                    public void onNext(BaseData<OrderDetailresultData, OrderDetailStepData> body) {
                        // The data and the step list come from the same response body; steps are
                        // shown before the order itself.
                        OrderDetailresultData data = body.getBody().getData();
                        List<OrderDetailStepData> list = body.getBody().getList();
                        getView().showSteps(list);
                        getView().showGdItem(data);
                        Log.i("Presenter","loadGdItem onNext list.size()=" + list.size());
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends the request through getMenuSecondRoles. On a response, it reports success to the view
     * only when dataSource.isPathValid accepts the given repair id; otherwise it only logs.
     */
    public void deleteGdItem(ObjectBaseData baseData, final String repairid) {
        checkViewAttached();
        Subscription subscription = dataSource.getMenuSecondRoles(baseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseDataHead>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("transferEvent---->onError() " + e);
                    }

                    @Override
                    public void onNext(BaseDataHead headData) {
                        AppLogger.logDebug("transferEvent---->onNext() " + headData.toString());
                        // The server reply is only logged; the outcome depends solely on this
                        // check of repairid.
                        if (dataSource.isPathValid(repairid)) {
                            AppLogger.logDebug("delete for repairid %s", repairid);
                            getView().onDeleteSuccess();
                        } else {
                            AppLogger.logDebug("delete for repairid %s err", repairid);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Writes the order detail locally. The Boolean result is only logged, and the view is never
     * notified.
     */
    public void saveGdItem(OrderDetailresultData orderDetailresultData) {
        checkViewAttached();
        Subscription subscription = dataSource.saveOrderDetail(orderDetailresultData)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter","insertGdItemToDb onError e=" + e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("Presenter","insertGdItemToDb onNext aBoolean=" + aBoolean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Adds nothing to the base behaviour; the base attachView must run before any method that
     * calls checkViewAttached.
     */
    @Override
    public void attachView(GdItemView view) {
        super.attachView(view);
    }

    /**
     * Reads a stored order by repair id and passes it to showGdItemFromDb. A failed read is only
     * logged, so the view gets no callback.
     */
    public void loadGdItemFromDb(String repairID) {
        checkViewAttached();
        Subscription subscription = dataSource.readGdItemFromDb(repairID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OrderDetailresultData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter","readGdItemFromDb onError e=" + e);
                    }

                    @Override
                    public void onNext(OrderDetailresultData data) {
                        AppLogger.logDebug("readGdItemFromDb ---->onNext() " + data.repairid + " state = " + data.repairState);
                        getView().showGdItemFromDb(data);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Stores the step list under the given id. The success flag is logged, and the view is not
     * told.
     */
    public void saveGdItemSteps(List<OrderDetailStepData> steps, String id) {
        checkViewAttached();
        Subscription subscription = dataSource.saveGdItemSteps(steps, id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter","insertGdItemToDb onError e=" + e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("Presenter","insertGdItemToDb onNext aBoolean=" + aBoolean);
                    }
                });
        subscriptions.add(subscription);
    }
    /**
     * Uploads the request body and extracts the picture list from the JSON reply. Unlike the other
     * remote calls, failures here reach the view through showRequestError. This method skips
     * checkViewAttached, so it relies on the view still being attached when the callbacks run.
     */
    public void loadPicList(RequestBody body) {
        Subscription subscription = dataSource.uploadBody(body)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showRequestError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() consumes the body, so the text is kept in a
                            // variable and parsed again below.
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // The head is read as a string and re-parsed, since getString returns
                            // an object's JSON text. If head or resultcode is missing, nothing is
                            // shown at all, not even an error.
                            if (jsonObject.has("head")) {
                                String headStr = jsonObject.getString("head");
                                jsonObject = new JSONObject(headStr);
                                if (jsonObject.has("resultcode")) {
                                    String code = jsonObject.getString("resultcode");
                                    if ("0".equals(code)) {
                                        // Parsing restarts from the full text because jsonObject
                                        // now holds only the head. Example: a reply of
                                        // {"head":{"resultcode":"0"},"body":{"data":{"picList":[{"a":"b"}]}}}
                                        // walks body, then data, then picList and yields one map.
                                        jsonObject = new JSONObject(string);
                                        if (jsonObject.has("body")) {
                                            String bodyStr = jsonObject.getString("body");
                                            jsonObject = new JSONObject(bodyStr);
                                            if (jsonObject.has("data")) {
                                                String data = jsonObject.getString("data");
                                                jsonObject = new JSONObject(data);
                                                if (jsonObject.has("picList")) {
                                                    String picList = jsonObject.getString("picList");
                                                    Gson gson = new Gson();
                                                    // Gson turns the picList array into a list of string
                                                    // maps; a missing body, data or picList key just
                                                    // ends the method silently.
                                                    List<Map<String, String>> mapList = gson.fromJson(picList, new TypeToken<List<Map<String, String>>>() {}.getType());
                                                    // An empty list shows nothing, and the view keeps
                                                    // whatever it had.
                                                    if (!mapList.isEmpty()) {
                                                        getView().showPicList(mapList);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Any resultcode other than "0", for example "1", is
                                        // treated as a failed request.
                                        getView().showRequestError();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are printed and reported as a request error.
                            e.printStackTrace();
                            getView().showRequestError();
                        }
                    }
                });
        subscriptions.add(subscription);
    }
    /**
     * Requests an assignment and branches on the returned flag. Flag "1" shows the server message,
     * sets the local repair state to "2", then sets the list state to "2", and calls refreshView
     * only after both writes succeed. Any other flag, "0" included, shows the message and calls
     * showAssignSuccess without touching local data.
     */
    public void assignGdItem(ObjectBaseData dataBase) {
        checkViewAttached();
        Subscription subscription = dataSource.getAssignResults(dataBase).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<AssignResultData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("assignGdItem---->onCompleted() ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("assignGdItem---->onError() " + e);
                    }

                    @Override
                    public void onNext(BaseData<AssignResultData, ListData> data) {
                        final AssignResultData assignResultData = data.getBody().getData();
                        AppLogger.logDebug("assignGdItem---->onNext() " + assignResultData);
                        // Only flag "1" triggers the local updates; for example flag "0" or a null
                        // flag falls to the branches that report success.
                        if ("1".equals(assignResultData.getFlag())){
                            getView().showMessage(assignResultData.getMsg());
                            // The list update is started inside this onNext, so it runs only after
                            // the repair state write emits; an error here skips the list update
                            // and the refresh silently.
                            Subscription subscription = dataSource.updateGdRepairState(assignResultData.getRepairid(), "2")
                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            Log.i("Presenter","Item updateGdRepairState updateGdItemState onNext () aBoolean=" + aBoolean);
                                            // Added to the same composite, so detachView also
                                            // cancels this nested write.
                                            Subscription subscription = dataSource.updateGdListState(assignResultData.getRepairid(), "2")
                                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                                    .subscribe(new Subscriber<Boolean>() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }

                                                        @Override
                                                        public void onNext(Boolean aBoolean) {
                                                            getView().refreshView();
                                                            Log.i("Presenter","Item updateGdRepairState updateGdListState onNext () aBoolean=" + aBoolean);
                                                        }
                                                    });
                                            subscriptions.add(subscription);
                                        }
                                    });
                            subscriptions.add(subscription);
                        } else if ("0".equals(assignResultData.getFlag())){
                            getView().showMessage(assignResultData.getMsg());
                            getView().showAssignSuccess();
                        } else {
                            getView().showMessage(assignResultData.getMsg());
                            getView().showAssignSuccess();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Reads stored steps for a repair id. The view always receives the list, even when it is
     * empty.
     */
    public void loadGdItemSteps(String repairID) {
        checkViewAttached();
        Subscription subscription = dataSource.getGdItemSteps(repairID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<OrderDetailStepData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter","readGdItemStepFromDb onError e=" + e);
                    }

                    @Override
                    public void onNext(List<OrderDetailStepData> list) {
                        Log.i("Presenter","readGdItemStepFromDb onNext list.size()=" + list.size());
                        // The first step's parameters are logged only when the list is non-empty,
                        // avoiding an index error on an empty list.
                        if (!list.isEmpty()) {
                            AppLogger.logDebug("GdItemPresenter  %s" + list.get(0).getFirstParam() + "  " + list.get(0).getSecondParam());
                        }
                        getView().showStepsFromDb(list);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Submits a state change remotely, then copies the returned repair id and state into two local
     * stores. The repair state update and the list state update start side by side, not in
     * sequence. Each calls refreshView when it succeeds, so a full success refreshes the view
     * twice. Failures of either write are ignored.
     */
    public void submitRepairState(ObjectBaseData headData) {
        checkViewAttached();
        Subscription subscription = dataSource.getOrderState(headData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<OrderStateData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("Presenter","updateGdRepairState onCompleted e=");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter","updateGdRepairState onError e=" + e);
                    }

                    @Override
                    public void onNext(BaseData<OrderStateData, ListData> body) {
                        Log.i("Presenter","Item updateGdRepairState sucess() ");
                        // The id and state applied locally come from the server reply, not from
                        // the request sent.
                        OrderStateData data = body.getBody().getData();
                        //update repairstate
                        Subscription subscription = dataSource.updateGdRepairState(data.getRepairId(), data.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        getView().refreshView();
                                        Log.i("Presenter","Item updateGdRepairState onNext () aBoolean=" + aBoolean);
                                    }
                                });
                        // Both nested subscriptions join the shared composite, so a detach stops
                        // either write that has not yet finished.
                        subscriptions.add(subscription);
                        //update gdlist
                        Subscription subscription1 = dataSource.updateGdListState(data.getRepairId(), data.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        getView().refreshView();
                                        Log.i("Presenter","Item updateGdRepairState onNext () aBoolean=" + aBoolean);
                                    }
                                });
                        subscriptions.add(subscription1);
                    }
                });
        subscriptions.add(subscription);
    }
    /**
     * Fetches the collection and fee data for an order and shows it unchanged. There is no
     * checkViewAttached call before this request, and errors are only logged.
     */
    public void loadCollectionFee(ObjectBaseData baseData) {
        AppLogger.logDebug("GdDetail GdItemPresenter getGdCollectionFee()");
        Subscription subscription = dataSource.getCostData(baseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<GdCollectionFeeData,ListData>>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("GdDetail GdItemPresenter onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("GdDetail GdItemPresenter onError");
                    }

                    @Override
                    public void onNext(BaseData<GdCollectionFeeData,ListData> body) {
                        AppLogger.logDebug("GdDetail GdItemPresenter onNext");
                        GdCollectionFeeData data = body.getBody().getData();
                        // Dereferences both the collection list and the fee list, so a null list
                        // would throw here, inside onNext, before the view is updated.
                        AppLogger.logDebug("GdDetail GdItemPresenter data.getmCollectionList().size() = " + data.getCollections().size() + " data.getmFeeList().size() = " + data.getFeeItems().size());
                        getView().showCollectionFee(data);
                    }
                });
        subscriptions.add(subscription);
    }
}
