/*
 * Drives the score detail screen with RxJava 1. loadTaskDetail fetches the score items of one task
 * on the io scheduler, attaches two picture lists to each item on the main thread, and passes the
 * list to the attached view's showTaskScores. The other four methods send edits through the same
 * ApiService: a picture flag, one picture, a task's count and a score item. They do nothing with
 * the results except log. attachView must come before loadTaskDetail, which calls
 * checkViewAttached; detachView cancels the two held subscriptions.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the task detail screen. It reads score items and their pictures through
 * ApiService and writes changes back to it.
 */
public class QualityCheckTaskDetailPresenter extends BasePresenter<QualityCheckTaskDetailView> {

    private String taskId = "";
    private final ApiService dataSource;
    @Inject PropertyPreferences userInfo;
    @Inject PropertyApi taskRepository;
    @Inject LocalDataDao scoreRepository;

    /**
     * This holds only the latest loadTaskDetail subscription, and pictureSubscription the latest
     * savePicture one. The update methods keep no handle, so detaching does not stop them.
     */
    private Subscription subscription;
    private Subscription pictureSubscription;

    @Inject public QualityCheckTaskDetailPresenter(ApiService source) {
        this.dataSource = source;
    }

    /**
     * The view is detached before the held subscriptions are cancelled.
     */
    @Override
    public void detachView() {
        super.detachView();
        // The null checks cover a detach before any load or save has run, when both handles are
        // still null.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (pictureSubscription != null) {
            pictureSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(QualityCheckTaskDetailView view) {
        super.attachView(view);
    }

    public void updatePictureFlag(QualityCheckScorePictureData pictureData, String staffId, String companyCode, String planId, String taskId, String scoreItemId, String isChecked, String isStandard) {
        // subscribeOn puts the ApiService work on the io scheduler wherever it sits in the chain,
        // while observeOn delivers the callbacks on the main thread. The same pattern is used in
        // every method here.
        dataSource.updateQualityCheckScorePicture(pictureData, staffId, companyCode, planId, taskId, scoreItemId, isChecked, isStandard)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("修改图片改变标志位完成");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityCheckScorePictureData checkScorePictureData) {
                    }
                });
    }

    public void savePicture(QualityCheckScorePictureData scorePictureData, String staffId, String companyCode, String planId, String taskId, String scoreItemId, boolean isChecked) {
        // The flag argument is fixed at "1", the value loadTaskDetail uses for problem pictures.
        // Pictures saved here therefore come back in the item's picture list, not its standard
        // list.
        pictureSubscription = dataSource.saveQualityCheckScorePicture(scorePictureData, staffId, companyCode, planId, taskId, scoreItemId, isChecked, "1")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("保存单张图片");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("保存单张图片失败: " + e);
                    }

                    @Override
                    public void onNext(QualityCheckScorePictureData checkScorePictureData) {
                    }
                });
    }

    public void updateTaskCount(QualityCheckTaskData taskData, String staffId, String companyCode, String planId, String taskId) {
        // Sends the whole task object with its staff, company, plan and task keys. A success only
        // logs a debug line, and an error logs the exception.
        dataSource.updateCheckTask(taskData, staffId, companyCode, planId, taskId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckTaskData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("更改品质核查任务完成数量成功。。。。。。。。。。");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("更改品质核查任务完成数量失败: " + e);
                    }

                    @Override
                    public void onNext(QualityCheckTaskData taskData) {
                    }
                });
    }

    public void updateScoreData(QualityCheckTaskScoreData scoreData, String staffId, String companyCode, String planId, String taskId, String scoreItemId) {
        // Writes one score item, keyed by scoreItemId within the task. The view is not told the
        // outcome; both completion and error only log.
        dataSource.updateCheckTaskScore(scoreData, staffId, companyCode, planId, taskId, scoreItemId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckTaskScoreData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("修改数据改变标志位完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("修改数据改变标志位失败: " + e);
                    }

                    @Override
                    public void onNext(QualityCheckTaskScoreData data) {
                    }
                });
    }


    public void loadTaskDetail(String staffId, String companyCode, String planId, String taskId) {
        // This is the only method here that calls checkViewAttached. The update and save methods
        // can run with no view attached.
        checkViewAttached();
        subscription = dataSource.getTaskScores(staffId, companyCode, planId, taskId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityCheckTaskScoreData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QualityCheckTaskScoreData> scoreDatas) {
                        // observeOn places this on the main thread. getScorePictures returns a
                        // List directly, so each item makes two synchronous calls in sequence: n
                        // items make 2n calls, for example 3 items make 6 calls, before the view
                        // is updated.
                        for (QualityCheckTaskScoreData scoreData : scoreDatas) {
                            // "1": problem pictures of the score item, "0": its standard pictures
                            List<QualityCheckScorePictureData> pictureDatas = dataSource.getScorePictures(staffId, companyCode, planId, taskId, scoreData.getScoreItemId(), "1");
                            AppLogger.logDebug("pictureDatas.size()---->" + pictureDatas.size());
                            // Items are changed in place, so showTaskScores receives the same list
                            // object the ApiService emitted, now with its picture lists set.
                            scoreData.setPictureList(pictureDatas);
                            List<QualityCheckScorePictureData> standardPics = dataSource.getScorePictures(staffId, companyCode, planId, taskId, scoreData.getScoreItemId(), "0");
                            AppLogger.logDebug("standardPics.size()---->" + standardPics.size());
                            scoreData.setStandardPicList(standardPics);
                        }
                        // Runs only after every item has both lists set. An empty list still
                        // reaches showTaskScores with no picture calls made.
                        getView().showTaskScores(scoreDatas);
                    }
                });
    }
}
