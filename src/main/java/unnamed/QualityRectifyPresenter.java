/*
 * Presenter for the quality-rectify screen that runs repository, upload and local-database calls
 * through RxJava and reports the results to a QualityRectifyView. Every chain subscribes on the io
 * scheduler and delivers on the Android main thread, so the callbacks that touch the view or the
 * shared lists run one at a time on the main thread. updateQualityCheck sends changes to the
 * server and, on success, fans out into updateTaskTimestamp and updateDetail to mark local
 * records. loadDetails attaches three picture lists to each detail. uploadPictures posts each
 * score's local files and replaces the stored entries with the server's. Dagger supplies the
 * repository through the constructor and the other three collaborators as fields afterwards.
 */
package unnamed;

import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyResponseData;
import com.belnevio.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class QualityRectifyPresenter extends BasePresenter<QualityRectifyView> {

    /**
     * Supplied through the constructor, so it is the one collaborator usable inside the
     * constructor; the injected fields below stay null until the members injector runs.
     */
    private final ApiService repository;

    @Inject
    PropertyPreferences userInfo;
    @Inject
    PropertyApi uploader;
    @Inject
    LocalDataDao pictureDbHelper;

    /**
     * Holds whichever of savePicture or loadDetails subscribed last. Each call overwrites it, so
     * detachView can cancel only that latest request.
     */
    private Subscription requestSubscription;
    private Subscription logSubscription;
    /**
     * Collects one upload per score from uploadPictures so that detachView can cancel them
     * together.
     */
    private CompositeSubscription uploadSubscriptions = new CompositeSubscription();

    @Inject
    public QualityRectifyPresenter(ApiService repository) {
        this.repository = repository;

    }

    @Override
    public void attachView(QualityRectifyView view) {
        super.attachView(view);

    }

    @Override
    public void detachView() {
        super.detachView();
        // These two handles and the picture uploads are cancelled. Requests started by the other
        // methods are not stored and keep running after detach.
        if (requestSubscription != null) requestSubscription.unsubscribe();
        if (logSubscription != null) logSubscription.unsubscribe();
        // clear, rather than unsubscribe, cancels the current uploads but leaves the composite
        // able to accept uploads added after a later attach.
        uploadSubscriptions.clear();
    }

    /**
     * 修改本机数据
     *
     * @param qualityRectifyChangeData qualityRectifyChangeData
     */
    public void updateQualityCheck(final QualityRectifyChangeData qualityRectifyChangeData) {
        AppLogger.logDebug("updateQualityCheck");

        ObjectBaseData base = RequestFactory.buildObjectBaseData(qualityRectifyChangeData);

        // subscribeOn puts the request on the io scheduler wherever it appears in the chain, while
        // observeOn moves every callback below to the main thread, which is what lets these
        // handlers call the view.
        repository.getQualityRectifyResponse(base)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<QualityRectifyResponseData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug("onError");
                        // An IOException means the transport failed and an HttpException means a
                        // non-2xx HTTP reply; anything else shows the exception's own message.
                        if (e instanceof IOException) {
                            getView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getView().showError("服务器数据错误");
                        } else {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<QualityRectifyResponseData, ListData> data) {
                        handleResult(data);
                    }

                    void handleResult(BaseData<QualityRectifyResponseData, ListData> data) {
                        // Any resultcode other than "0" shows the server's errormsg.
                        if ("0".equals(data.getHead().resultcode)) {
                            getView().hideLoading();
                            // Flag "1" from the server takes the fuller path. The task's timestamp
                            // flag is stored and, if the reply is for the task that was sent, each
                            // submitted score gets current flag "2" with change and commit flags
                            // reset to "0". Any other flag, including null, only resets the change
                            // flag. For example, two submitted scores and a null flag produce two
                            // updateDetail calls that each set changeFlag "0".
                            if (data.getBody().getData().getFlag() != null && data.getBody().getData().getFlag().equals("1")) {
                                // Only taskTimeFlag is set on this new object before it goes to
                                // updateTaskTimestamp.
                                QualityRectifyData qualityRectifyData = new QualityRectifyData();
                                qualityRectifyData.setTaskTimeFlag(data.getBody().getData().getTaskTimeFlag());
                                updateTaskTimestamp(qualityRectifyData, userInfo.getStaffId(), userInfo.getCompanyCode(), data.getBody().getData().getTaskId());
                                // A reply for a different task id skips the per-score updates,
                                // though the timestamp update above has already been started.
                                if (qualityRectifyChangeData.getData().getTaskId().equals(data.getBody().getData().getTaskId())) {
                                    for (QualityRectifyChangeDetailData changeDetailData : qualityRectifyChangeData.getList()) {
                                        // A new detail object is built per score, and only the
                                        // three flags below are set on it.
                                        QualityRectifyDetailData source = new QualityRectifyDetailData();
                                        source.setCurrentFlag("2");
                                        source.setChangeFlag("0");
                                        source.setCommitFlag("0");
                                        updateDetail(source, userInfo.getStaffId(), userInfo.getCompanyCode(), qualityRectifyChangeData.getData().getTaskId(), changeDetailData.getTaskScoreId());
                                    }
                                }

                            } else {
                                for (QualityRectifyChangeDetailData changeDetailData : qualityRectifyChangeData.getList()) {
                                    QualityRectifyDetailData source = new QualityRectifyDetailData();
                                    source.setChangeFlag("0");
                                    updateDetail(source, userInfo.getStaffId(), userInfo.getCompanyCode(), qualityRectifyChangeData.getData().getTaskId(), changeDetailData.getTaskScoreId());
                                }
                            }
                        } else {
                            getView().showError(data.getHead().errormsg);
                        }
                    }

                });
    }

    /**
     * 更改品质核查整改任务详情
     *
     * @param qualityRectifyDetailDatas qualityRectifyDetailDatas
     */
    private void updateDetail(QualityRectifyDetailData qualityRectifyDetailDatas, String staffCode, String companyCode, String taskId, String taskScoreId) {
        AppLogger.logDebug("updateDbData-----qualityRectifyDetailData----->" + qualityRectifyDetailDatas.toString());

        repository.updateDetail(qualityRectifyDetailDatas, staffCode, companyCode, taskId, taskScoreId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyDetailData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("更改品质核查整改任务详情成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityRectifyDetailData qualityRectifyDetailData) {
                        handleResult(qualityRectifyDetailData);
                    }

                    void handleResult(QualityRectifyDetailData qualityRectifyDetailData) {

                    }

                });
    }

    /**
     * 更改品质核查任务时间戳
     *
     * @param qualityRectifyData qualityRectifyData
     */
    public void updateTaskTimestamp(QualityRectifyData qualityRectifyData, String staffCode, String companyCode, String taskId) {

        // As in updateDetail, completion is only logged and no subscription is stored, so the
        // write keeps running after the view detaches.
        repository.updateTaskTimestamp(qualityRectifyData, staffCode, companyCode, taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("更改品质核查任务时间戳成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityRectifyData qualityRectifyData) {
                        handleResult(qualityRectifyData);
                    }

                    void handleResult(QualityRectifyData qualityRectifyData) {

                    }

                });
    }

    /**
     * 保存单张图片
     *
     * @param qualityRectifyPictureData qualityRectifyPictureData
     * @param companyCode               companyCode
     * @param staffCode                 staffCode
     * @param taskId                    taskId
     * @param taskScoreId               taskScoreId
     * @param picFlag                   picFlag
     */
    public void savePicture(QualityRectifyPictureData qualityRectifyPictureData, String companyCode, String staffCode, String taskId, String taskScoreId, boolean picFlag, String imageNum) {

        // Replaces requestSubscription, so a loadDetails still in flight can no longer be reached
        // from detachView.
        requestSubscription = repository.savePicture(qualityRectifyPictureData, companyCode, staffCode, taskId, taskScoreId, picFlag, imageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyPictureData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("保存单张图片");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityRectifyPictureData pictureData) {
                        handleResult(pictureData);
                    }

                    void handleResult(QualityRectifyPictureData pictureData) {

                    }

                });
    }

    /**
     * 更改整改任务图片
     *
     * @param qualityRectifyPictureData qualityRectifyPictureData
     * @param companyCode               companyCode
     * @param staffCode                 staffCode
     * @param taskId                    taskId
     * @param taskScoreId               taskScoreId
     * @param picFlag                   picFlag
     * @param picUrl                    picUrl
     */
    public void updatePicture(QualityRectifyPictureData qualityRectifyPictureData, String companyCode, String staffCode, String taskId, String taskScoreId, String picFlag, String picUrl) {

        // No handle is kept: the update runs to completion whether or not the view detaches, and
        // its outcome is only logged.
        repository.updatePicture(qualityRectifyPictureData, companyCode, staffCode, taskId, taskScoreId, picFlag, picUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyPictureData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("更改品质核查整改任务图片成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityRectifyPictureData qualityRectifyPictureData) {
                        handleResult(qualityRectifyPictureData);
                    }

                    void handleResult(QualityRectifyPictureData qualityRectifyPictureData) {

                    }

                });
    }

    /**
     * 修改本地数据
     *
     * @param qualityRectifyData qualityRectifyData
     * @param staffCode          staffCode
     * @param companyCode        companyCode
     * @param taskId             taskId
     * @param taskScoreId        taskScoreId
     */
    public void updateDetailChangeFlag(QualityRectifyDetailData qualityRectifyData, String staffCode, String companyCode, String taskId, String taskScoreId) {

        // The same pattern without a stored handle; completion is logged and nothing is sent to
        // the view.
        repository.updateDetailChangeFlag(qualityRectifyData, staffCode, companyCode, taskId, taskScoreId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyDetailData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("修改数据改变标志位完成");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityRectifyDetailData qualityRectifyDetailData) {
                        handleResult(qualityRectifyDetailData);
                    }

                    void handleResult(QualityRectifyDetailData qualityRectifyDetailData) {

                    }

                });
    }

    /**
     * 获取品质核查整改任务详情
     *
     * @param taskId      taskId
     * @param staffCode   staffCode
     * @param companyCode companyCode
     */
    public void loadDetails(final String taskId, final String staffCode, final String companyCode) {

        // loadDetails and loadLogs are the only public methods here that call checkViewAttached
        // before they start.
        checkViewAttached();

        requestSubscription = repository.loadQualityRectifyDetails(taskId, staffCode, companyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityRectifyDetailData>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QualityRectifyDetailData> qualityRectifyDetailDatas) {
                        handleDetails(qualityRectifyDetailDatas);
                    }

                    void handleDetails(List<QualityRectifyDetailData> qualityRectifyDetailDatas) {

                        AppLogger.logDebug("qualityRectifyDetailDatas.size()------->" + qualityRectifyDetailDatas.size());

                        // The picture queries in this loop are direct, non-Rx repository calls, so
                        // they run on the main thread where observeOn delivers this callback,
                        // three per detail item.
                        for (QualityRectifyDetailData quality : qualityRectifyDetailDatas) {
                            // Picture type "1" fills pictureList, "0" fills standardPicList and
                            // "2" fills fdPicList. uploadPictures later reads fdPicList, and its
                            // response handler deletes and re-saves the type "2" rows.
                            List<QualityRectifyPictureData> pictureDatas = repository.loadPictures(taskId, staffCode, companyCode, quality.getTaskScoreId(), "1");
                            AppLogger.logDebug("问题照片pictureDatas.size()---->" + pictureDatas.size());

                            quality.setPictureList(pictureDatas);

                            List<QualityRectifyPictureData> standardPictureDatas = repository.loadPictures(taskId, staffCode, companyCode, quality.getTaskScoreId(), "0");
                            AppLogger.logDebug("标准图片standardpictureDatas.size()---->" + standardPictureDatas.size());

                            quality.setStandardPicList(standardPictureDatas);

                            List<QualityRectifyPictureData> rectifyPictureDatas = repository.loadPictures(taskId, staffCode, companyCode, quality.getTaskScoreId(), "2");
                            AppLogger.logDebug("整改照片rectifypictureDatas.size()---->" + rectifyPictureDatas.size());

                            quality.setFdPicList(rectifyPictureDatas);

                        }


                        // The details are changed in place, so the view receives the same list
                        // objects with all three picture lists attached.
                        getView().showDetails(qualityRectifyDetailDatas);
                    }

                });

    }

    /**
     * Uploads, score by score, the rectify pictures still held as device files, and reports to the
     * view once every score has been answered. Each score gets its own multipart request and
     * subscription in uploadSubscriptions, and the request is made even when the score has no
     * local file. Results collect in picUpLoadScoreDatas, which only the main-thread handlers
     * touch. showUploadResult fires from the onCompleted that brings the list's size up to
     * scoreDatas.size().
     */
    public void uploadPictures(final List<QualityRectifyDetailData> scoreDatas, final String staffCode, final String companyCode, final String taskId) {
        AppLogger.logDebug("scoreList-------->" + scoreDatas.size());
        // Shared by all of the per-score observers. Entries are added in response order, not score
        // order, and each carries only a picture list.
        final List<QualityRectifyDetailData> picUpLoadScoreDatas = new ArrayList<>();
        for (QualityRectifyDetailData score : scoreDatas) {
            // only pictures still stored on the device need to be uploaded
            List<String> filePathList = new ArrayList<>();
            for (QualityRectifyPictureData pictureData : score.getFdPicList()) {
                if (pictureData.getPictureUrl() != null && !(pictureData.getPictureUrl().isEmpty())) {

                    // Only URLs containing "/storage" are taken as device file paths; any other
                    // non-empty URL is left out of the request.
                    if (pictureData.getPictureUrl().contains("/storage")) {
                        filePathList.add(pictureData.getPictureUrl());
                    }
                }
            }

            for (String s : filePathList) {
                AppLogger.logDebug("s----->" + s);
            }
            // A new params map is built per score, and flag "QC_FD" is sent on every upload
            // together with the score's ids.
            final HashMap<String, String> params = new HashMap<>();
            AppLogger.logDebug("companyCode---->" + companyCode + "----taskId---->" + taskId + "---taskScoreId--->" + score.getTaskScoreId());
            params.put("companyCode", companyCode);
            params.put("flag", "QC_FD");
            params.put("taskId", taskId);
            params.put("taskScoreId", score.getTaskScoreId());
            RequestBody body = RequestFactory.buildMultipartBody(filePathList, params);
            // A final copy, so the anonymous observer can read this score's taskScoreId when its
            // response arrives later.
            final QualityRectifyDetailData scoreData = score;
            uploadSubscriptions.add(uploader.uploadQualityCheckPic(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            AppLogger.logDebug("picUpLoadScoreDatas.size()--------->" + picUpLoadScoreDatas.size());
                            // Each upload's onCompleted repeats this check, and the count reaches
                            // the total only when every score's response was handled successfully.
                            // For example, with three scores and one reply whose resultcode is not
                            // "0", the list stops at two and showUploadResult is never called.
                            if (picUpLoadScoreDatas.size() == scoreDatas.size())
                                getView().showUploadResult(picUpLoadScoreDatas);
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.logDebug("上传失败！----->" + e.getMessage());
                            // Called once per failed upload, so several failures give several
                            // calls, while the successful uploads still add to the shared list.
                            getView().showUploadError();
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            handleResponse(responseBody);
                        }

                        void handleResponse(ResponseBody responseBody) {
                            try {
                                // string() consumes the body, so the response text is read exactly
                                // once, here.
                                String responseString = responseBody.string();
                                JSONObject responseJson = new JSONObject(responseString);
                                if (responseJson.has("head")) {
                                    // head is read as a string and parsed again into its own
                                    // JSONObject. A missing head or resultcode leaves the score
                                    // uncounted, with no call to the view.
                                    String head = responseJson.getString("head");
                                    JSONObject headJson = new JSONObject(head);
                                    if (headJson.has("resultcode")) {
                                        if ("0".equals(headJson.getString("resultcode"))) {
                                            AppLogger.logDebug("上传成功");
                                            List<QualityRectifyPictureData> pictureDatas = new ArrayList<>();

                                            // This score's local type "2" rows are deleted before
                                            // the server's entries are saved. If the delete
                                            // reports false, nothing from the body is saved and
                                            // the score is not counted.
                                            if (pictureDbHelper.deleteLocalRectifyPictures(staffCode, companyCode, taskId, scoreData.getTaskScoreId(), "2")) {
                                                AppLogger.logDebug("清除图片成功");
                                                if (responseJson.has("body")) {
                                                    String body = responseJson.getString("body");
                                                    JSONObject bodyJson = new JSONObject(body);
                                                    // Without a list in the body the score is not
                                                    // counted, even though its local rows have already
                                                    // been deleted.
                                                    if (bodyJson.has("list")) {
                                                        String list = bodyJson.getString("list");
                                                        // Gson reads list as entries that map string keys to
                                                        // string values, so picUrl, picSmallUrl and picId
                                                        // each come out as a string, or as null when the key
                                                        // is absent.
                                                        List<Map<String, String>> maps = new Gson().fromJson(list, new TypeToken<List<Map<String, String>>>() {
                                                        }.getType());
                                                        if (!maps.isEmpty()) {
                                                            for (Map<String, String> map : maps) {
                                                                QualityRectifyPictureData pictureData = new QualityRectifyPictureData();
                                                                String picUrl = map.get("picUrl");
                                                                String picSmallUrl = map.get("picSmallUrl");
                                                                String picId = map.get("picId");


                                                                pictureData.setPictureId(picId);
                                                                pictureData.setPictureUrl(picUrl);
                                                                pictureData.setPictureSmallUrl(picSmallUrl);
                                                                AppLogger.logDebug("pictureData------>" + pictureData.toString());

                                                                // Each entry is added to the result list even when
                                                                // it is not saved locally.
                                                                pictureDatas.add(pictureData);
                                                                AppLogger.logDebug(picId + "----------");

                                                                // An entry is written to the database only when both
                                                                // picId and picUrl are non-empty; TextUtils.isEmpty
                                                                // treats null as empty.
                                                                if (!TextUtils.isEmpty(picId) && !TextUtils.isEmpty(picUrl)) {
                                                                    if (pictureDbHelper.saveRectifyPicture(picUrl, picSmallUrl, picId, staffCode, companyCode, taskId, scoreData.getTaskScoreId(), "0", "2")) {
                                                                        AppLogger.logDebug("更新成功");
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // This new object shadows the captured scoreData and
                                                        // carries only the picture list, not the score's
                                                        // ids.
                                                        QualityRectifyDetailData scoreData = new QualityRectifyDetailData();
                                                        scoreData.setPictureList(pictureDatas);

                                                        AppLogger.logDebug("pictureDatas---->");

                                                        // Adding here, before onCompleted runs for the same
                                                        // upload, is what lets that onCompleted count this
                                                        // score.
                                                        picUpLoadScoreDatas.add(scoreData);
                                                    }
                                                }
                                            } else {
                                                AppLogger.logDebug("清除图片失败");
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or I/O failure is only printed. The score stays
                                // uncounted, so showUploadResult cannot fire for this batch.
                                e.printStackTrace();
                            }
                        }
                    }));

        }

    }

    /**
     * 获取品质核查整改日志
     *
     * @param taskId      taskId
     * @param staffCode   staffCode
     * @param companyCode companyCode
     */
    public void loadLogs(String taskId, String staffCode, String companyCode) {

        checkViewAttached();

        // Stored apart from requestSubscription, so detachView can cancel both a log load and a
        // detail load.
        logSubscription = repository.getLogs(taskId, staffCode, companyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityRectifyLogData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QualityRectifyLogData> qualityRectifyLogDatas) {
                        handleLogs(qualityRectifyLogDatas);
                    }

                    void handleLogs(List<QualityRectifyLogData> qualityRectifyLogDatas) {
                        getView().showLogs(qualityRectifyLogDatas);
                    }

                });
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Rx-based methods, and returns whatever
     * the repository reports for the task.
     */
    public String getTaskFlag(String staffCode, String companyCode, String TaskId) {
        return repository.getTaskFlag(staffCode, companyCode, TaskId);
    }

}
