/*
 * Runs the app's background synchronisation as an IntentService. Each start reads the company and
 * staff codes from preferences and clears local records that were already uploaded. Depending on
 * the intent action, it then syncs menus and permissions or quality-check changes, and on every
 * start it syncs inspection tasks and meter readings and, depending on network state, local phone
 * records. Dagger injects the four services in onCreate. onHandleIntent then fills companyCode,
 * userCode and the notification fields that later methods read. Every sync method only subscribes
 * to RxJava observables, so the work finishes on IO threads after onHandleIntent returns, with
 * replies chained into further subscribes and local store updates.
 */
package com.belnevio.propertycommunity.data;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityChangePictureData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionTask;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.MenuData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.MenuSecondRole;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSynInfo;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.QualityResponseTaskData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DaggerAppComponent;
import unnamed.ApplicationModule;
import unnamed.ApiService;
import unnamed.LocalDataDao;
import unnamed.PropertyPreferences;
import unnamed.RequestFactory;
import unnamed.PropertyApi;
import unnamed.NetworkUtils;
import unnamed.AppLogger;

/**
 * Started through startService; IntentService queues each intent and handles them one at a time on
 * its single worker thread.
 */
public class SyncIntentService extends IntentService {

    /**
     * Used for most remote calls and local database work by every sync method, so it must be
     * injected in onCreate before any intent is handled.
     */
    @Inject
    public ApiService dataService;
    @Inject
    public PropertyPreferences preferences;
    @Inject
    public PropertyApi networkApi;
    @Inject
    public LocalDataDao pictureStore;
    /**
     * Assigned from preferences at the start of each onHandleIntent; syncMenus, uploadTaskPictures
     * and the changed-task lookup in syncQualityTasks read these fields rather than preferences.
     */
    private String companyCode;
    private String userCode;
    /**
     * Created for each handled intent before any sync starts; syncInspectionTasks posts its
     * failure notice through them, so it must only run after onHandleIntent assigns them.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    public SyncIntentService() {
        // The string passed to IntentService names its worker thread.
        super("SysnIntentService");
    }

    /**
     * Sets the action that onHandleIntent maps to syncMenus; the common sync steps still run
     * alongside it.
     */
    public static void startMenuSync(Context context) {
        Intent intent = new Intent(context, SyncIntentService.class);
        intent.setAction("menurequest");
        context.startService(intent);
    }


    /**
     * 更新任务的时间戳
     */
    private void updateQualityTaskTimeFlag(QualityCheckTaskData qualityCheckTaskData, String userCode, String companyCode, String planId, String taskID) {
        // Work runs on the IO scheduler and results come back on the main thread; onError does
        // nothing, so a failed update is neither reported nor retried here.
        dataService.updateCheckTask(qualityCheckTaskData, userCode, companyCode, planId, taskID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckTaskData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("更改品质核查任务时间戳成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityCheckTaskData taskData) {

                    }
                });
    }

    /**
     * 更新质量任务信息
     */
    private void updateQualityScore(QualityCheckTaskScoreData qualityCheckTaskScoreData, String userCode, String companyCode, String planId, String taskID, String scoreItemId) {
        // Called once per score item from syncQualityTasks; the score object carries only the
        // flags set there, sent together with the user, company, plan, task and score item keys.
        AppLogger.logDebug("updateDbData-----qualityCheckTaskScoreData----->" + qualityCheckTaskScoreData.toString());
        dataService.updateCheckTaskScore(qualityCheckTaskScoreData, userCode, companyCode, planId, taskID, scoreItemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckTaskScoreData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("更改品质核查打分项成功");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityCheckTaskScoreData checkTaskScoreData) {

                    }
                });
    }

    /**
     * 保存二级菜单数据到数据库
     */
    private void saveSecondMenus(String companyCode, MenuList menuList) {
        // Called for each first-level MenuList emitted by saveMenus; the second-level list is
        // saved with that menu's first-level id so both levels stay linked.
        dataService.saveSecondMenus(menuList.getSecondMenuList(), companyCode, menuList.getFirstMenuId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MenuSecond>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("保存二级菜单完成..........");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MenuSecond menuSecond) {
                    }
                });
    }


    //任务同步
    private void syncInspectionTasks(final String companyCode, final String staffId) {
        // Unlike the other methods there is no observeOn here, so onNext, the nested request and
        // the notification all run off the main thread.
        dataService.getInspectionTasks(companyCode, staffId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<InspectionTaskData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logErrorMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionTaskData> taskData) {
                        // An empty local list sends no request and is only logged.
                        if (!taskData.isEmpty()) {
                            ObjectBaseData request = RequestFactory.buildInspectionTaskRequest(companyCode, staffId, taskData);//组织请求参数

                            dataService.getInspectionTaskList(request)
                                    .subscribe(new Observer<BaseData<Data, InspectionTask>>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(BaseData<Data, InspectionTask> dataInspectionTaskBaseData) {
                                            // A null reply or any result code other than "0" is
                                            // dropped without touching local data.
                                            if (dataInspectionTaskBaseData == null || !"0".equals(dataInspectionTaskBaseData.getHead().resultcode)) {
                                                return;
                                            }
                                            AppLogger.logDebug(dataInspectionTaskBaseData.toString());
                                            List<InspectionTask> list = dataInspectionTaskBaseData.getBody().getList();
                                            if (!list.isEmpty()) {
                                                int fail = 0;
                                                for (InspectionTask task : list) {
                                                    // Flag "1" means the task was accepted and isValid
                                                    // records its new time flag; any other flag counts
                                                    // as a failure. For example, returned flags
                                                    // "1","0","1" give fail = 1.
                                                    if ("1".equals(task.flag)) {
                                                        boolean isValid = dataService.isValid(task.taskId, task.timeFlag);
                                                        if (isValid) {
                                                            AppLogger.logDebug("update timeFlag ok");
                                                        } else {
                                                            AppLogger.logDebug("update timeFlag err");
                                                        }
                                                    } else {
                                                        fail++;
                                                    }
                                                    // Runs for accepted and rejected tasks alike, so the
                                                    // local file record of every returned task is
                                                    // processed.
                                                    boolean b = dataService.isFileSaved(task.taskId);
                                                    if (b) {
                                                        AppLogger.logDebug("delete for taskId %s", task.taskId);
                                                    } else {
                                                        AppLogger.logDebug("delete for taskId %s err", task.taskId);
                                                    }
                                                }
                                                // Always uses notification id 0, so a later failure
                                                // notice replaces an earlier one instead of
                                                // stacking; the text tells the user the tasks were
                                                // already synced on another device.
                                                if (fail > 0) {
                                                    notificationBuilder.setContentText(String.format("您有%d条巡检任务同步失败\n失败原因：已在其它设备中同步", fail));//要显示的内容
                                                    notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);//通知声音
                                                    notificationBuilder.setAutoCancel(true);//自动取消
                                                    notificationBuilder.setOngoing(false);
                                                    Notification notification = notificationBuilder.build();
                                                    notification.flags = Notification.FLAG_AUTO_CANCEL;//阅读完自动关闭
                                                    notificationManager.notify(0, notification);
                                                }
                                            }
                                        }
                                    });
                        } else {
                            AppLogger.logDebug("task Data is null");
                        }


                    }
                });


    }

    /**
     * 保存菜单的查看权限到数据库
     */
    private void saveMenuViewRights(List<MenuSecondCode> menuSecondRoleList,
                                    String userCode, String companyCode, int isMenuCheckRole) {
        // Stores the view list with isMenuCheckRole 0; saveMenuOperateRights calls the same store
        // method with 1, which keeps the two kinds of permission apart.
        dataService.saveMenuAuthorities(menuSecondRoleList, userCode, companyCode, isMenuCheckRole)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MenuSecondCode>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("保存菜单查看权限完成...............");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MenuSecondCode menuSecondRole) {

                    }
                });
    }


    /**
     * 上传质量核查的任务的照片
     */
    private void uploadTaskPictures(Map<String, List<QualityChangeTaskData>> map) {
        // Walks plan, then task, then score item, and sends one upload per score item containing
        // all of its local picture paths. On success it swaps the local pictures for the records
        // the server returns.
        for (Map.Entry<String, List<QualityChangeTaskData>> entry : map.entrySet()) {
            //每个计划
            final String planId = entry.getKey();
            for (final QualityChangeTaskData taskData : entry.getValue()) {
                //每个任务
                for (final QualityChangeScoreData scoreData : taskData.getScoreItemList()) {
                    //每条项目
                    List<String> pictureUrl = new ArrayList<>();
                    for (QualityChangePictureData pictureData : scoreData.getPictureList()) {
                        pictureUrl.add(pictureData.getPictureUrl());
                    }
                    // These three values identify the score item on the server next to the picture
                    // files.
                    HashMap<String, String> infoMap = new HashMap<>();
                    infoMap.put("companyCode", companyCode);
                    infoMap.put("taskId", taskData.getTaskId());
                    infoMap.put("taskScoreId", scoreData.getTaskScoreId());

                    RequestBody requestBody = RequestFactory.buildPictureUploadBody(pictureUrl, infoMap);
                    // Each score item is its own request, so a failure affects only that item; an
                    // item with two pictures sends one request carrying both.
                    networkApi.uploadQualityCheckPic(requestBody)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    AppLogger.logDebug(e.getMessage());
                                    AppLogger.logDebug("上传失败！");
                                }

                                @Override
                                public void onNext(ResponseBody response) {
                                    try {
                                        JSONObject root = new JSONObject(response.string());
                                        // The head is re-parsed from its string form; only result
                                        // code "0" counts as success, and anything else leaves the
                                        // local pictures in place.
                                        if (root != null && root.has("head")) {
                                            JSONObject head = new JSONObject(root.getString("head"));
                                            if (head.has("resultcode")
                                                    && ("0".equals(head.getString("resultcode")))) {
                                                AppLogger.logDebug("上传成功");
                                                // Local pictures are removed before the server
                                                // copies are saved, so if removal fails the returned
                                                // picture info is not stored at all.
                                                boolean clearSuccess = pictureStore.removeLocalTaskPictures(userCode, companyCode, planId, taskData.getTaskId(), scoreData.getScoreItemId());
                                                if (clearSuccess) {
                                                    AppLogger.logDebug("清除图片成功");
                                                    //删除本地照片成功后，保存服务器返回的图片信息
                                                    if (root != null && root.has("body")) {
                                                        JSONObject body = new JSONObject(root.getString("body"));
                                                        if (body != null && body.has("list")) {
                                                            String rs = body.getString("list");
                                                            Gson gson = new Gson();
                                                            List<Map<String, String>> pictures;//响应中可能多个图片
                                                            pictures = gson.fromJson(rs, new TypeToken<List<Map<String, String>>>() {
                                                            }.getType());
                                                            if (!pictures.isEmpty()) {
                                                                for (Map<String, String> item : pictures) {//遍历该条打分项上传后服务器返回的结果中
                                                                    //更新该条打分项下所有返回的照片
                                                                    String picUrl = item.get("picUrl");//正式的大图
                                                                    String picSmallUrl = item.get("picSmallUrl");
                                                                    String picId = item.get("picId");
                                                                    AppLogger.logDebug(picId + "---picId----------");
                                                                    // Entries lacking picId or picUrl are skipped, while
                                                                    // picSmallUrl may be empty; a returned list of two
                                                                    // maps where one has no picId saves one row.
                                                                    if (!TextUtils.isEmpty(picId)
                                                                            && !TextUtils.isEmpty(picUrl)) {
                                                                        // The trailing "0" and "1" are fixed values passed
                                                                        // with every saved server picture.
                                                                        boolean updateSuccess =
                                                                                pictureStore.saveCheckPicture(picUrl, picSmallUrl, picId, userCode, companyCode, planId, taskData.getTaskId(), scoreData.getScoreItemId(), "0", "1");
                                                                        if (updateSuccess) {
                                                                            AppLogger.logDebug("更新成功");
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    AppLogger.logDebug("清除图片失败");
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                }
            }
        }
    }


    /**
     * 保存菜单操作权限
     */
    private void saveMenuOperateRights(List<MenuSecondCode> checkRole,
                                       String userCode, String companyCode, int menuCheckRole) {
        dataService.saveMenuAuthorities(checkRole, userCode, companyCode, menuCheckRole)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MenuSecondCode>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("保存菜单操作权限完成...............");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MenuSecondCode menuSecondRole) {
                        if ("location".equals(menuSecondRole)) {
                            AppLogger.logDebug("operaterole contains location");
                        }
                    }
                });
    }


    /**
     * 清除拍照记录，包括本地数据和文件
     */
    private void clearLocalData() {
        // Delegates to syncPhoneRecords; a true result is only logged, and false or an error
        // changes nothing here.
        dataService.syncPhoneRecords()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            AppLogger.logDebug("delete database and filePath Success");
                        }
                    }
                });
    }


    /**
     * Sends two independent requests, one for menus and one for menu roles, whose replies can
     * arrive in either order.
     */
    private void syncMenus() {

        // The stored menu update time is sent so the server can report, through needUpdate,
        // whether anything changed since the last sync.
        ObjectBaseData requestData = RequestFactory.buildMenuRequest(companyCode, companyCode, preferences.getMenuUpdateTime());

        dataService.getMenus(requestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<MenuData, MenuList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<MenuData, MenuList> menuListBaseData) {
                        // Only needUpdate "1" saves anything. The new update time is stored in
                        // preferences even when the list is empty, but it reaches setToken only
                        // when there are menus to save.
                        if (menuListBaseData != null && menuListBaseData.getBody().getData().getNeedUpdate().equals("1")) {
                            preferences.setMenuUpdateTime(menuListBaseData.getBody().getData().getUpdateTime());//保存时间戳
                            if (menuListBaseData.getBody().getList().size() > 0) {
                                dataService.setToken(menuListBaseData.getBody().getData().getUpdateTime());//更新时间戳

                                AppLogger.logDebug(menuListBaseData.getBody().getData().toString());
                                // saveMenus emits each first-level MenuList it stores, and each
                                // emission triggers saving of its second-level menus, so children
                                // are saved after their parent.
                                dataService.saveMenus(menuListBaseData.getBody().getList(), preferences.getCompanyCode())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Subscriber<MenuList>() {
                                            @Override
                                            public void onCompleted() {
                                                AppLogger.logDebug("保存一级菜单完成..........");
                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(MenuList menuList) {
                                                saveSecondMenus(preferences.getCompanyCode(), menuList);
                                            }
                                        });
                            }
                        }
                    }
                });


        ObjectBaseData roleRequestData = RequestFactory.buildMenuRoleRequest(companyCode, userCode);
        dataService.getMenuRoles(roleRequestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<MenuSecondRole, ListData>>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebug("获取http菜单权限成功。。。。。。。。。。。");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<MenuSecondRole, ListData> menuSecondRoleListBaseData) {
                        AppLogger.logDebug("checkrole.size----->" + menuSecondRoleListBaseData.getBody().getData().getMenuAuthorList().size());
                        AppLogger.logDebug("operaterole.size----->" + menuSecondRoleListBaseData.getBody().getData().getOperateAuthorList().size());
                        // Both permission lists come from the same reply; the view list is saved
                        // with 0 and the operate list with 1.
                        saveMenuViewRights(menuSecondRoleListBaseData.getBody().getData().getMenuAuthorList(), userCode, companyCode, 0);
                        saveMenuOperateRights(menuSecondRoleListBaseData.getBody().getData().getOperateAuthorList(), userCode, companyCode, 1);
                    }
                });


    }

    /**
     * Reads locally changed quality plans and sends one request per plan. Each reply's per-task
     * verdict is applied to the local task time flag and score flags. The method reads the
     * companyCode and userCode fields, so onHandleIntent must assign them first.
     */
    public void syncQualityTasks() {
        List<QualityChangeData> list = dataService.getQualityChangeList(preferences.getCompanyCode(), preferences.getStaffId(), false);
        for (final QualityChangeData qualityChangeData : list) {
            ObjectBaseData body = RequestFactory.buildQualityChangeRequest(qualityChangeData);
            dataService.getQualityResponseTasks(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<BaseData<Data, QualityResponseTaskData>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseData<Data, QualityResponseTaskData> responseTaskDataBaseData) {
                            // Only result code "0" updates anything; reply entries are matched to
                            // local tasks by taskId.
                            if (responseTaskDataBaseData.getHead().resultcode.equals("0")) {
                                List<QualityChangeTaskData> taskDataList = qualityChangeData.getList();
                                for (QualityResponseTaskData qualityResponseTaskData :
                                        responseTaskDataBaseData.getBody().getList()) {
                                    // Flag "1" first saves the server's task time flag. Every
                                    // score item of the matching task then gets changeFlag "0",
                                    // and items whose own flag is "1" also get currentFlag "1" and
                                    // commitFlag "0". Items flagged "1" and "0" yield two updates:
                                    // the first with all three flags, the second with changeFlag
                                    // only.
                                    if (qualityResponseTaskData.getFlag() != null && qualityResponseTaskData.getFlag().equals("1")) {
                                        //更改时间戳
                                        QualityCheckTaskData qualityCheckTaskData = new QualityCheckTaskData();
                                        qualityCheckTaskData.setTaskTimeFlag(qualityResponseTaskData.getTaskTimeFlag());
                                        updateQualityTaskTimeFlag(qualityCheckTaskData, preferences.getStaffId(),
                                                preferences.getCompanyCode(), qualityChangeData.getData().getPlanId(), qualityResponseTaskData.getTaskId());
                                        for (QualityChangeTaskData taskData : taskDataList) {
                                            if (taskData.getTaskId().equals(qualityResponseTaskData.getTaskId())) {
                                                for (QualityChangeScoreData scoreData : taskData.getScoreItemList()) {
                                                    QualityCheckTaskScoreData qualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                                                    if (scoreData.getFlag().equals("1")) {
                                                        qualityCheckTaskScoreData.setCurrentFlag("1");
                                                        qualityCheckTaskScoreData.setChangeFlag("0");
                                                        qualityCheckTaskScoreData.setCommitFlag("0");
                                                    } else {
                                                        qualityCheckTaskScoreData.setChangeFlag("0");
                                                    }
                                                    updateQualityScore(qualityCheckTaskScoreData, preferences.getStaffId(),
                                                            preferences.getCompanyCode(), qualityChangeData.getData().getPlanId(),
                                                            taskData.getTaskId(), scoreData.getScoreItemId());
                                                }
                                            }
                                        }
                                    } else {
                                        // Any other or null flag skips the time-flag update and
                                        // never sets currentFlag; score items flagged "1" still
                                        // get changeFlag and commitFlag "0", and the others get
                                        // changeFlag "0".
                                        for (QualityChangeTaskData taskData : taskDataList) {
                                            if (taskData.getTaskId().equals(qualityResponseTaskData.getTaskId())) {
                                                for (QualityChangeScoreData scoreData : taskData.getScoreItemList()) {
                                                    QualityCheckTaskScoreData qualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                                                    if (scoreData.getFlag().equals("1")) {
                                                        qualityCheckTaskScoreData.setChangeFlag("0");
                                                        qualityCheckTaskScoreData.setCommitFlag("0");
                                                    } else {
                                                        qualityCheckTaskScoreData.setChangeFlag("0");
                                                    }
                                                    updateQualityScore(qualityCheckTaskScoreData, preferences.getStaffId(),
                                                            preferences.getCompanyCode(), qualityChangeData.getData().getPlanId(),
                                                            taskData.getTaskId(), scoreData.getScoreItemId());
                                                }

                                            }

                                        }
                                    }
                                }
                            }
                        }
                    });
        }

        //获取本地数据库中所有任务列表并全部上传
        Map<String, List<QualityChangeTaskData>> map = dataService.getChangedTaskList(companyCode, userCode);
        // Starts right after the per-plan requests are subscribed and does not wait for their
        // replies.
        uploadTaskPictures(map);//把打分项的照片上传，并保存照片的服务器返回信息
    }

    //=======================================抄表=====================================

    void commitMeterRead(ObjectBaseData param) {
        // Posts one meter reading. The taskId, meterId, date and value from the server's reply,
        // not those of the request, are passed to updateMeterReadState.
        dataService.getMeterReadCommit(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<MeterReadCommitInfo, ListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("PropertyNoticeP", "MeterReadDetailPresenter commitMeterRead onNext() e=" + e);
                    }

                    @Override
                    public void onNext(BaseData<MeterReadCommitInfo, ListData> response) {
                        MeterReadCommitInfo meterReadCommitInfo = response.getBody().getData();

                        dataService.updateMeterReadState(meterReadCommitInfo.taskId, meterReadCommitInfo.meterId, meterReadCommitInfo.currentRecordDate, meterReadCommitInfo.currentRecordData)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onNext(Boolean result) {
                                    }
                                });
                    }
                });
    }

    /**
     * 把同步的抄表信息更新
     */
    void saveMeterReadDetails(List<MeterReadDetailSynInfo> list) {
        // Builds and sends one commit request per detail, each subscribed independently; an empty
        // list sends nothing.
        for (MeterReadDetailSynInfo info : list) {
            ObjectBaseData param = RequestFactory.buildMeterReadCommitRequest(
                    info.getTaskid(),
                    info.getMeterid(),
                    info.getCurrenterecorddata(),
                    info.getCheckState()
            );
            commitMeterRead(param);
        }
    }

    void syncMeterReads() {
        // Loads pending meter details from the local store and hands the whole list to
        // saveMeterReadDetails; errors are ignored.
        dataService.getMeterReadDetails()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MeterReadDetailSynInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<MeterReadDetailSynInfo> list) {
                        saveMeterReadDetails(list);
                    }
                });
    }

    //======================================================================
    @Override
    public void onCreate() {
        // super.onCreate starts the IntentService worker; injection follows here so the @Inject
        // fields are filled before any intent is handled.
        super.onCreate();
        AppLogger.logDebug("onCreate............");
        DaggerAppComponent.builder()
                .initialize(new ApplicationModule(this.getApplication()))//需要application
                .build().injectSyncService(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logDebug("onDestroy............");
        // Broadcasts an offline action when the service stops, which happens once its queued
        // intents are handled, not when the asynchronous syncs finish.
        sendBroadcast(new Intent("ACTION_COM_ASIA_INFO_OFF_LINE"));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppLogger.logDebug("onHandleIntent...............");
        // Both codes key nearly every later call; if either is empty the method returns before any
        // cleanup, notification setup or sync.
        companyCode = preferences.getCompanyCode();
        userCode = preferences.getStaffId();
        if (TextUtils.isEmpty(companyCode) || TextUtils.isEmpty(userCode)) {
            return;
        }
        notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        // The notification title and icon come from the application's own label and icon.
        String label = getString(getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        notificationBuilder.setContentTitle(label)//设置通知栏的标题内容
                .setSmallIcon(icon);//设置通知的图标

        //清除已上传的新任务和重新指派任务
        dataService.clearChangedTaskData(companyCode, userCode, false);

        //清除已上传的照片
        dataService.clearChangedPictures(companyCode, userCode);

        //为本地userCode赋值staffCode
        dataService.syncStaffData(companyCode, userCode, preferences.getStaffCode());

        //清除已上传的整改
        dataService.clearChangedRectifies(companyCode, userCode);

        // The cleanup calls above run first on every start. A null intent, or an action other than
        // "menurequest" or "qualityrequest", skips only this step; the syncs below run regardless.
        if (intent != null) {
            final String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "menurequest":
                        syncMenus();
                        break;

                    case "qualityrequest":
                        syncQualityTasks();
                        break;
                }
            }
        }
        // Runs on every start whatever the action, and depends on notificationBuilder having been
        // set above for its failure notice.
        syncInspectionTasks(companyCode, userCode); //巡检任务的同步
        // subscribe() with no observer only triggers the work and discards its results.
        dataService.getChangedTaskMap(companyCode, userCode).subscribe();
        // 同步抄表任务
        syncMeterReads();


        // Call records are uploaded on Wi-Fi only when the Wi-Fi upload preference is set, or
        // otherwise when NetworkUtils reports a connection. Else the records stay.
        if (preferences.isWifiUploadState()) {
            if (NetworkUtils.isWifi(this)) clearLocalData();
        } else if (NetworkUtils.isNetworkAvailable(this)) {
            clearLocalData();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        AppLogger.logDebug("onStart............");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates to IntentService, which calls onStart and returns the restart mode used if the
        // process is killed.
        return super.onStartCommand(intent, flags, startId);
    }


}
