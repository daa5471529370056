/*
 * Fetches and saves quality-check tasks for the task list screen with RxJava 1, working on the io
 * scheduler and calling back on the main thread. loadMonths sends month data to the view.
 * saveTasks fetches tasks, shows them, then saves them in a chain: each saved task starts a save
 * of its score items, and each saved score item starts saves of its picture list with flag "1" and
 * its standard picture list with flag "0". loadTasks loads tasks for a user, plan and month, and
 * the two count methods return totals synchronously. Three subscriptions are held and cancelled on
 * detach or by cancelSubscriptions.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QualityCheckTaskPresenter extends BasePresenter<QualityCheckTaskView> {

    /**
     * Supplies the staff id and company code to every save in saveTasks. It is set by member
     * injection after construction, so it is still null inside the constructor.
     */
    @Inject PropertyPreferences userSession;

    private final ApiService repository;
    private Subscription tasksSubscription;
    private Subscription saveSubscription;
    private Subscription monthsSubscription;

    @Inject public QualityCheckTaskPresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * The nested saves started inside saveTasks have their own subscriptions. None of these three
     * handles owns them.
     */
    @Override public void detachView() {
        super.detachView();
        if (tasksSubscription != null) tasksSubscription.unsubscribe();
        if (saveSubscription != null) saveSubscription.unsubscribe();
        if (monthsSubscription != null) monthsSubscription.unsubscribe();
    }

    @Override public void attachView(QualityCheckTaskView view) {
        super.attachView(view);
    }

    public void loadMonths(ObjectBaseData baseData) {
        checkViewAttached();
        // onNext passes data.getBody().getList() straight to showMonthTasks, so the response must
        // carry a body with a list.
        monthsSubscription = repository.getQualityCheckTaskMonths(baseData)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, QualityCheckTaskMonthData>>() {
                    @Override public void onCompleted() {
                        AppLogger.logDebug("onCompleted");
                    }

                    @Override public void onError(Throwable e) {
                        AppLogger.logDebug("onError---->" + e.getMessage());
                    }

                    @Override public void onNext(BaseData<Data, QualityCheckTaskMonthData> data) {
                        AppLogger.logDebug("onNext");
                        getView().showMonthTasks(data.getBody().getList());
                    }
                });
    }

    public void saveTasks(ObjectBaseData tasks, String month, String planCode) {
        checkViewAttached();
        // month and planCode are not part of this request; they are only passed to the save calls
        // further down.
        saveSubscription = repository.getQualityCheckTasks(tasks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, QualityCheckTaskData>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        AppLogger.logDebug("onError----->" + e.getMessage());
                        // IOException, from a failed network call, and Retrofit's HttpException,
                        // from a non-2xx response, each get a fixed message. Any other error shows
                        // its own message, which may be null.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override public void onNext(BaseData<Data, QualityCheckTaskData> baseData) {
                        // The view is updated before any saving starts, so the list appears even
                        // if a later save fails.
                        getView().showTasks(baseData.getBody().getList());
                        // An empty list stops here: nothing is saved and no nested calls run.
                        if (!baseData.getBody().getList().isEmpty()) {
                            // Each QualityCheckTaskData this emits starts a score save for that
                            // task in its own subscription.
                            repository.saveQualityCheckTasks(baseData.getBody().getList(), userSession.getStaffId(),
                                    userSession.getCompanyCode(), planCode, month)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<QualityCheckTaskData>() {
                                        @Override public void onCompleted() {
                                            AppLogger.logDebug("保存品质核查任务陈宫................");
                                        }

                                        @Override public void onError(Throwable e) {
                                            AppLogger.logDebug("onError----->" + e.getMessage());
                                        }

                                        @Override public void onNext(QualityCheckTaskData taskData) {
                                            // Scores are keyed by the emitted task's own id, so
                                            // each task's items are saved under that task rather
                                            // than under the request.
                                            repository.saveQualityCheckTaskScores(taskData.getScoreItemList(), userSession.getStaffId(),
                                                    userSession.getCompanyCode(), planCode, taskData.getTaskId())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(new Subscriber<QualityCheckTaskScoreData>() {
                                                        @Override public void onCompleted() {
                                                            AppLogger.logDebug("保存打分项成功...............");
                                                        }

                                                        @Override public void onError(Throwable e) {
                                                            AppLogger.logDebug("onError----->" + e.getMessage());
                                                        }

                                                        @Override public void onNext(QualityCheckTaskScoreData scoreData) {
                                                            // There are two independent picture saves per score
                                                            // item, using the flags loadTaskDetail in the detail
                                                            // presenter reads back. For example, two tasks with
                                                            // three score items each lead to two score saves and
                                                            // twelve picture saves.
                                                            repository.saveQualityCheckScorePictures(scoreData.getPictureList(), userSession.getStaffId(),
                                                                    userSession.getCompanyCode(), planCode, taskData.getTaskId(), scoreData.getScoreItemId(), true, "1")
                                                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                                                    .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                                                                        @Override public void onCompleted() {
                                                                            AppLogger.logDebug("保存品质核查打分项问题图片陈宫............");
                                                                        }

                                                                        @Override public void onError(Throwable e) {
                                                                            AppLogger.logDebug("onError----->" + e.getMessage());
                                                                        }

                                                                        @Override public void onNext(QualityCheckScorePictureData pictureData) {

                                                                        }
                                                                    });
                                                            repository.saveQualityCheckScorePictures(scoreData.getStandardPicList(), userSession.getStaffId(),
                                                                    userSession.getCompanyCode(), planCode, taskData.getTaskId(), scoreData.getScoreItemId(), true, "0")
                                                                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                                                    .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                                                                        @Override public void onCompleted() {
                                                                            AppLogger.logDebug("保存品质核查打分项标准图片陈宫............");
                                                                        }

                                                                        @Override public void onError(Throwable e) {
                                                                            AppLogger.logDebug("onError----->" + e.getMessage());
                                                                        }

                                                                        @Override public void onNext(QualityCheckScorePictureData pictureData) {

                                                                        }
                                                                    });
                                                        }
                                                    });
                                        }
                                    });
                        }
                    }
                });
    }

    public void loadTasks(String userId, String planCode, String month) {
        // The previous load is cancelled first, even before checkViewAttached. Only the newest
        // call's result can reach showTasks.
        if (tasksSubscription != null) tasksSubscription.unsubscribe();
        checkViewAttached();
        tasksSubscription = repository.loadQualityCheckTasks(userId, planCode, month)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityCheckTaskData>>() {
                    @Override public void onCompleted() {

                    }

                    // Unlike saveTasks, errors here are not sorted by type; the raw message goes
                    // to the view.
                    @Override public void onError(Throwable e) {
                        AppLogger.logDebug("onError----->" + e.getMessage());
                        getView().showError(e.getMessage());
                    }

                    @Override public void onNext(List<QualityCheckTaskData> tasks) {
                        getView().showTasks(tasks);
                    }
                });
    }

    /**
     * Returns synchronously on the caller's thread, with no scheduler involved; getFailCount works
     * the same way.
     */
    public int getPassCount(String userId, String planCode, String month) {
        return repository.countPassItems(userId, planCode, month);
    }

    public int getFailCount(String userId, String planCode, String month) {
        return repository.countFailItems(userId, planCode, month);
    }

    /**
     * Performs the same cancellations as detachView but leaves the view attached, so later loads
     * can still deliver to it.
     */
    public void cancelSubscriptions() {
        if (tasksSubscription != null) tasksSubscription.unsubscribe();
        if (saveSubscription != null) saveSubscription.unsubscribe();
        if (monthsSubscription != null) monthsSubscription.unsubscribe();
    }
}
