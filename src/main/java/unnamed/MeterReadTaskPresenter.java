package unnamed;

import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the meter-reading tasks and their building items: read from the server, kept in
 * the local database for offline use, and read back from it. Results reach the view on the main
 * thread.
 */
public class MeterReadTaskPresenter extends BasePresenter<MeterReadTaskView> {

    private static final String TAG = "MeterReadTaskPresenter";
    private final ApiService repository;
    /**
     * Reads only; detachView cancels them. Saves are left to finish, so the onStop save of the
     * recent buildings is not lost when the screen closes right after.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public MeterReadTaskPresenter(ApiService repository) {
        this.repository = repository;
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    /**
     * Tasks of this staff from the server; when the server cannot be reached, the tasks saved by
     * submitTasks are shown instead.
     */
    public void loadTaskList(final String staffCode, final String companyCode) {
        checkViewAttached();
        Map<String, String> params = new HashMap<>();
        params.put("staffCode", staffCode);
        params.put("companyCode", companyCode);
        subscriptions.add(repository.getMeterReadItem(RequestFactory.buildRequest(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, MeterReadTaskInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "loadTaskList onError() e=" + e);
                        getView().hideLoading();
                        loadSavedTasks(staffCode, companyCode);
                    }

                    @Override
                    public void onNext(BaseData<Data, MeterReadTaskInfo> data) {
                        getView().showTaskList(data.getBody().getList());
                    }
                }));
    }

    private void loadSavedTasks(String staffCode, String companyCode) {
        subscriptions.add(repository.loadMeterReadTasks(staffCode, companyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MeterReadTaskInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "loadSavedTasks onError() e=" + e);
                    }

                    @Override
                    public void onNext(List<MeterReadTaskInfo> tasks) {
                        getView().showFilteredTaskList(tasks);
                    }
                }));
    }

    /**
     * The building items of one task from the server; the loading indicators stop either way.
     */
    public void fetchTaskItems(ObjectBaseData request) {
        checkViewAttached();
        subscriptions.add(repository.getMeterReadTaskItem(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, MeterReadTaskItemInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "fetchTaskItems onError() e=" + e);
                        getView().hideLoading();
                        getView().finishRefresh();
                    }

                    @Override
                    public void onNext(BaseData<Data, MeterReadTaskItemInfo> data) {
                        getView().showHeadItems(data.getBody().getList());
                        getView().hideLoading();
                        getView().finishRefresh();
                    }
                }));
    }

    /**
     * The items of one task and status saved on the device; when none are saved, the server's.
     */
    public void loadTaskItemList(final String taskId, final String taskStatus) {
        checkViewAttached();
        subscriptions.add(repository.loadMeterReadTaskItems(taskId, taskStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MeterReadTaskItemInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "loadTaskItemList onError() e=" + e);
                    }

                    @Override
                    public void onNext(List<MeterReadTaskItemInfo> items) {
                        if (items.isEmpty()) {
                            fetchTaskItems(RequestFactory.createTaskItemsRequest(taskId, taskStatus));
                        } else {
                            getView().showTaskItems(items);
                        }
                    }
                }));
    }

    /**
     * The last three buildings used in a task, as saved by submitTaskItems. The query is live, so
     * only its current result is taken; otherwise every later save, for any task, would show again.
     */
    public void loadTaskItemsByKey(String taskId) {
        checkViewAttached();
        subscriptions.add(repository.getLateMeterReadItems(taskId)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MeterReadTaskItemInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "loadTaskItemsByKey onError() e=" + e);
                    }

                    @Override
                    public void onNext(List<MeterReadTaskItemInfo> items) {
                        getView().showSearchResults(items);
                    }
                }));
    }

    public void submitTasks(List<MeterReadTaskInfo> tasks, String staffCode, String companyCode) {
        save(repository.saveMeterReadTasks(tasks, staffCode, companyCode), "submitTasks");
    }

    public void submitTaskItemsByRange(List<MeterReadTaskItemInfo> items, String taskId, String taskStatus) {
        save(repository.saveMeterReadTaskItems(items, taskId, taskStatus), "submitTaskItemsByRange");
    }

    /**
     * Saves the recently used buildings of a task.
     */
    public void submitTaskItems(List<MeterReadTaskItemInfo> recent, String taskId) {
        save(repository.cacheMeterReadTaskItems(recent, taskId), "submitTaskItems");
    }

    private void save(Observable<Boolean> write, final String name) {
        write.subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, name + " onError() e=" + e);
                    }

                    @Override
                    public void onNext(Boolean saved) {
                    }
                });
    }
}
