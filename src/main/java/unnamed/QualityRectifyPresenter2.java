/*
 * Loads rectification tasks for a quality check plan and shows them on a QualityRectifyView2.
 * loadQualityCheckPlans first queries the stored tasks. If that list is empty and countUnrectified
 * returns 0, it builds a request and calls saveRectifyData. That method fetches from the server,
 * optionally clears old tasks, stores the fetched list through the LocalDataDao and only then
 * shows it sorted. Three Subscriptions track the load, the fetch and the store step, and
 * detachView cancels each one that is set.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QualityRectifyPresenter2 extends BasePresenter<QualityRectifyView2> {
    /**
     * Passed in by the constructor. userInfo and rectifyStore come later, by field injection, so
     * methods that read them need injection to have run first.
     */
    private final ApiService apiService;
    @Inject
    PropertyPreferences userInfo;
    @Inject
    LocalDataDao rectifyStore;
    private Subscription loadSubscription;
    private Subscription saveSubscription;

    /**
     * Tracks the store step started inside saveRectifyData's onNext. It is set only after a server
     * response has arrived.
     */
    private Subscription pendingSubscription;
    /**
     * One comparator, reused to sort every fetched list before it is shown.
     */
    private RectifyItemComparator comparator = new RectifyItemComparator();

    @Inject
    public QualityRectifyPresenter2(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Returns synchronously on the caller's thread. loadQualityCheckPlans calls it from onNext,
     * which observeOn places on the main thread.
     */
    public int countUnrectified(String companyCode, String staffCode) {
        return apiService.countRectifyTasks(companyCode, staffCode);
    }

    @Override
    public void detachView() {
        super.detachView();

        // Each field stays null until its operation has started, so each one is checked on its
        // own.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }

        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }

        if (pendingSubscription != null) {
            pendingSubscription.unsubscribe();
        }
    }

    /**
     * With shouldClear true, the current staff and company's stored tasks are deleted before the
     * new list is saved. loadQualityCheckPlans passes false.
     */
    public void saveRectifyData(final ObjectBaseData data, final boolean shouldClear) {
        checkViewAttached();

        saveSubscription = apiService.getQualityRectifyData(data).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, QualityRectifyData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and HTTP errors get fixed messages; any other error
                        // shows its own message.
                        if (e instanceof IOException) {
                            getView().showMessage("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showMessage("服务器数据错误");
                        } else {
                            getView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(final BaseData<Data, QualityRectifyData> response) {
                        // The delete call is made before the store step is subscribed, and its
                        // return value is not used.
                        if (shouldClear) {
                            apiService.deleteRectifyTasks(userInfo.getStaffId(), userInfo.getCompanyCode());
                        }
                        // The store step runs on IO and reports on the main thread. Its Boolean
                        // item is ignored, and only completion triggers the display.
                        pendingSubscription = rectifyStore.saveQualityRectifyTasks(response.getBody().getList(), userInfo.getStaffId(), userInfo.getCompanyCode())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                        AppLogger.logDebug("保存整改数据完成........");
                                        List<QualityRectifyData> qualityRectifyDataList = response.getBody().getList();
                                        // Sorts the response list in place, and only after the
                                        // save completes. If the save fails, only its message is
                                        // shown.
                                        Collections.sort(qualityRectifyDataList, comparator);
                                        getView().showRectifyItems(qualityRectifyDataList);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A store failure shows only the exception message; the
                                        // fetched items are not shown.
                                        getView().showMessage(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                    }
                                });
                    }
                });
    }

    public void loadQualityCheckPlans(String sourceId, String taskId, final String planCode, final String planName) {
        checkViewAttached();

        // The query takes taskId before sourceId, the reverse of this method's parameter order.
        loadSubscription = apiService.queryRectifyTasks(taskId, sourceId, planCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Subscriber<List<QualityRectifyData>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike saveRectifyData, every error here shows the raw exception
                                // message.
                                getView().showMessage(e.getMessage());
                            }

                            @Override
                            public void onNext(List<QualityRectifyData> qualityCheckPlanDatas) {
                                AppLogger.logDebug("qualityCheckPlanDatas.size------->" + qualityCheckPlanDatas.size());
                                // An empty list triggers a server fetch, unless a finished task waits for the sync:
                                // the fetched rows would replace it. In that request,
                                // String.valueOf turns a null planCode into the text "null".
                                if (qualityCheckPlanDatas.isEmpty() && countUnrectified(userInfo.getCompanyCode(), userInfo.getStaffId()) == 0) {
                                    // nothing stored locally: request the tasks from the server
                                    ObjectBaseData objectBaseData = RequestFactory.createRectifyRequest(userInfo.getCompanyCode(), userInfo.getStaffCode(), String.valueOf(planCode), planName);
                                    saveRectifyData(objectBaseData, false);
                                } else {
                                    // A non-empty local list is shown unsorted, in query order. If
                                    // the list is empty but countUnrectified returns, say, 3, this
                                    // branch shows the empty list.
                                    getView().showRectifyItems(qualityCheckPlanDatas);
                                }
                            }
                        });
    }

    @Override
    public void attachView(QualityRectifyView2 mvpView) {
        // Adds nothing beyond the base attachView.
        super.attachView(mvpView);

    }

    public int countRectified(String companyCode, String staffCode) {
        // Counts the tasks in state "2" through the same ApiService; like countUnrectified, it
        // returns synchronously.
        return apiService.countRectifyTasksByState(companyCode, staffCode, "2");
    }


    /**
     * Stops the save subscription. Unlike detachView, it leaves loadSubscription and
     * pendingSubscription running.
     */
    public void cancelRequests() {
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
    }
}
