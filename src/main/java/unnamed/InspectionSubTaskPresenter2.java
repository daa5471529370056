/*
 * Loads the inspection sub-tasks of a task for an InspectionSubTaskView, preferring a local copy
 * and falling back to the server. loadTasks reads local sub-tasks for the task id and type; an
 * empty result triggers loadSubTasks, which builds a request with the session's company code and
 * staff id, shows the returned list and saves it locally. Both subscribe on the IO scheduler and
 * deliver on the Android main thread, and their subscriptions share one CompositeSubscription that
 * detachView and unsubscribeAll clear.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.InspectionDevicesSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InspectionSubTaskPresenter2 extends BasePresenter<InspectionSubTaskView> {

    private final ApiService dataSource;
    /**
     * clear() is used rather than unsubscribe(), so the composite stays usable and later loads can
     * still add to it after a detach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public InspectionSubTaskPresenter2(ApiService dataSource){
        this.dataSource = dataSource;
    }

    /**
     * Returns the form value stored under key in the data source; the view is not touched.
     */
    public String showError(String key){
        return dataSource.getFormValue(key);
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    @Override
    public void attachView(InspectionSubTaskView view) {
        super.attachView(view);
    }

    public void loadSubTasks(String taskId, String isHome){

        ObjectBaseData subTasksData = RequestFactory.createSubTaskRequest(taskId,isHome,
                dataSource.getSession().getCompanyCode(),
                dataSource.getSession().getStaffId());

        // The order of observeOn and subscribeOn does not matter here: subscribeOn moves the
        // request to the IO scheduler wherever it appears, and observeOn moves results to the main
        // thread.
        Subscription subscription = dataSource.getInspectionSubTasks(subTasksData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures arrive as IOException and get a connection-timeout
                        // message, HTTP error statuses arrive as HttpException and get a
                        // server-data-error message, and anything else shows the exception's own
                        // message.
                        if (e instanceof IOException){
                            getView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException){
                            getView().showError("服务器数据错误");
                        } else
                            getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData> data) {

                        // A result code of "0" marks success; any other code shows the server's
                        // errormsg.
                        if ("0".equals(data.getHead().resultcode)){
                            InspectionDevicesSubTaskData subTaskData = data.getBody().getData();
                            List<InspectionSubTaskData> subTaskDataList = data.getBody().getList();

                            // A missing data header or an empty list both show an empty list and
                            // skip caching, since saving needs the header's taskId and timeFlag.
                            if (subTaskData == null || subTaskDataList.isEmpty()){
                                getView().showSubTasks(new ArrayList<InspectionSubTaskData>());
                                return;
                            }

                            getView().showSubTasks(subTaskDataList);
                            // 缓存到本地
                            dataSource.saveSubTasks(subTaskData.taskId,subTaskData.timeFlag, subTaskDataList)
                                    .subscribe().unsubscribe();
                        } else {

                            getView().showError(data.getHead().errormsg);
                        }

                    }
                });

        // Added so detachView or unsubscribeAll can cancel a request still in flight.
        subscriptions.add(subscription);
    }

    public void loadTasks(String taskId, String isHome,int type){

        // Runs the BasePresenter's attached-view check before any work starts; loadSubTasks has no
        // such check.
        checkViewAttached();
        Subscription loadSubtasksSubscription = dataSource.getLocalSubTasks(taskId,type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<InspectionSubTaskData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionSubTaskData> list) {


                        // The server fallback below starts from this main-thread callback, and its
                        // subscription joins the same composite.
                        AppLogger.logDebug("List<InspectionSubTaskData> success");

                        // 本地无数据时从服务器加载
                        if (list.isEmpty())
                            loadSubTasks(taskId,isHome);
                        else
                            getView().showSubTasks(list);
                    }
                });

        subscriptions.add(loadSubtasksSubscription);
    }


    public boolean hasPermission(String tpdId,String taskId){
        return dataSource.isCheckPassed(tpdId,taskId);
    }

    public void unsubscribeAll(){
        subscriptions.clear();
    }

    public boolean isLoggedIn() {
        // Returns the data source's isTaskCleared() result unchanged.
        return dataSource.isTaskCleared();
    }
}
