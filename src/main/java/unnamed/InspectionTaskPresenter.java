/*
 * Loads inspection tasks by status for an InspectionTaskView and falls back to the remote service
 * when the first source returns nothing. loadCheckTasks asks getTaskDataByType. loadSysCheckTasks
 * builds a request from the session's company, staff and selection, fetches tasks, and may delete
 * stored tasks of that type. It then saves the new tasks with saveInspectionTasks and shows the
 * saved list. The view's remote flag is false on the first path and true on the fetch-and-save
 * path. All requests, including the nested save, share one CompositeSubscription that detachView
 * or clearSubscriptions clears.
 */
package unnamed;

import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InspectionTaskPresenter extends BasePresenter<InspectionTaskView> {


    private final ApiService apiService;


    @Inject
    public InspectionTaskPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Holds the first-level, remote and save requests alike, so one clear() stops the whole chain
     * at any stage.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();


    @Override
    public void detachView() {
        super.detachView();
        AppLogger.logDebug("detachView");
        // Clearing here stops pending callbacks from reaching getView() once the view is gone.
        subscriptions.clear();
    }

    @Override
    public void attachView(InspectionTaskView mvpView) {
        super.attachView(mvpView);
    }


    /**
     * 根据巡检任务的taskStatus 加载任务数据；cleared 为 false 且结果为空时改为请求远程数据
     */
    public void loadCheckTasks(final int taskStatus, final String pageNo, final boolean cleared) {
        // pageNo is passed on as the refreshFlag of loadSysCheckTasks, so page "1" with an empty
        // first result makes the remote path delete stored tasks of that type first. For example,
        // taskStatus 2, pageNo "1", cleared false and an empty list lead to loadSysCheckTasks(2,
        // "1").
        checkViewAttached();
        AppLogger.logDebug("getCheckTaskList taskStatus:%d pageNo:%s ", taskStatus, pageNo);

        Subscription subscription = apiService.getTaskDataByType(taskStatus, pageNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<InspectionTaskData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionTaskData> response) {
                        handleResult(response);
                    }


                    public void handleResult(List<InspectionTaskData> list) {

                        AppLogger.logDebug("List<InspectionTaskData> %s", list.size());
                        AppLogger.logDebug(list.toString());
                        // When cleared is true the list is shown even if empty, and no remote
                        // request is made.
                        if (cleared) {
                            getView().showTasks(list, false);
                        } else {
                            if (list.isEmpty()) {
                                loadSysCheckTasks(taskStatus, pageNo);
                            } else {
                                getView().showTasks(list, false);
                            }
                        }

                    }
                });

        subscriptions.add(subscription);

    }


    /**
     * 从远程读取巡检任务并保存；refreshFlag 为 "1" 时先删除该类型的旧任务
     */
    public void loadSysCheckTasks(final int taskType, final String refreshFlag) {

        AppLogger.logDebug("getSysCheckTaskList %s", taskType);


        // taskType is sent as its decimal text, so 2 becomes "2".
        String typeValue = String.valueOf(taskType);
        String companyCode = apiService.getSession().getCompanyCode();
        String userId = apiService.getSession().getStaffId();

        // An empty or null selection state means every id is requested, sent as "all".
        String state = apiService.getSession().getSelectState();

        String ids;
        if (TextUtils.isEmpty(state)) {
            ids = "all";
        } else {

            // Single quotes are stripped but commas are kept: a state of 'a','b' becomes a,b.
            ids = state.replace("'", "");
            AppLogger.logDebug("getSysCheckTaskList ids %s", ids);
        }

        // refreshFlag travels in the request and also decides the local delete below.
        ObjectBaseData objectBaseData = RequestFactory.buildSysCheckTaskRequest(typeValue, companyCode, userId, refreshFlag, ids);

        Subscription subscription = apiService.getInspectionTaskData(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, InspectionTaskData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof IOException) {
                            getView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, InspectionTaskData> response) {
                        handleResult(response);
                    }


                    public void handleResult(BaseData<Data, InspectionTaskData> response) {

                        // A null response gets a fixed data-error message; a resultcode other than
                        // "0" shows the server's errormsg.
                        if (response == null) {
                            getView().showError("数据错误");
                        } else {
                            if ("0".equals(response.getHead().resultcode)) {

                                // The delete happens only after a "0" reply, so a failed request
                                // leaves stored tasks in place. It also happens when the new list
                                // is empty, which leaves that type with no stored tasks.
                                if ("1".equals(refreshFlag)) {

                                    int deleteNum = apiService.deleteTaskByType(taskType);
                                    // The count only triggers a log line and does not affect what
                                    // is saved or shown.
                                    if (deleteNum >= 0) {
                                        AppLogger.logDebug("delete DataBase Table form deviceTask");
                                    }

                                }

                                List<InspectionTaskData> inspectionTaskDataList = response.getBody().getList();

                                if (!inspectionTaskDataList.isEmpty()) {
                                    AppLogger.logDebug("保存数据...%s", inspectionTaskDataList.size());

                                    // The save runs as its own request, and the view gets the list
                                    // that saveInspectionTasks emits, marked as remote. A save
                                    // failure goes to showError.
                                    Subscription subscription1 = apiService.saveInspectionTasks(inspectionTaskDataList, taskType)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Subscriber<List<InspectionTaskData>>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    getView().showError(e.getMessage());
                                                }

                                                @Override
                                                public void onNext(List<InspectionTaskData> list) {
                                                    handleResult(list);
                                                }


                                                public void handleResult(List<InspectionTaskData> list) {
                                                    getView().showTasks(list, true);
                                                }
                                            });

                                    subscriptions.add(subscription1);

                                } else {

                                    // An empty remote list is shown as a new empty list marked
                                    // remote, and no save request is made.
                                    getView().showTasks(new ArrayList<InspectionTaskData>(), true);
                                }

                            } else {
                                getView().showError(response.getHead().errormsg);
                            }
                        }
                    }
                });

        subscriptions.add(subscription);


    }


    /**
     * Stops every pending request without detaching the view, so new loads can start right after.
     */
    public void clearSubscriptions() {
        subscriptions.clear();
    }

    /**
     * Returns what isTaskCleared reports; nothing else is checked.
     */
    public boolean isLoggedIn() {
      return apiService.isTaskCleared();
    }
}
