/*
 * Persists the app's offline records (users, menus and rights, work orders with their steps and
 * pictures, inspection tasks with sub-tasks, standards and pictures, meter-reading tasks, quality
 * check plans and rectifications, messages, notices, contacts, call records and search history)
 * and rebuilds model objects from them through DatabaseMappers. Many save methods first clear the
 * rows of one scope, such as a company and staff or a task id, and then insert the new list with
 * CONFLICT_REPLACE, so a later read of that scope returns only the latest save. Several readers
 * turn flat joined rows into nested plan, task and score item trees, or into plan-keyed maps,
 * using the private has/find helpers that scan the lists built so far. appendInArgs turns a
 * comma-separated busiType into bound IN placeholders for the device task queries. loadWaitTasks
 * and queryInspectionPictureMap chain a live query into per-task lookups.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.request.QualityChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityChangePictureData;
import com.belnevio.propertycommunity.data.model.request.QualityChangePlanData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeDetailData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionDeviceUploadData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSubData;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSubList;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSynInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.PictureUrl;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Local SQLite access through BriteDatabase. Each method returns an Observable built with
 * Observable.create, so nothing is read or written until subscription, the work runs on the
 * subscribing thread, and every new subscription runs it again (a write subscribed twice is
 * written twice). The write methods wrap their statements in one transaction, so an exception
 * before markSuccessful rolls every statement back when end() runs.
 *
 * One instance serves the whole app. Methods returning an Observable do their work only on
 * subscribe, except queryMeterReadDetails. The list-returning methods run immediately on the
 * calling thread.
 *
 * Single shared instance, so every method below reads and writes through the same BriteDatabase.
 * Writes made through it notify the createQuery observables of the tables they touch.
 *
 * Singleton data access object over one BriteDatabase; most lookups are scoped by company code and
 * staff id, a few by repair id, task id or staff code.
 *
 * The Observable methods write nothing until they are subscribed, and each new subscription runs
 * the whole save again. The methods that return a boolean or a list work at once on the calling
 * thread.
 *
 * Reads and writes the app's local SQLite tables through one BriteDatabase. Plain return values
 * are computed on the calling thread. Observable results either run once per subscription
 * (Observable.create) or re-run whenever the named table changes through this database
 * (createQuery).
 */
@Singleton
public class LocalDataDao {
    /**
     * Both fields hold the same BriteDatabase, because the constructor assigns database from db.
     * Methods use either name. A transaction opened through database therefore also covers
     * statements issued through db on the same thread, and writes through either name notify the
     * same live queries.
     */
    private final BriteDatabase db;
    private final BriteDatabase database;

    @Inject
    public LocalDataDao(DbOpenHelper dbOpenHelper) {
        // Wrapping the injected open helper routes every query and write in this class through
        // SqlBrite. That is what lets createQuery streams re-run when a write made here touches
        // their table.
        db = SqlBrite.create().wrapDatabaseHelper(dbOpenHelper);
        database = db;
    }

    /**
     * Returns true when meterreadtasklate already holds a row for this task id and build code.
     * cacheMeterReadTaskItems calls it with its staffId as the id, inside its own open transaction
     * on the same thread, so rows inserted earlier in that transaction are already visible to this
     * check.
     */
    private boolean isMeterReadTaskLate(String id,String buildCode){
        String sql="select * from meterreadtasklate where taskid=? and buildcode=?;";
        Cursor cursor  = db.query(sql, id, buildCode);
        // Only whether the count is above zero is kept; the cursor is closed before the result is
        // returned.
        boolean singup=(cursor.getCount()>0)?true:false;
        cursor.close();
        return singup;
    }
    /**
     * 通过质量核查计划ID判断集合是否已经存在那条数据
     * @param planId  计划ID
     * */
    private boolean hasQualityChangeByPlanId(List<QualityChangeData> qualityChangeDataList,String planId){
        // Scans the list in order and returns on the first match, so grouping n rows costs up to n
        // comparisons per row. An element whose data or plan id is null throws
        // NullPointerException. A null planId argument never matches, because equals receives
        // null.
        for (QualityChangeData qualityChangeData:qualityChangeDataList){
            if (qualityChangeData.getData().getPlanId().equals(planId)){
                return true;
            }
        }
        return false;
    }
    /**
     * 通过质量核查计划ID获取集合已经存在的那条数据
     * @param planId  计划ID
     * */
    private QualityChangeData findQualityChangeByPlanId(List<QualityChangeData> qualityChangeDataList,String planId){
        for (QualityChangeData qualityChangeData:qualityChangeDataList){
            if (qualityChangeData.getData().getPlanId().equals(planId)){
                return qualityChangeData;
            }
        }
        // Returns null when no plan matches. The grouping loops call this only after
        // hasQualityChangeByPlanId returned true for the same id, so the result they dereference
        // is the element that check found.
        return null;
    }
    /**
     * 查询登录用户信息
     * @return 登录用户信息列表
     */
    private Observable<List<SignInResultData>> queryUsers() {
        // Live query: every write to the user table through this database, such as saveUsers or
        // clearUser, re-runs the select and emits the whole mapped list again. queryUsersByPhone
        // falls back to this stream when no phone is given.
        return db.createQuery("user", "SELECT * FROM user")
                .mapToList(new Func1<Cursor, SignInResultData>() {
                    @Override
                    public SignInResultData call(Cursor cursor) {
                        return DatabaseMappers.SignInResultMapper.readSignIn(cursor);
                    }
                });
    }

    /**
     * Compares each element's task id with the second argument. Despite the parameter name, every
     * caller passes a task id. An element with a null task id throws NullPointerException.
     */
    private boolean hasQualityChangeTaskById(List<QualityChangeTaskData> qualityChangeTaskDataList, String planId){
        for (QualityChangeTaskData qualityChangeTaskData:qualityChangeTaskDataList){
            if (qualityChangeTaskData.getTaskId().equals(planId)){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the first task in list order with that id, or null. The tree and map builders reach
     * this only on the branch where hasQualityChangeTaskById already found a match, so on those
     * paths it does not return null.
     */
    private QualityChangeTaskData findQualityChangeTaskById(List<QualityChangeTaskData> qualityChangeTaskDataList, String planId){
        for (QualityChangeTaskData qualityChangeTaskData:qualityChangeTaskDataList){
            if (qualityChangeTaskData.getTaskId().equals(planId)){
                return qualityChangeTaskData;
            }
        }
        return null;
    }


    /**
     * Score items are matched by scoreItemId alone. Within one task, two picture rows with the
     * same scoreItemId land in one score item even if their taskScoreId differs, and the first
     * item's taskScoreId is the one kept.
     */
    private boolean hasQualityChangeScoreById(List<QualityChangeScoreData> qualityChangeTaskScoreDataList, String scoreItemId){
        for (QualityChangeScoreData qualityChangeTaskScoreData:qualityChangeTaskScoreDataList){
            if (qualityChangeTaskScoreData.getScoreItemId().equals(scoreItemId)){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the first score item in list order with that id, or null. It is used only after
     * hasQualityChangeScoreById matched.
     */
    private QualityChangeScoreData findQualityChangeScoreById(List<QualityChangeScoreData> qualityChangeTaskScoreDataList, String scoreItemId){
        for (QualityChangeScoreData qualityChangeTaskScoreData:qualityChangeTaskScoreDataList){
            if (qualityChangeTaskScoreData.getScoreItemId().equals(scoreItemId)){
                return qualityChangeTaskScoreData;
            }
        }
        return null;
    }

    /**
     * Rectify groups are keyed by the task id held in each element's data object. The scan is
     * linear and the first match wins; a null task id inside an element throws
     * NullPointerException.
     */
    private boolean hasRectifyChangeByTaskId(List<QualityRectifyChangeData> qualityRectifyChangeDataList, String taskId){
        for (QualityRectifyChangeData qualityRectifyChangeData:qualityRectifyChangeDataList){
            if (qualityRectifyChangeData.getData().getTaskId().equals(taskId)){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the group for this task id, or null. The rectify builders call it only after
     * hasRectifyChangeByTaskId returned true.
     */
    private QualityRectifyChangeData findRectifyChangeByTaskId(List<QualityRectifyChangeData> qualityRectifyChangeDataList, String taskId){
        for (QualityRectifyChangeData qualityRectifyChangeData:qualityRectifyChangeDataList){
            if (qualityRectifyChangeData.getData().getTaskId().equals(taskId)){
                return qualityRectifyChangeData;
            }
        }
        return null;
    }

    /**
     * Detail entries are matched on taskScoreId. This is how observeQualityRectifyChangePictures
     * merges several pictures of one score item into one detail.
     */
    private boolean hasRectifyChangeDetailByTaskScoreId(List<QualityRectifyChangeDetailData> qualityRectifyChangeDetailDataList, String taskScoreId){
        for (QualityRectifyChangeDetailData qualityRectifyChangeDetailData:qualityRectifyChangeDetailDataList){
            if (qualityRectifyChangeDetailData.getTaskScoreId().equals(taskScoreId)){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the first detail with that task score id, or null when there is none.
     */
    private QualityRectifyChangeDetailData findRectifyChangeDetailByTaskScoreId(List<QualityRectifyChangeDetailData> qualityRectifyChangeDetailDataList, String taskScoreId){
        for (QualityRectifyChangeDetailData qualityRectifyChangeDetailData:qualityRectifyChangeDetailDataList){
            if (qualityRectifyChangeDetailData.getTaskScoreId().equals(taskScoreId)){
                return qualityRectifyChangeDetailData;
            }
        }
        return null;
    }

    /**
     * 为逗号分隔的取值生成 IN 子句的占位符，并把各取值加入参数列表
     */
    private static String appendInArgs(String values, List<String> args) {
        StringBuilder placeholders = new StringBuilder();
        // Example: values "'A', B" splits into "'A'" and " B". Trimming and stripping one pair of
        // single quotes gives A and B, so the method returns "?,?" and appends A, then B, to args.
        // A lone "'" is kept as is, because stripping needs at least two characters.
        for (String value : values.split(",")) {
            String item = value.trim();
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            // A comma is written only between placeholders, so n values give n question marks and
            // n−1 commas.
            if (placeholders.length() > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
            // Values are appended in the same order as their placeholders. A caller must therefore
            // add any bound values that come before the IN list before calling, and any that
            // follow it afterwards.
            args.add(item);
        }
        return placeholders.toString();
    }

    /**
     * 查询地址搜索历史(首页显示10条记录)
     */
    public Observable<List<String>> queryAddressHistory(final String companyCode, final String userId) {
        // Rows are ordered by the search text itself, descending, not by insertion order, and
        // capped at ten rows from the first. Only company code and staff id are bound; the limit
        // and offset are fixed.
        final String sql = "SELECT * FROM addresshistory where companycode = ?"
                + " and staffid = ?"
                + " ORDER BY searchstr DESC LIMIT 10 OFFSET 0";
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                // A new list and a fresh query are made on every subscription, so each subscriber
                // gets its own result.
                List<String> addressHistoryList = new ArrayList<>();
                Cursor cursor = db.query(sql, companyCode, userId);
                try {
                    while (cursor.moveToNext()) {
                        addressHistoryList.add(DatabaseMappers.SearchHistoryMapper.readSearchStr(cursor));
                    }
                    subscriber.onNext(addressHistoryList);
                } finally {
                    cursor.close();
                }
                // onCompleted comes after the finally block, so it is reached only when every row
                // was read and onNext was delivered without throwing.
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 查询有待办巡检任务返回true 否则返回false
     */
    public boolean hasDeviceWaitTask(String companyCode, String staffId) {
        // String.format splices in only fixed table and column names. The two placeholders are
        // still bound by query, company code first and staff id second.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?",
                "deviceWaitTask",
                "companyCode",
                "staffId"
        );
        Cursor cursor = db.query(sql, companyCode, staffId);
        try {
            // Any matching row gives true and zero rows give false. The cursor is closed in
            // finally even on the early returns.
            if (cursor.getCount() == 0) {
                return false;
            } else {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        } finally {
            cursor.close();
        }
        return false;
    }


    /**
     * 根据签到信息保存签到点
     */
    public boolean updateCheckIn(String checkIn, String taskID) {
        // Runs at once on the calling thread with no transaction, so the write commits on its own.
        boolean resultFlag;//保存结果
        ContentValues values = new ContentValues();
        values.put("checkIn", checkIn);
        // Every deviceTask row with this task id gets the new checkIn. The result is true when at
        // least one row changed, so an unknown task id yields false.
        int value = db.update("deviceTask", values, "taskID = ?", taskID);
        if (value > 0) {
            resultFlag = true;
            AppLogger.debug("COLUMN_CHECK_IN OK");
        } else {
            resultFlag = false;
            AppLogger.debug("COLUMN_CHECK_IN Err");
        }
        return resultFlag;
    }


    /**
     * 根据巡检任务状态删除巡检任务
     * @param taskStatus 巡检任务状态
     * @param busiType 任务类型
     */
    public int deleteDeviceTasksByStatus(int taskStatus, String busiType) {
        // 只有状态 0、1、2 按任务类型筛选删除
        if ((taskStatus == 0) ||(taskStatus == 1)||(taskStatus == 2)) {
            // An empty busiType falls through to the unfiltered delete at the end, which removes
            // every row with that status regardless of type.
            if (!TextUtils.isEmpty(busiType)) {
                // Each comma-separated busiType value is bound to its own placeholder inside IN().
                List<String> args = new ArrayList<>();
                // taskStatus is added first because its placeholder comes before the IN list.
                // Example: status 1 with busiType "A,B" binds [1, A, B] to "taskStatus = ? AND
                // busiType IN(?,?)".
                args.add(String.valueOf(taskStatus));
                String placeholders = appendInArgs(busiType, args);
                return db.delete("deviceTask", "taskStatus = ? AND busiType IN(" + placeholders + ")", args.toArray(new String[args.size()]));
            }
        }
        // Used for statuses outside 0–2 and for an empty busiType. Returns the number of rows
        // deleted, 0 when none matched.
        return db.delete("deviceTask", "taskStatus = ? ", String.valueOf(taskStatus));
    }

    /**
     * 分页查询常用联系人
     *
     * @param page        页数：pageSize为10条
     * @param companyCode 公司代码
     * @param userId      用户账号
     * @return 常用联系人代理对象
     */
    public Observable<List<ServiceControlContactsListData>> queryRecordContacts(final int page, final String companyCode, final String userId) {

        // Pages are 1-based with ten rows each: page 1 gives OFFSET 0 and page 3 gives OFFSET 20.
        // The SQL, offset included, is fixed when the method is called; the query itself runs on
        // each subscription.
        final String sql = "SELECT * FROM recordContact"
                + " WHERE companyCode = ?"
                + " AND userId = ?"
                + " ORDER BY createTime DESC LIMIT 10 OFFSET " + (page * 10 - 10);
        return Observable.create(new Observable.OnSubscribe<List<ServiceControlContactsListData>>() {
            @Override
            public void call(Subscriber<? super List<ServiceControlContactsListData>> subscriber) {
                List<ServiceControlContactsListData> contactModelList = new ArrayList<>();
                Cursor cursor = db.query(sql, companyCode, userId);
                try {
                    while (cursor.moveToNext()) {
                        contactModelList.add(DatabaseMappers.ServiceContactsMapper.readContacts(cursor));
                    }
                    subscriber.onNext(contactModelList);
                } finally {
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 分页查询巡检任务
     *
     * @param taskStatus  巡检任务状态
     * @param page        页数：pageSize为10条
     * @param companyCode 公司代码
     * @param staffId     用户账号
     * @param busiType    任务类型
     * @return 任务信息代理对象
     */
    public Observable<List<InspectionTaskData>> queryInspectionTasks(final int taskStatus, final String page, final String companyCode, final String staffId, final String busiType) {
        return Observable.create(new Observable.OnSubscribe<List<InspectionTaskData>>() {

            @Override
            public void call(Subscriber<? super List<InspectionTaskData>> subscriber) {
                // The SQL, the current time written into it and the offset are all computed when a
                // subscriber arrives. A later re-subscription can therefore move tasks between the
                // case 0 and case 2 results.
                List<InspectionTaskData> inspectionTask = new ArrayList<>();
                String temp = "";
                List<String> args = new ArrayList<>();
                // Every case binds company code and then staff id first. When busiType is given,
                // appendInArgs appends its values after them, matching placeholder order. Cases 0
                // and 2 filter on the status column; cases 1, 3, 4 and 5 filter on taskStatus.
                switch (taskStatus) {
                    case 0:
                        // 尚未超过剩余时间的待办任务
                        args.add(companyCode);
                        args.add(staffId);
                        if (TextUtils.isEmpty(busiType)) {
                            // System.currentTimeMillis() is written into the SQL as a literal, so
                            // remainingTime is compared with the moment of subscription. A task
                            // whose remainingTime equals that exact millisecond fits neither case
                            // 0 nor case 2.
                            temp = "SELECT * FROM deviceTask"
                                    + " WHERE companyCode = ?"
                                    + " AND staffId = ?"
                                    + " AND status = '0' AND " + System.currentTimeMillis() + " < remainingTime" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);

                        } else {
                            temp = "SELECT * FROM deviceTask"
                                    + " WHERE companyCode = ?"
                                    + " AND staffId = ?"
                                    + " AND status = '0' AND " + System.currentTimeMillis() + " < remainingTime AND busiType IN(" + appendInArgs(busiType, args) + ") ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        }
                        break;
                    case 1:
                        args.add(companyCode);
                        args.add(staffId);
                        if (TextUtils.isEmpty(busiType)) {
                            // page is parsed with Integer.valueOf: "2" gives OFFSET 10, and a
                            // non-numeric page throws NumberFormatException when subscribed.
                            temp = "SELECT * FROM deviceTask"
                                    + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                    + " AND staffId = ?" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        } else {
                            temp = "SELECT * FROM deviceTask"
                                    + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                    + " AND staffId = ?" + " AND busiType IN(" + appendInArgs(busiType, args) + ") ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        }
                        break;
                    case 2:
                        // 已超过剩余时间的待办任务
                        args.add(companyCode);
                        args.add(staffId);
                        if (TextUtils.isEmpty(busiType)) {
                            temp = "SELECT * FROM deviceTask"
                                    + " WHERE companyCode = ?"
                                    + " AND staffId = ?"
                                    + " AND status = '0' AND " + System.currentTimeMillis() + " > remainingTime"
                                    + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        } else {
                            temp = "SELECT * FROM deviceTask"
                                    + " WHERE companyCode = ?"
                                    + " AND staffId = ?"
                                    + " AND status = '0' AND " + System.currentTimeMillis() + " > remainingTime" + " AND busiType IN(" + appendInArgs(busiType, args) + ") ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        }
                        break;
                    case 3:
                        args.add(companyCode);
                        args.add(staffId);
                        // Case 3 matches the staff id against checkId instead of staffId, and it
                        // ignores busiType.
                        temp = "SELECT * FROM deviceTask"
                                + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                + " AND checkId = ?" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        break;
                    case 4:
                        args.add(companyCode);
                        args.add(staffId);
                        // Case 4 matches the staff id against nextId; busiType is ignored here as
                        // well.
                        temp = "SELECT * FROM deviceTask"
                                + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                + " AND nextId = ?" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        break;

                    case 5:
                        args.add(companyCode);
                        args.add(staffId);
                        // staffId is added twice because case 5 accepts a task whose nextId or
                        // whose checkId equals it, and each comparison has its own placeholder.
                        args.add(staffId);
                        temp = "SELECT * FROM deviceTask"
                                + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                + " AND ( nextId = ? OR checkId = ? )" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        break;
                }

                // args was filled in the order in which the placeholders appear in temp, so the
                // array lines up with the SQL.
                Cursor cursor = db.query(temp, args.toArray(new String[args.size()]));
                try {
                    while (cursor.moveToNext()) {
                        InspectionTaskData task = DatabaseMappers.InspectionMapper.readTask(cursor);
                        inspectionTask.add(task);
                    }
                    subscriber.onNext(inspectionTask);
                } finally {
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });
    }


    /**
     * 读取24小时内的照片
     */
    public Observable<List<Uri>> queryRecentImages(final ContentResolver cr) {
        return Observable.create(new Observable.OnSubscribe<List<Uri>>() {
            @Override
            public void call(Subscriber<? super List<Uri>> subscriber) {
                // An unsubscribed subscriber causes an immediate return: no query is made and no
                // event is sent.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                String[] projImages = {MediaStore.Images.Media._ID
                        , MediaStore.Images.Media.DATA
                        , MediaStore.Images.Media.DATE_TAKEN
                };
                // The three MIME types are joined with or. Sorting by DATE_TAKEN descending puts
                // the newest photo first, while the 24-hour cut is applied row by row in Java
                // rather than in the selection.
                String mSelectionClause = MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?";
                long nowLong = System.currentTimeMillis() - 86400000L;//24小时的毫秒数
                String[] mSelectionArgs = {"image/jpg", "image/jpeg", "image/png"};


                Cursor externalCursor = null;
                try {
                    externalCursor = cr.query(
                            mImageUri,
                            projImages,
                            mSelectionClause,
                            mSelectionArgs,
                            MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC"
                    );
                    // ContentResolver.query returns null when the provider is unavailable. That
                    // case becomes an error, and onCompleted is not sent on this path.
                    if (externalCursor == null) {
                        subscriber.onError(new Throwable("没有找到24小时内的照片"));
                        return;
                    }

                    List<Uri> paths = new ArrayList<>();
                    while (externalCursor.moveToNext()) {
                        Long dateTime = externalCursor.getLong(externalCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                        // Example: with the current time T, a photo with DATE_TAKEN T − 3,600,000
                        // ms passes and one with T − 90,000,000 ms is dropped. A DATE_TAKEN of 0
                        // is dropped as well.
                        if ((dateTime != null) && (dateTime.longValue() != 0) && (dateTime > nowLong)) {
                            int dataid = externalCursor.getInt(externalCursor.getColumnIndex(MediaStore.Images.Media._ID));
                            // Appending the numeric _id to EXTERNAL_CONTENT_URI gives one content
                            // URI per image, so the list is returned newest first.
                            Uri path = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dataid);
                            if (path != null) {
                                paths.add(path);
                            }
                        }
                    }
                    subscriber.onNext(paths);
                } finally {
                    if (externalCursor != null) {
                        externalCursor.close();
                    }
                }
                subscriber.onCompleted();
            }
        });
    }


    /**
     * 更新推送消息回执(根据Jpushid)
     *
     * @param jMessageData 消息回执对象
     */
    public Observable<Boolean> updateJMessage(final JMessageData jMessageData) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    int resultUpdate = db.update("jmessage"
                            , DatabaseMappers.JMessageMapper.toReadFlagValues()
                            , "jpushid = ?"
                            , jMessageData.getJpushId());
                    // update returns the number of changed rows, which is never negative. So true
                    // is emitted even when no message has this jpushid.
                    if (resultUpdate >= 0) {
                        subscriber.onNext(true);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    /**
     * 添加或替换本地工单详情及其图片
     *
     * @param orderDetailresultData 工单详情对象
     */
    public Observable<Boolean> saveRepairOrder(final OrderDetailresultData orderDetailresultData) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                // The old detail and pictures are deleted after the transaction opened, so they
                // commit or roll back together with the inserts below. Re-saving an order
                // therefore leaves only the pictures in the new list.
                db.delete("gditem", "repairid=? ", String.valueOf(orderDetailresultData.getRepairid()));
                db.delete("pictureurl", "repairid=? ", String.valueOf(orderDetailresultData.getRepairid()));
                try {
                    long resultInsert = db.insert("gditem"
                            , DatabaseMappers.RepairDetailMapper.toRepairDetailValues(orderDetailresultData)
                            , SQLiteDatabase.CONFLICT_REPLACE);
                    // resultInsert is overwritten by each picture insert. The check below
                    // therefore sees the last picture's row id, or the detail's row id when the
                    // picture list is empty.
                    for (PictureUrl pictureUrl : orderDetailresultData.getPictureUrlList()) {
                        resultInsert = db.insert("pictureurl"
                                , DatabaseMappers.PictureUrlMapper.toPictureUrlValues(pictureUrl, String.valueOf(orderDetailresultData.getRepairid()))
                                , SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    if (resultInsert >= 0) {
                        subscriber.onNext(true);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    /**
     * 更新物业公告回执(根据announcementId)
     *
     * @param propertyNoticeListData 物业公告对象
     */
    public Observable<Boolean> updatePropertyNotice(final PropertyNoticeListData propertyNoticeListData) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    // Applies the mapper's read-state values to every propertynotice row with this
                    // announcement id, whatever its staff or notice type. Zero matches still emits
                    // true.
                    int resultUpdate = db.update("propertynotice"
                            , DatabaseMappers.PropertyNoticeMapper.toReadStateValues()
                            , "announcementId = ?"
                            , propertyNoticeListData.getAnnouncementId());
                    if (resultUpdate >= 0) {
                        subscriber.onNext(true);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }


    /**
     * 更新核查任务得分图片
     *
     * @param qualityCheckScorePictureData 任务得分图片对象
     * @param staffId                      工号
     * @param companyCode                  公司代码
     * @param planId                       核查计划ID
     * @param taskId                       任务ID
     * @param scoreItemId                  核查项ID
     * @param type                         核查项分类
     * @param pictureUrl                   核查项图片路径
     * @return 任务得分图片代理对象
     */
    public Observable<QualityCheckScorePictureData> updateQualityCheckScorePicture(final QualityCheckScorePictureData qualityCheckScorePictureData
            , final String staffId, final String companyCode, final String planId, final String taskId
            , final String scoreItemId, final String type, final String pictureUrl) {
        // This log runs when the method is called, before and apart from any subscription.
        AppLogger.debug("修改品质核查任务详情------->-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----planId,taskId---->" + planId + "," + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityCheckScorePictureData>() {
            @Override
            public void call(Subscriber<? super QualityCheckScorePictureData> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    // All seven columns must match, including the current pictureUrl, so only that
                    // one stored picture of the score item and type changes. The arguments below
                    // follow the placeholder order, with pictureUrl before taskId.
                    String where = "companycode = ? and "
                            + "staffid = ? and "
                            + "planId = ? and "
                            + "scoreItemId = ? and "
                            + "type = ? and "
                            + "pictureUrl = ? and "
                            + "taskId = ? ";

                    int resultUpdate = db.update("qualitytaskdetailpicture"
                            , DatabaseMappers.CheckScorePictureMapper.toCheckPictureFlagValues(qualityCheckScorePictureData)
                            , where
                            , companyCode, staffId, planId, scoreItemId, type, pictureUrl, taskId);
                    if (resultUpdate >= 0) {
                        // The picture object that was passed in is emitted back; the row is not
                        // re-read from the table.
                        subscriber.onNext(qualityCheckScorePictureData);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    /**
     * 保存核查任务得分图片
     *
     * @param qualityCheckScorePictureData 任务得分图片对象
     * @param staffId                      工号
     * @param companyCode                  公司代码
     * @param planId                       核查计划ID
     * @param taskId                       任务ID
     * @param scoreItemId                  核查项ID
     * @param isNeedReplace                是否先删除已有的图片
     * @param type                         核查项分类
     * @return 任务得分图片代理对象
     */
    public Observable<QualityCheckScorePictureData> saveQualityCheckScorePictures(final QualityCheckScorePictureData qualityCheckScorePictureData
            , final String staffId, final String companyCode, final String planId, final String taskId
            , final String scoreItemId, final boolean isNeedReplace, final String type) {
        AppLogger.debug("保存品质核查任务详情图片---qualityCheckScorePictureDatas.size---->-----companyCode----->" + companyCode
                + "------staffId----------->" + staffId + "-----planId,taskId,scoreItemId---->" + planId + "," + taskId + "," + scoreItemId);
        return Observable.create(new Observable.OnSubscribe<QualityCheckScorePictureData>() {
            @Override
            public void call(Subscriber<? super QualityCheckScorePictureData> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    // With isNeedReplace, every picture of this score item and type is deleted
                    // first, so the insert below leaves a single row for that key. Without it, the
                    // new picture joins the existing ones unless CONFLICT_REPLACE hits a key
                    // conflict.
                    if (isNeedReplace) {
                        db.delete("qualitytaskdetailpicture"
                                , "companycode = ? and "
                                        + "staffid = ? and "
                                        + "planId = ? and "
                                        + "taskId = ? and "
                                        + "type = ? and "
                                        + "scoreItemId = ? "
                                , companyCode, staffId, planId, taskId, type, scoreItemId);
                    }

                    long resultInsert = db.insert("qualitytaskdetailpicture"
                            , DatabaseMappers.CheckScorePictureMapper.toCheckPictureValues(qualityCheckScorePictureData, companyCode, staffId, planId, taskId, scoreItemId, type)
                            , SQLiteDatabase.CONFLICT_REPLACE);


                    if (resultInsert >= 0) {
                        subscriber.onNext(qualityCheckScorePictureData);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    /**
     * 更新分页主页质量核查任务
     *
     * @param qualityCheckTaskData 质量核查任务对象
     * @param staffId              工号
     * @param companyCode          公司代码
     * @param planId               核查计划ID
     * @param taskId               任务ID
     * @return 质量核查任务代理
     */
    public Observable<QualityCheckTaskData> updateQualityCheckTask(final QualityCheckTaskData qualityCheckTaskData, final String staffId, final String companyCode, final String planId, final String taskId) {
        AppLogger.debug("修改品质核查任务详情------->-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----planId,taskId---->" + planId + "," + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityCheckTaskData>() {
            @Override
            public void call(Subscriber<? super QualityCheckTaskData> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    // The filter uses company, staff, plan and task id, so one task's row receives
                    // the mapper's flag values.
                    String where = "companycode = ? and "
                            + "staffid = ? and "
                            + "planId = ? and "
                            + "taskId = ? ";

                    int resultUpdate = db.update("qualitytask"
                            , DatabaseMappers.CheckTaskMapper.toCheckTaskFlagValues(qualityCheckTaskData)
                            , where
                            , companyCode, staffId, planId, taskId);
                    if (resultUpdate >= 0) {
                        subscriber.onNext(qualityCheckTaskData);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);

                } finally {
                    transaction.end();
                }
            }
        });
    }

    /**
     * 更新质量核查分数信息
     *
     * @param qualityCheckTaskScoreData 质量核查分数信息
     * @param companyCode               公司代码
     * @param staffId                   工号
     * @param planId                    核查计划ID
     * @param scoreItemId               核查项ID
     * @param taskId                    任务ID
     * @return 质量核查任务分数代理
     */
    public Observable<QualityCheckTaskScoreData> updateQualityCheckTaskScore(final QualityCheckTaskScoreData qualityCheckTaskScoreData, final String staffId, final String companyCode, final String planId, final String taskId, final String scoreItemId) {
        AppLogger.debug("修改品质核查任务详情------->-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----planId,taskId---->" + planId + "," + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityCheckTaskScoreData>() {
            @Override
            public void call(Subscriber<? super QualityCheckTaskScoreData> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    // The five columns identify one score item of one task. The arguments below
                    // put scoreItemId before taskId to follow the placeholders, which differs from
                    // the method's parameter order.
                    String where = "companycode = ? and "
                            + "staffid = ? and "
                            + "planId = ? and "
                            + "scoreItemId = ? and "
                            + "taskId = ? ";

                    int resultUpdate = db.update("qualitytaskdetail"
                            , DatabaseMappers.CheckTaskScoreMapper.toCheckScoreFlagValues(qualityCheckTaskScoreData)
                            , where
                            , companyCode, staffId, planId, scoreItemId, taskId);
                    if (resultUpdate >= 0) {
                        subscriber.onNext(qualityCheckTaskScoreData);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A failed update reaches the subscriber through onError instead of escaping
                    // the OnSubscribe, and the transaction is still ended in finally.
                    subscriber.onError(e);

                } finally {
                    transaction.end();
                }
            }
        });
    }


    /**
     * 修改品质核查整改任务
     */
    public Observable<QualityRectifyData> updateQualityRectify(final QualityRectifyData qualityRectifyData, final String staffid, final String companycode, final String taskId) {
        AppLogger.debug("修改品质核查整改任务详情------->-----companyCode----->" + companycode + "------staffId----------->" + staffid + "-----taskId---->" + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityRectifyData>() {
            @Override
            public void call(Subscriber<? super QualityRectifyData> subscriber) {
                // The work runs only while subscribed. An unsubscribed subscriber receives no
                // events at all, not even onCompleted.
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // Rows are keyed by company, staff and task id, the same three values
                        // deleteRectifyTask uses to remove a task.
                        long result = database.update("qualityrectify", DatabaseMappers.RectifyMapper.toRectifyFlagValues(qualityRectifyData), "companycode = ? and staffid = ? and taskId = ? ", companycode, staffid, taskId);
                        if (result >= 0) {
                            subscriber.onNext(qualityRectifyData);
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }

    /**
     * 修改品质核查整改任务详情
     */
    public Observable<QualityRectifyDetailData> updateQualityRectifyDetail(final QualityRectifyDetailData qualityRectifyDetailData, final String staffid, final String companycode, final String taskId, final String taskscoreid) {
        AppLogger.debug("修改品质核查整改任务详情------->-----companyCode----->" + companycode + "------staffId----------->" + staffid + "-----taskId---->" + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityRectifyDetailData>() {
            @Override
            public void call(Subscriber<? super QualityRectifyDetailData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // One detail row is addressed by company, staff, task score id and task
                        // id. updateQualityRectifyDetailFlag performs the same update with the
                        // same mapper values.
                        long result = database.update("qualityrectifydetail", DatabaseMappers.RectifyDetailMapper.toRectifyDetailFlagValues(qualityRectifyDetailData), "companycode = ? and staffid = ? and taskScoreId = ? and taskId = ? ", companycode, staffid, taskscoreid, taskId);
                        if (result >= 0) {
                            subscriber.onNext(qualityRectifyDetailData);
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }

                }
            }
        });
    }

    /**
     * 修改品质核查整改图片
     */
    public Observable<QualityRectifyPictureData> updateQualityRectifyPicture(final QualityRectifyPictureData qualityRectifyPictureData, final String staffid, final String companycode,
                                                                            final String taskId, final String taskScoreId,
                                                                            final String type, final String pictureurl) {
        AppLogger.debug("修改品质核查任务详情------->-----companyCode----->" + companycode + "------staffId----------->" + staffid + "-----taskScoreId,taskId---->" + taskScoreId + "," + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityRectifyPictureData>() {
            @Override
            public void call(Subscriber<? super QualityRectifyPictureData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // Matching on taskscoreid, type and the old pictureUrl rewrites only the
                        // one stored picture, using the values from toRectifyChangeValues.
                        long result = database.update("qualityrectifydetailpicture", DatabaseMappers.RectifyPictureMapper.toRectifyChangeValues(qualityRectifyPictureData), "companycode = ? and staffid = ? and taskscoreid = ? and type = ? and pictureUrl = ? and taskId = ? ",
                                companycode, staffid, taskScoreId, type, pictureurl, taskId);
                        if (result >= 0L) {
                            subscriber.onNext(qualityRectifyPictureData);
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }


    /**
     * 插入品质核查整改图片，ismodify 时先删除同类型的旧图片
     */
    public Observable<QualityRectifyPictureData> saveQualityRectifyPicture(final QualityRectifyPictureData qualityRectifyPictureData, final String staffId,
                                                                           final String companyCode, final String taskId, final String taskScoreId,
                                                                           final boolean ismodify, final String type) {
        AppLogger.debug("保存品质核查整改任务单张图片---" + "qualityRectifyPictureData" + "-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----type,taskId,taskScoreId---->" + type + "," + taskId + "," + taskScoreId);
        return Observable.create(new Observable.OnSubscribe<QualityRectifyPictureData>() {
            @Override
            public void call(Subscriber<? super QualityRectifyPictureData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // With ismodify, every picture of this type for the task score item is
                        // cleared first, so the new row replaces them instead of joining them.
                        if (ismodify) {
                            database.delete("qualityrectifydetailpicture", "companycode = ? and staffid = ? and type = ? and taskId = ? and taskscoreid = ? ", companyCode, staffId, type, taskId, taskScoreId);
                        }
                        long result = database.insert("qualityrectifydetailpicture",
                                DatabaseMappers.RectifyPictureMapper.toRectifyPictureValues(qualityRectifyPictureData, companyCode, staffId, taskId, taskScoreId, type),
                                SQLiteDatabase.CONFLICT_REPLACE);
                        if (result >= 0L) {
                            subscriber.onNext(qualityRectifyPictureData);
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }

    /**
     * 采集数据添加节点
     */
    public Observable<ServiceControlWhiteNodeData> saveWhiteNode(final ServiceControlWhiteNodeData serviceControlWhiteNodeData, final String staffId, final String companyCode) {
        return Observable.create(new Observable.OnSubscribe<ServiceControlWhiteNodeData>() {
            @Override
            public void call(Subscriber<? super ServiceControlWhiteNodeData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // The insert result is not checked: the node is emitted and the
                        // transaction is committed whether or not a row was written.
                        database.insert("whiteNode", DatabaseMappers.ServiceWhiteNodeMapper.toWhiteNodeValues(
                                serviceControlWhiteNodeData, companyCode, staffId), SQLiteDatabase.CONFLICT_REPLACE);
                        subscriber.onNext(serviceControlWhiteNodeData);
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }

    public Observable<List<SignInResultData>> queryUsersByPhone(String staffPhone) {
        final String SQL = "SELECT * FROM user WHERE staffPhone=?";
        // A null or empty phone falls back to all users; otherwise only users with that staffPhone
        // are returned. Either stream stays live and re-emits after writes to user.
        return TextUtils.isEmpty(staffPhone) ?
                queryUsers() :
                database.createQuery("user", SQL, staffPhone)
                        .mapToList(new Func1<Cursor, SignInResultData>() {
                            @Override
                            public SignInResultData call(Cursor cursor) {
                                return DatabaseMappers.SignInResultMapper.readSignIn(cursor);
                            }
                        });
    }

    public Observable<SignInResultData> queryUserByCompanyAndStaff(String companyCode, String staffCode) {
        final String SQL = "SELECT * FROM user where companyCode = ? and staffCode = ?";
        // mapToOne turns each run of the query into one user read from the cursor's row. The
        // stream re-runs whenever user is written through this database.
        return database.createQuery("user", SQL, companyCode, staffCode)
                .mapToOne(new Func1<Cursor, SignInResultData>() {
                    @Override
                    public SignInResultData call(Cursor cursor) {
                        return DatabaseMappers.SignInResultMapper.readSignIn(cursor);
                    }
                });
    }

    /**
     * 获取二级菜单编号数据
     */
    public Observable<List<MenuSecondCode>> queryMenuSecondCodes(final String staffId, final String companyCode, final int flag) {
        AppLogger.debug("获取菜单权限----flag--->" + flag);
        return Observable.create(new Observable.OnSubscribe<List<MenuSecondCode>>() {
            @Override
            public void call(Subscriber<? super List<MenuSecondCode>> subscriber) {
                List<MenuSecondCode> menuSecondCodes = new ArrayList<>();
                // flag is an int, so concatenating it cannot introduce quotes, while company code
                // and staff id are bound. Each row's code is wrapped in a new MenuSecondCode.
                final String SQL = "SELECT * FROM menusecondrole where companycode = ? and staffid = ? and roleflag = " + flag;
                Cursor cursor = database.query(SQL, companyCode, staffId);
                try {
                    while (cursor.moveToNext()) {
                        MenuSecondCode menuSecondCode = new MenuSecondCode(DatabaseMappers.MenuSecondCodeMapper.readMenuSecondCode(cursor));
                        menuSecondCodes.add(menuSecondCode);
                    }
                    subscriber.onNext(menuSecondCodes);
                } finally {
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Lists one staff member's quality check plans, highest plan id first, on each subscription.
     */
    public Observable<List<QualityCheckPlanData>> queryQualityPlans(final String staffId, final String companyCode, final String pagenum) {
        return Observable.create(new Observable.OnSubscribe<List<QualityCheckPlanData>>() {
            @Override
            public void call(Subscriber<? super List<QualityCheckPlanData>> subscriber) {
                List<QualityCheckPlanData> qualityCheckPlanDatas = new ArrayList<>();
                String SQL;
                // "0" 表示不分页，否则每页 10 条
                if ("0".equals(pagenum)) {
                    SQL = "SELECT * FROM qualityplan where companycode = ? and staffid = ? order by planId DESC";
                } else {
                    // Page "3" gives OFFSET 20. Any page other than "0" must be numeric, or
                    // Integer.valueOf throws when subscribed.
                    SQL = "SELECT * FROM qualityplan where companycode = ? and staffid = ? order by planId DESC LIMIT 10 OFFSET " + (Integer.valueOf(pagenum) * 10 - 10);
                }
                Cursor cursor = database.query(SQL, companyCode, staffId);
                try {
                    while (cursor.moveToNext()) {
                        QualityCheckPlanData qualityCheckPlanData = DatabaseMappers.CheckPlanMapper.readCheckPlan(cursor);
                        qualityCheckPlanDatas.add(qualityCheckPlanData);
                    }
                    subscriber.onNext(qualityCheckPlanDatas);
                } finally {
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });
    }

    public Observable<List<QualityCheckTaskScoreData>> queryQualityCheckTaskScores(final String staffId, final String companyCode, final String planId, final String taskId) {
        final String SQL = "SELECT * FROM qualitytaskdetail where companycode = ? and staffid = ? and planId = ? and taskId = ?";
        // Live query over one task's score items. Any write to qualitytaskdetail through this
        // database, such as updateQualityCheckTaskScore or saveQualityCheckTaskScores, re-emits
        // the whole list.
        return database.createQuery("qualitytaskdetail", SQL, companyCode, staffId, planId, taskId)
                .mapToList(new Func1<Cursor, QualityCheckTaskScoreData>() {
                    @Override
                    public QualityCheckTaskScoreData call(Cursor cursor) {
                        return new QualityCheckTaskScoreData(DatabaseMappers.CheckTaskScoreMapper.readCheckScore((cursor)));
                    }
                });
    }


    /**
     * Stores the sub-tasks of one inspection task and stamps the task's timeFlag, emitting each
     * stored sub-task.
     */
    public Observable<InspectionSubTaskData> saveSubTasks(final String taskId, final String updateTime, final List<InspectionSubTaskData> subTasks) {
        return Observable.create(new Observable.OnSubscribe<InspectionSubTaskData>() {
            @Override
            public void call(Subscriber<? super InspectionSubTaskData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // An empty list writes nothing, not even timeFlag, yet the transaction is
                        // still marked successful and the stream completes.
                        if (!subTasks.isEmpty()) {
                            ContentValues flag = new ContentValues();
                            flag.put("timeFlag", updateTime);
                            // The parent deviceTask row gets updateTime as its timeFlag before the
                            // sub-task inserts, inside the same transaction, so the stamp and the
                            // rows commit together.
                            int updatePic = database.update("deviceTask",
                                    flag,
                                    "taskID = ?", taskId);
                            AppLogger.debug("update %d", updatePic);
                            for (InspectionSubTaskData bean : subTasks) {
                                long result = database.insert("deviceSubTask",
                                        DatabaseMappers.InspectionMapper.toSubTaskValues(bean, taskId),
                                        SQLiteDatabase.CONFLICT_REPLACE);
                                if (result >= 0L) {
                                    // One onNext is sent per stored sub-task, in list order. A
                                    // failed insert is skipped without ending the loop.
                                    subscriber.onNext(bean);
                                }
                            }
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });

    }

    /**
     * Builds the same plan, task and score item tree as getQualityChangeData, but on subscription
     * and from changed detail rows. isUser decides whether each score item also carries its local
     * type "1" pictures.
     */
    public Observable<List<QualityChangeData>> queryQualityChangeData(final String companyCode, final String staffId, final boolean isUser) {
        AppLogger.debug("getQualityChangeData3.......................");
        return Observable.create(new Observable.OnSubscribe<List<QualityChangeData>>() {
            @Override
            public void call(Subscriber<? super List<QualityChangeData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    Cursor cursor = null;
                    List<QualityChangeData> changeDatas = new ArrayList<>();
                    try {
                        // 按方案 --》任务 --》核查评定项 分组取出待整改数据
                        String sql = "SELECT qualitytaskdetail.*,qualitytask.taskState,qualitytask.taskTimeFlag FROM qualitytaskdetail,qualitytask where qualitytaskdetail.taskId = qualitytask.taskId and qualitytaskdetail.companycode = qualitytask.companycode and qualitytaskdetail.staffid = qualitytask.staffid and qualitytaskdetail.companycode = ?"
                                + " and qualitytaskdetail.staffid = ?"
                                + " and qualitytaskdetail.changeflag = 1";
                        cursor = database.query(sql, companyCode, staffId);
                        AppLogger.debug("sql------>SELECT qualitytaskdetail.*,qualitytask.taskState,qualitytask.taskTimeFlag FROM qualitytaskdetail,qualitytask where qualitytaskdetail.taskId = qualitytask.taskId and qualitytaskdetail.companycode = "
                                + companyCode + " and qualitytaskdetail.staffid = " + staffId + " and qualitytaskdetail.changeflag = 1");

                        AppLogger.debug("cusor==null---->" + (cursor == null) + cursor.getCount());
                        for (cursor.moveToFirst(); cursor != null && !cursor.isAfterLast(); cursor.moveToNext()) {//筛选条件满足的方案

                            String planId = cursor.getString(cursor.getColumnIndex("planId"));
                            String taskId = cursor.getString(cursor.getColumnIndex("taskId"));
                            String scoreItemId = cursor.getString(cursor.getColumnIndex("scoreItemId"));
                            String taskScoreId = cursor.getString(cursor.getColumnIndex("taskScoreId"));
                            String reduceReason = cursor.getString(cursor.getColumnIndex("reduceReason"));
                            String suggest = cursor.getString(cursor.getColumnIndex("suggest"));
                            String currentScore = cursor.getString(cursor.getColumnIndex("currentScore"));
                            String failLine = cursor.getString(cursor.getColumnIndex("failLine"));
                            // commitflag is copied into each score item's flag. taskState and
                            // taskTimeFlag come from the joined qualitytask row.
                            String flag = cursor.getString(cursor.getColumnIndex("commitflag"));
                            String tasksatte = cursor.getString(cursor.getColumnIndex("taskState"));
                            String taskTimeFlag = cursor.getString(cursor.getColumnIndex("taskTimeFlag"));
                            // A plan not yet collected starts a new plan entry holding one task
                            // with this one score item. Later rows of the same plan take the else
                            // branch.
                            if (changeDatas.size() == 0 || !hasQualityChangeByPlanId(changeDatas, planId)) {
                                QualityChangeData qualityChangeData = new QualityChangeData();
                                QualityChangePlanData qualityChangePlanData = new QualityChangePlanData();
                                qualityChangePlanData.setStaffId(staffId);
                                qualityChangePlanData.setCompanyCode(companyCode);
                                qualityChangePlanData.setPlanId(planId);
                                qualityChangeData.setData(qualityChangePlanData);

                                QualityChangeScoreData qualityChangeScoreData = new QualityChangeScoreData();
                                // When isUser is set, each row costs one extra query:
                                // queryQualityChangePictures with type "1", which keeps only paths
                                // without "http".
                                if(isUser)  qualityChangeScoreData.setPictureList(queryQualityChangePictures(staffId, companyCode, planId, taskId, scoreItemId, "1"));
                                qualityChangeScoreData.setTaskScoreId(taskScoreId);
                                qualityChangeScoreData.setScoreItemId(scoreItemId);
                                qualityChangeScoreData.setReduceReason(reduceReason);
                                qualityChangeScoreData.setSuggest(suggest);
                                qualityChangeScoreData.setCurrentScore(currentScore);
                                qualityChangeScoreData.setFailLine(failLine);
                                qualityChangeScoreData.setFlag(flag);

                                List<QualityChangeScoreData> qualityChangeScoreDatas = new ArrayList<>();
                                qualityChangeScoreDatas.add(qualityChangeScoreData);

                                List<QualityChangeTaskData> qualityChangeTaskDatas = new ArrayList<>();
                                QualityChangeTaskData qualityChangeTaskData = new QualityChangeTaskData();
                                qualityChangeTaskData.setTaskId(taskId);
                                qualityChangeTaskData.setTaskState(tasksatte);
                                qualityChangeTaskData.setTaskTimeFlag(taskTimeFlag);
                                qualityChangeTaskData.setScoreItemList(qualityChangeScoreDatas);
                                qualityChangeTaskDatas.add(qualityChangeTaskData);

                                qualityChangeData.setList(qualityChangeTaskDatas);
                                changeDatas.add(qualityChangeData);
                            } else {//本地已存在方案
                                // The plan exists, so its task list is reused. The score item is
                                // appended to an existing task with the same id, or a new task is
                                // created around it.
                                List<QualityChangeTaskData> qualityChangeTaskDatas = findQualityChangeByPlanId(changeDatas, planId).getList();
                                if (hasQualityChangeTaskById(qualityChangeTaskDatas, taskId)) {//本地已存在任务
                                    List<QualityChangeScoreData> qualityChangeScoreDatas = findQualityChangeTaskById(qualityChangeTaskDatas, taskId).getScoreItemList();
                                    QualityChangeScoreData qualityChangeScoreData = new QualityChangeScoreData();
                                    if(isUser)  qualityChangeScoreData.setPictureList(queryQualityChangePictures(staffId, companyCode, planId, taskId, scoreItemId, "1"));
                                    qualityChangeScoreData.setTaskScoreId(taskScoreId);
                                    qualityChangeScoreData.setScoreItemId(scoreItemId);
                                    qualityChangeScoreData.setReduceReason(reduceReason);
                                    qualityChangeScoreData.setSuggest(suggest);
                                    qualityChangeScoreData.setCurrentScore(currentScore);
                                    qualityChangeScoreData.setFailLine(failLine);
                                    qualityChangeScoreData.setFlag(flag);
                                    qualityChangeScoreDatas.add(qualityChangeScoreData);
                                } else {
                                    List<QualityChangeScoreData> qualityChangeScoreDatas = new ArrayList<>();
                                    QualityChangeScoreData qualityChangeScoreData = new QualityChangeScoreData();
                                    if(isUser)  qualityChangeScoreData.setPictureList(queryQualityChangePictures(staffId, companyCode, planId, taskId, scoreItemId, "1"));
                                    qualityChangeScoreData.setTaskScoreId(taskScoreId);
                                    qualityChangeScoreData.setScoreItemId(scoreItemId);
                                    qualityChangeScoreData.setReduceReason(reduceReason);
                                    qualityChangeScoreData.setSuggest(suggest);
                                    qualityChangeScoreData.setCurrentScore(currentScore);
                                    qualityChangeScoreData.setFailLine(failLine);
                                    qualityChangeScoreData.setFlag(flag);
                                    qualityChangeScoreDatas.add(qualityChangeScoreData);

                                    QualityChangeTaskData qualityChangeTaskData = new QualityChangeTaskData();
                                    qualityChangeTaskData.setTaskId(taskId);
                                    qualityChangeTaskData.setTaskState(tasksatte);
                                    qualityChangeTaskData.setTaskTimeFlag(taskTimeFlag);
                                    qualityChangeTaskData.setScoreItemList(qualityChangeScoreDatas);
                                    qualityChangeTaskDatas.add(qualityChangeTaskData);
                                }
                            }
                        }
                        AppLogger.debug("changeDatas.size----->" + changeDatas.size());
                        AppLogger.debug("changeDatas.tojson----->" + new Gson().toJson(changeDatas));
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    subscriber.onNext(changeDatas);
                    subscriber.onCompleted();
                }
            }
        });
    }


    public Observable<SignInResultData> saveUsers(final Collection<SignInResultData> users, final String companyCode) {
        return Observable.create(new Observable.OnSubscribe<SignInResultData>() {
            @Override
            public void call(Subscriber<? super SignInResultData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // No delete comes before the inserts, so users from earlier saves stay
                        // unless CONFLICT_REPLACE removes one on a key conflict. Each stored user
                        // is emitted.
                        for (SignInResultData bean : users) {
                            long result = database.insert("user",
                                    DatabaseMappers.SignInResultMapper.toSignInValues(bean, companyCode),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            if (result >= 0) {
                                subscriber.onNext(bean);
                            }
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }

    /**
     * 保存二级子菜单，先删除该一级菜单下的旧数据
     */
    public Observable<MenuSecond> saveMenuSeconds(final Collection<MenuSecond> menuSeconds, final String companyCode, final String firstMenuId) {
        // This is logged when the method is called. menuSeconds.size() runs here, so a null
        // collection throws before any Observable exists.
        AppLogger.debug("循环保存二级菜单------->" + firstMenuId + "----menuSecond.size---->" + menuSeconds.size());
        return Observable.create(new Observable.OnSubscribe<MenuSecond>() {
            @Override
            public void call(Subscriber<? super MenuSecond> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // This first-level menu's old children are deleted inside the transaction.
                        // A failure during the inserts restores them, and a success leaves only
                        // the new set.
                        database.delete("menusecond", "companycode = ? and firstmenuid = ?", companyCode, firstMenuId);
                        for (MenuSecond bean : menuSeconds) {
                            long result = database.insert("menusecond",
                                    DatabaseMappers.MenuSecondMapper.toMenuSecondValues(bean, companyCode, firstMenuId),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            if (result >= 0L) {
                                subscriber.onNext(bean);
                            }
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }

    /**
     * 批量插入消息
     */
    public Observable<Boolean> saveJMessages(final List<JMessageData> jMessageDatas) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // Nothing is deleted first. One true is emitted per stored message, so the
                        // number of emissions equals the number of rows written.
                        for (JMessageData bean : jMessageDatas) {
                            long result = database.insert("jmessage",
                                    DatabaseMappers.JMessageMapper.toMessageValues(bean),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            if (result >= 0) {
                                subscriber.onNext(true);
                            }
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }

    /**
     * Writes the full inspection graph in one transaction: each task, then for each stored task
     * its sub-tasks, each sub-task's pictures and each standard's items, all with
     * CONFLICT_REPLACE. flag and staffId are passed only to the task mapper.
     */
    public Observable<List<InspectionTaskData>> saveInspectionTasks(final List<InspectionTaskData> inspectionTasks, final int flag, final String staffId) {
        return Observable.create(new Observable.OnSubscribe<List<InspectionTaskData>>() {
            @Override
            public void call(Subscriber<? super List<InspectionTaskData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        if (!inspectionTasks.isEmpty()) {
                            for (InspectionTaskData log : inspectionTasks) {
                                long result = database.insert("deviceTask",
                                        DatabaseMappers.InspectionMapper.toTaskValues(log, flag, staffId),
                                        SQLiteDatabase.CONFLICT_REPLACE);
                                if (result >= 0L) {
                                    // subTaskList, picList, standardList and itemList must be
                                    // non-null, because isEmpty is called on each of them. An
                                    // empty one just skips its level.
                                    if (!log.subTaskList.isEmpty()) {
                                        for (InspectionSubTaskData bean : log.subTaskList) {//插入子任务，如果没有子任务不用插入
                                            AppLogger.debug(bean.toString());
                                            long subResult = database.insert("deviceSubTask",
                                                    DatabaseMappers.InspectionMapper.toSubTaskValues(bean, log.taskId),
                                                    SQLiteDatabase.CONFLICT_REPLACE);
                                            if (subResult >= 0L) {
                                                //插入子任务图片
                                                if (!bean.picList.isEmpty()) {
                                                    for (InspectionSubTaskPicData pic : bean.picList) {
                                                        database.insert("devicePic",
                                                                DatabaseMappers.InspectionMapper.toSubTaskPicValues(pic, bean.devId, bean.subTaskId),
                                                                SQLiteDatabase.CONFLICT_REPLACE);
                                                    }
                                                }
                                                //插入核查项目
                                                if (!bean.standardList.isEmpty()) {
                                                    for (InspectionSubTaskStandardData va : bean.standardList) {
                                                        AppLogger.debug(va.toString());

                                                        if (!va.itemList.isEmpty()) {
                                                            // Each item row carries the standard id and name
                                                            // plus the sub-task, device and task ids.
                                                            // loadDeviceStandardItems and loadWaitTasks later
                                                            // use these to regroup items by standard.
                                                            for (InspectionSubTaskItemData item : va.itemList) {
                                                                //插入具体核查类型
                                                                database.insert("deviceStandardItem", DatabaseMappers.InspectionMapper.toSubTaskItemValues(item, va.standardId, bean.subTaskId, bean.devId, va.standardName, log.taskId),
                                                                        SQLiteDatabase.CONFLICT_REPLACE);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The input list is emitted once, after every insert, whether or not
                        // individual inserts succeeded.
                        subscriber.onNext(inspectionTasks);
                        transaction.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        transaction.end();
                    }
                }
            }
        });
    }



    /**
     * Builds a plan → task → score item tree from changed detail rows (changeflag = 1), each
     * joined to its qualitytask row on taskId, company code and staff id. Rows are grouped by plan
     * id, then by task id, in cursor order. The rows need not be sorted, because each row is
     * matched by scanning the lists built so far. For example, rows (P1,T1,S1), (P1,T2,S2),
     * (P1,T1,S3) give one plan P1 with task T1 [S1,S3] and task T2 [S2]. No matching rows gives an
     * empty list.
     */
    public List<QualityChangeData> getQualityChangeData( String companyCode, String staffId, boolean isLookBase64Str) {
        AppLogger.logDebug("getQualityChangeData2.......................");

        List<QualityChangeData> changeDatas = new ArrayList<>();
        {
            // The join requires a matching task id, company code and staff id, so a detail row
            // whose task is missing from qualitytask is left out. taskState and taskTimeFlag are
            // taken from that task row.
            Cursor cursor = database.query("SELECT qualitytaskdetail.*,qualitytask.taskState,qualitytask.taskTimeFlag FROM qualitytaskdetail,qualitytask where qualitytaskdetail.taskId = qualitytask.taskId and qualitytaskdetail.companycode = qualitytask.companycode and qualitytaskdetail.staffid = qualitytask.staffid and qualitytaskdetail.companycode = ?" + " and qualitytaskdetail.staffid = ?" + " and qualitytaskdetail.changeflag = 1", companyCode, staffId);
            AppLogger.logDebug("sql------>" + "SELECT qualitytaskdetail.*,qualitytask.taskState,qualitytask.taskTimeFlag FROM qualitytaskdetail,qualitytask where qualitytaskdetail.taskId = qualitytask.taskId and qualitytaskdetail.companycode = " + companyCode + " and qualitytaskdetail.staffid = " + staffId + " and qualitytaskdetail.changeflag = 1");
            AppLogger.logDebug("cusor==null---->" + (cursor == null) + cursor.getCount());
            // 把游标移到第一项
            cursor.moveToFirst();

            // Rows are walked by hand, with moveToNext at the end of the body. The cursor is
            // closed after the loop finishes.
            while( cursor != null && !cursor.isAfterLast()){
                String planId = cursor.getString(cursor.getColumnIndex("planId"));
                String taskId = cursor.getString(cursor.getColumnIndex("taskId"));
                String scoreItemId = cursor.getString(cursor.getColumnIndex("scoreItemId"));
                String taskScoreId = cursor.getString(cursor.getColumnIndex("taskScoreId"));
                String reduceReason = cursor.getString(cursor.getColumnIndex("reduceReason"));
                String suggest = cursor.getString(cursor.getColumnIndex("suggest"));
                String currentScore = cursor.getString(cursor.getColumnIndex("currentScore"));
                String failLine = cursor.getString(cursor.getColumnIndex("failLine"));
                String flag = cursor.getString(cursor.getColumnIndex("commitflag"));
                String taskState = cursor.getString(cursor.getColumnIndex("taskState"));
                String taskTimeFlag = cursor.getString(cursor.getColumnIndex("taskTimeFlag"));

                //遍历list，QualityChangeData里面的planid是否相同
                //如果相同，判断taskid是否相同,相同，获取其对应的scoreitemlist,组装数据，添加到scoreitemlist，
                //如果不相同，重新组装QualityChangeTaskData添加到list
                //如果不同，新建QualityCheckPlanChangeData，和QualityChangeTaskData，添加到list
                if(changeDatas.size() == 0 || !hasQualityChangeByPlanId(changeDatas,planId)){

                    QualityChangeData qualityChangeData = new QualityChangeData();
                    QualityChangePlanData qualityCheckPlanChangeData = new QualityChangePlanData();
                    qualityCheckPlanChangeData.setStaffId(staffId);
                    qualityCheckPlanChangeData.setCompanyCode(companyCode);
                    qualityCheckPlanChangeData.setPlanId(planId);
                    qualityChangeData.setData(qualityCheckPlanChangeData);

                    QualityChangeScoreData scoreItem = new QualityChangeScoreData();
                    // Pictures are attached only when isLookBase64Str is set. Otherwise the score
                    // item keeps whatever picture list a new object starts with.
                    if(isLookBase64Str){
                        scoreItem.setPictureList(queryQualityChangePictures(staffId,companyCode,planId,taskId,scoreItemId, "1"));
                    }
                    scoreItem.setTaskScoreId(taskScoreId);
                    scoreItem.setScoreItemId(scoreItemId);
                    scoreItem.setReduceReason(reduceReason);
                    scoreItem.setSuggest(suggest);
                    scoreItem.setCurrentScore(currentScore);
                    scoreItem.setFailLine(failLine);
                    scoreItem.setFlag(flag);
                    List<QualityChangeScoreData> scoreItemList = new ArrayList<>();
                    scoreItemList.add(scoreItem);
                    List<QualityChangeTaskData> taskList = new ArrayList<>();
                    QualityChangeTaskData qualityChangeTaskData = new QualityChangeTaskData();
                    qualityChangeTaskData.setTaskId(taskId);
                    qualityChangeTaskData.setTaskState(taskState);
                    qualityChangeTaskData.setTaskTimeFlag(taskTimeFlag);
                    qualityChangeTaskData.setScoreItemList(scoreItemList);
                    taskList.add(qualityChangeTaskData);
                    qualityChangeData.setList(taskList);
                    changeDatas.add(qualityChangeData);
                }else {
                    // The plan is already collected, so its task list is reused. The score item
                    // either joins a task with the same id or starts a new task that is appended
                    // to that list.
                    QualityChangeData existPlanChangeData = findQualityChangeByPlanId(changeDatas,planId);
                    List<QualityChangeTaskData> taskList = existPlanChangeData.getList();
                    if(hasQualityChangeTaskById(taskList,taskId)){
                        QualityChangeTaskData existQualityChangeTask = findQualityChangeTaskById(taskList,taskId);
                        List<QualityChangeScoreData> scoreItemList = existQualityChangeTask.getScoreItemList();

                        QualityChangeScoreData scoreItem = new QualityChangeScoreData();
                        if(isLookBase64Str){
                            scoreItem.setPictureList(queryQualityChangePictures(staffId,companyCode,planId,taskId,scoreItemId, "1"));
                        }
                        scoreItem.setTaskScoreId(taskScoreId);
                        scoreItem.setScoreItemId(scoreItemId);
                        scoreItem.setReduceReason(reduceReason);
                        scoreItem.setSuggest(suggest);
                        scoreItem.setCurrentScore(currentScore);
                        scoreItem.setFailLine(failLine);
                        scoreItem.setFlag(flag);
                        scoreItemList.add(scoreItem);

                    }else {

                        List<QualityChangeScoreData> scoreItemList = new ArrayList<>();
                        QualityChangeScoreData scoreItem = new QualityChangeScoreData();
                        if(isLookBase64Str){
                            scoreItem.setPictureList(queryQualityChangePictures(staffId,companyCode,planId,taskId,scoreItemId, "1"));
                        }
                        scoreItem.setTaskScoreId(taskScoreId);
                        scoreItem.setScoreItemId(scoreItemId);
                        scoreItem.setReduceReason(reduceReason);
                        scoreItem.setSuggest(suggest);
                        scoreItem.setCurrentScore(currentScore);
                        scoreItem.setFailLine(failLine);
                        scoreItem.setFlag(flag);
                        scoreItemList.add(scoreItem);
                        QualityChangeTaskData qualityChangeTaskData = new QualityChangeTaskData();
                        qualityChangeTaskData.setTaskId(taskId);
                        qualityChangeTaskData.setTaskState(taskState);
                        qualityChangeTaskData.setTaskTimeFlag(taskTimeFlag);
                        qualityChangeTaskData.setScoreItemList(scoreItemList);
                        taskList.add(qualityChangeTaskData);
                    }
                }
                cursor.moveToNext();
            }
            AppLogger.logDebug("changeDatas.size----->" + changeDatas.size());
            AppLogger.logDebug("changeDatas.tojson----->" + new Gson().toJson(changeDatas));
            //关闭cursor
            cursor.close();
        }
        return changeDatas;
    }

    public Observable<List<MeterReadDetailSynInfo>> queryUnsyncedMeterReadDetails() {
        // Live list of unsynchronized detail rows. Any write to meterreadtaskdetail through this
        // database, such as updateMeterReadDetailState or submitMeterReading, makes it emit again.
        String sql = "select * from meterreadtaskdetail where synchronization=0";
        Observable<List<MeterReadDetailSynInfo>> observable = database.createQuery("meterreadtaskdetail", sql)
                .mapToList(new Func1<Cursor, MeterReadDetailSynInfo>() {
                    @Override
                    public MeterReadDetailSynInfo call(Cursor cursor) {
                        return DatabaseMappers.MeterReadDetailMapper.readMeterDetailSynInfo(cursor);
                    }
                });
        return observable;
    }

    public Observable<List<ServiceControlWhiteNodeData>> queryWhiteNodes(final int page, final String companyCode, final String userId) {
        // Ten nodes per 1-based page, highest id first: page 2 reads rows 11 to 20. The offset is
        // fixed when the method is called.
        final String sql = "SELECT * FROM whiteNode WHERE  companyCode = ? AND userId = ? ORDER BY id DESC LIMIT " + 10 + " OFFSET " + (page * 10 - 10);

        return Observable.create(new Observable.OnSubscribe<List<ServiceControlWhiteNodeData>>() {
            @Override
            public void call(Subscriber<? super List<ServiceControlWhiteNodeData>> subscriber) {
                List<ServiceControlWhiteNodeData> nodes = new ArrayList<>();
                Cursor cursor = database.query(sql, companyCode, userId);
                try {
                    while (cursor.moveToNext()) {
                        ServiceControlWhiteNodeData node = DatabaseMappers.ServiceWhiteNodeMapper.readWhiteNode(cursor);
                        nodes.add(node);
                    }
                    subscriber.onNext(nodes);
                } finally {
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });
    }

    public Observable<QualityRectifyDetailData> updateQualityRectifyDetailFlag(QualityRectifyDetailData data, final String staffId
            , final String companyCode, final String taskId, final String taskScoreId) {
        AppLogger.logDebug("修改品质核查整改任务详情------->-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----taskId---->" + taskId);

        // Copied into a final local so that the anonymous OnSubscribe can capture a parameter that
        // is not declared final.
        final QualityRectifyDetailData rectifyDetail = data;
        return Observable.create(new Observable.OnSubscribe<QualityRectifyDetailData>() {
            @Override public void call(Subscriber<? super QualityRectifyDetailData> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    final ContentValues values = DatabaseMappers.RectifyDetailMapper.toRectifyDetailFlagValues(rectifyDetail);
                    // Uses the same key and mapper values as updateQualityRectifyDetail: one
                    // detail row chosen by company, staff, task score id and task id.
                    int rowNum = database.update("qualityrectifydetail", values,
                            "companycode = ? and staffid = ? and taskScoreId = ? and taskId = ? ",
                            companyCode, staffId, taskScoreId, taskId);
                    // 获取到了更新的行数
                    if (rowNum >= 0) subscriber.onNext(rectifyDetail);
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    /** Deletes the first-level menus stored for the company. */
    public int deleteFirstMenus(String companyCode) {
        // Runs immediately, outside any transaction, and returns the number of rows removed, 0
        // when the company had none.
        return database.delete("menufirst", "companycode = ?", companyCode);
    }

    /** Deletes the second-level menus stored for the company. */
    public int deleteSecondMenus(String companyCode) {
        return database.delete("menusecond", "companycode = ?", companyCode);
    }

    /** Deletes the menu rights stored for the staff. */
    public int deleteMenuRoles(String staffId) {
        // Only staff id filters, so that staff id's rights are removed under every company code
        // and role flag.
        return database.delete("menusecondrole", "staffid = ?", staffId);
    }

    public Observable<List<MenuList>> queryFirstMenus(final String companyCode) {

        return Observable.create(new Observable.OnSubscribe<List<MenuList>>() {
            @Override
            public void call(Subscriber<? super List<MenuList>> subscriber) {
                List<MenuList> nodes = new ArrayList<>();
                // Ordered by menusort so the menus appear in their stored order. Each row is
                // wrapped in a new MenuList.
                String sql = "SELECT * FROM menufirst where companycode = ? order by menusort";
                Cursor cursor = database.query(sql, companyCode);
                try {
                    while (cursor.moveToNext()) {
                        MenuList menuList = new MenuList(DatabaseMappers.MenuListMapper.readMenuList(cursor));
                        nodes.add(menuList);
                    }
                    subscriber.onNext(nodes);
                } finally {
                    cursor.close();

                }
                subscriber.onCompleted();
            }
        });
    }

    public Observable<List<MenuSecond>> querySecondMenus(final String companyCode, final String firstMenuId) {

        return Observable.create(new Observable.OnSubscribe<List<MenuSecond>>() {
            @Override
            public void call(Subscriber<? super List<MenuSecond>> subscriber) {
                List<MenuSecond> nodes = new ArrayList<>();
                // Reads only the children of one first-level menu, in menusort order;
                // saveMenuSeconds replaces exactly this set.
                String sql = "SELECT * FROM menusecond where companycode = ? and firstmenuid = ?"
                        + " order by menusort";
                Cursor cursor = database.query(sql, companyCode, firstMenuId);
                try {
                    while (cursor.moveToNext()) {
                        MenuSecond menuSecond = new MenuSecond(DatabaseMappers.MenuSecondMapper.readMenuSecond(cursor));
                        nodes.add(menuSecond);
                    }
                    subscriber.onNext(nodes);
                } finally {
                    cursor.close();

                }
                subscriber.onCompleted();
            }
        });
    }

    public Observable<List<QualityCheckTaskData>> queryQualityCheckTasks(String staffId, String companyCode, String planId) {
        // Live query over one plan's tasks. updateQualityCheckTask and saveQualityCheckTasks write
        // to qualitytask and so trigger a new list.
        return database.createQuery("qualitytask", "SELECT * FROM qualitytask where companycode = ?" + " and staffid = ?" + " and planId = ?", companyCode, staffId, planId)
                .mapToList(new Func1<Cursor, QualityCheckTaskData>() {
                    @Override public QualityCheckTaskData call(Cursor cursor) {
                        return new QualityCheckTaskData(DatabaseMappers.CheckTaskMapper.readCheckTask(cursor));
                    }
                });
    }

    /**
     * The two queries run, and their cursors close, as soon as this method is called. The returned
     * Observable only hands over the list built here, the same list instance on every
     * subscription.
     */
    public Observable<List<MeterReadDetailInfo>> queryMeterReadDetails(final String taskId,final String buildCode, final String unitCode, final String unitName) {

        // checkState 0 rows fill the first entry and checkState 1 rows fill the second, so the
        // result holds exactly two entries even when both sub-lists are empty.
        String sql1 = "select * from meterreadtaskdetail where taskid=?" + " and buildcode=?" + " and checkState=0"
                + " and unitcode=?";
        String sql2 = "select * from meterreadtaskdetail where taskid=?" + " and buildcode=?" + " and checkState=1"
                + " and unitcode=?";
        final Cursor cursor1 = database.query(sql1, taskId, buildCode, unitCode);
        final Cursor cursor2 = database.query(sql2, taskId, buildCode, unitCode);
        final List<MeterReadDetailInfo> nodes = new ArrayList<>();
        final MeterReadDetailInfo info1 = new MeterReadDetailInfo();
        final MeterReadDetailInfo info2 = new MeterReadDetailInfo();
        nodes.add(info1);
        nodes.add(info2);
        final List<MeterReadDetailSubList> list1 = new ArrayList<>();
        final List<MeterReadDetailSubList> list2 = new ArrayList<>();
        info1.setSubList(list1);
        info2.setSubList(list2);
        // Both entries share this one subData object. It carries the unit code and name passed in,
        // not values read from rows.
        final MeterReadDetailSubData subData = new MeterReadDetailSubData();
        subData.unitCode = unitCode;
        subData.unitName = unitName;
        info1.setSubData(subData);
        info2.setSubData(subData);

        if (cursor1.moveToFirst()) {
            do {
                MeterReadDetailSubList item = DatabaseMappers.MeterReadDetailMapper.readMeterDetailSubList(cursor1);
                list1.add(item);
            } while (cursor1.moveToNext());
        }
        if (cursor2.moveToFirst()) {
            do {
                MeterReadDetailSubList item = DatabaseMappers.MeterReadDetailMapper.readMeterDetailSubList(cursor2);
                list2.add(item);
            } while (cursor2.moveToNext());
        }
        cursor1.close();
        cursor2.close();

        return Observable.create(new Observable.OnSubscribe<List<MeterReadDetailInfo>>() {
            @Override
            public void call(Subscriber<? super List<MeterReadDetailInfo>> subscriber) {
                BriteDatabase.Transaction transaction = database.newTransaction();
                subscriber.onNext(nodes);
                subscriber.onCompleted();
                transaction.end();
            }
        });
    }

    public Observable<List<ServiceControlContactsListData>> saveContacts(final String companyCode, final String staffId,
            final List<ServiceControlContactsListData> data) {
        final List<ServiceControlContactsListData> nodes = data;

        return Observable.create(new Observable.OnSubscribe<List<ServiceControlContactsListData>>() {
            @Override
            public void call(Subscriber<? super List<ServiceControlContactsListData>> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    // Nothing is deleted first. Each contact is inserted with staffId and
                    // companyCode, and the given list is emitted once.
                    if (!nodes.isEmpty()) {
                        for (ServiceControlContactsListData node : nodes) {
                            final ContentValues values = DatabaseMappers.ServiceContactsMapper.toContactsValues(node, staffId, companyCode);
                            database.insert("recordContact", values, SQLiteDatabase.CONFLICT_REPLACE);
                        }
                    }
                    subscriber.onNext(nodes);
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    public Observable<MenuList> saveMenuList(final Collection<MenuList> menuLists, final String companyCode) {
        AppLogger.logDebug("setMenuList.............");

        return Observable.create(new Observable.OnSubscribe<MenuList>() {
            @Override
            public void call(Subscriber<? super MenuList> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    // The company's old first-level menus are deleted inside the transaction, so
                    // the inserts that follow form the complete new set. Each stored menu is
                    // emitted.
                    database.delete("menufirst", "companycode = ?", companyCode);
                    AppLogger.logDebug("menuLists------>" + menuLists.size());
                    for (MenuList item : menuLists) {
                        final ContentValues values = DatabaseMappers.MenuListMapper.toMenuListValues(item, companyCode);
                        long result = database.insert("menufirst", values, SQLiteDatabase.CONFLICT_REPLACE);
                        AppLogger.logDebug("result----->" + result);
                        if (result >= 0) subscriber.onNext(item);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    public Observable<Boolean> saveOrderDetailSteps(List<OrderDetailStepData> data, final String repairId) {

        final List<OrderDetailStepData> nodes = data;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                // Clearing all steps of the repair id inside the transaction makes the given list
                // the complete step set once it commits.
                database.delete("gditemstep", "repairid=? ", repairId);
                try {
                    for (OrderDetailStepData item : nodes) {
                        final ContentValues values = DatabaseMappers.OrderDetailStepMapper.toStepValues(item, repairId);
                        long result = database.insert("gditemstep", values, SQLiteDatabase.CONFLICT_REPLACE);
                        if (result >= 0) subscriber.onNext(true);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    public Observable<Boolean> saveMeterReadUnits(List<MeterReadUnitInfo> data, String taskId, String buildCode) {

        final List<MeterReadUnitInfo> nodes = data;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                // Replaces the units of one task and building. The delete matches buildingcode,
                // the same column loadMeterReadUnits filters on.
                database.delete("meterreadtaskunit", "taskid=? and buildingcode=?", taskId, buildCode);
                try {
                    for (MeterReadUnitInfo item : nodes) {
                        final ContentValues values = DatabaseMappers.MeterReadUnitMapper.toMeterUnitValues(item, taskId, buildCode);
                        long result = database.insert("meterreadtaskunit", values, SQLiteDatabase.CONFLICT_REPLACE);
                        if (result >= 0) subscriber.onNext(true);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    public Observable<QualityCheckTaskScoreData> saveQualityCheckTaskScores(List<QualityCheckTaskScoreData> data, final String staffId
            , final String companyCode, final String planId, final String taskId) {
        // data.size() is read when the method is called, so a null list throws then, before the
        // Observable exists.
        AppLogger.logDebug("保存品质核查任务详情---qualityCheckTaskScoreDatas.size---->" + data.size()+ "-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----planId,taskId---->"  + planId + "," + taskId);

        final List<QualityCheckTaskScoreData> nodes = data;
        return Observable.create(new Observable.OnSubscribe<QualityCheckTaskScoreData>() {
            @Override public void call(Subscriber<? super QualityCheckTaskScoreData> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    // All score items of this task are deleted first, so the committed rows are
                    // exactly the given list.
                    database.delete("qualitytaskdetail", "companycode = ? and staffid = ? and planId = ? and taskId = ? ", companyCode, staffId, planId, taskId);
                    for (QualityCheckTaskScoreData item : nodes) {
                        final ContentValues values = DatabaseMappers.CheckTaskScoreMapper.toCheckScoreValues(item, companyCode, staffId, planId, taskId);
                        long result = database.insert("qualitytaskdetail", values, SQLiteDatabase.CONFLICT_REPLACE);
                        if (result >= 0) subscriber.onNext(item);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    public int countChangedQualityDetails(String companyCode, String staffId, String planId){
        try {
            // Counts the changeflag 1 detail rows of one plan. Any exception is caught and turned
            // into -1, so callers can tell a failure from zero.
            Cursor cursor = database.query("SELECT *  FROM qualitytaskdetail where companycode = ?" + " and staffid = ?" + " and planId = ?" + " and changeflag = 1", companyCode, staffId, planId);
            AppLogger.logDebug("cusor==null---->" + (cursor == null) + cursor.getCount());
            int count = 0;
            if (cursor != null) count = cursor.getCount();
            //关闭cursor
            cursor.close();
            return count;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Binding order follows the placeholders, so pictureType is passed before scoreItemId. Rows
     * whose pictureUrl contains "http" are skipped and only the others are returned. A null
     * pictureUrl throws a NullPointerException.
     */
    public List<QualityChangePictureData> queryQualityChangePictures(String staffId, String companyCode, String planId, String taskId, String scoreItemId, String pictureType) {
        List<QualityChangePictureData> qualityChangePictures = new ArrayList<>();
        {
            // The change-data builders call this with type "1". Rows are read in table order.
            Cursor cursor = database.query("SELECT * FROM qualitytaskdetailpicture where companycode = ?" + " and staffid = ?" + " and planId = ?" + " and taskId = ?" + " and type = ?" + " and scoreItemId = ?", companyCode, staffId, planId, taskId, pictureType, scoreItemId);
            cursor.moveToFirst();
            while (cursor != null && !cursor.isAfterLast()) {
                String picture = cursor.getString(cursor.getColumnIndex("pictureUrl"));
                // 只取本地图片，已上传的网络图片跳过
                if(!picture.contains("http")) {
                    QualityChangePictureData qualityChangePictureData = new QualityChangePictureData();
                    qualityChangePictureData.setPictureUrl(cursor.getString(cursor.getColumnIndex("pictureUrl")));
                    qualityChangePictureData.setPictureSmallUrl(cursor.getString(cursor.getColumnIndex("pictureSmallUrl")));
                    qualityChangePictures.add(qualityChangePictureData);
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        return qualityChangePictures;
    }

    public Observable<List<HashMap<String, String>>> queryPhoneRecords() {

        return Observable.create(new Observable.OnSubscribe<List<HashMap<String, String>>>() {
            @Override
            public void call(Subscriber<? super List<HashMap<String, String>>> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                List<HashMap<String, String>> nodes = new ArrayList<>();
                // Reads the ten newest records by id, with no filter on company or staff. Each row
                // becomes a map built by the mapper.
                String sql = "SELECT * FROM phoneRecord ORDER BY id DESC LIMIT " + 10 + " OFFSET " + 0;
                Cursor cursor = database.query(sql);

                while (cursor.moveToNext()) {

                    HashMap<String, String> recordMap = DatabaseMappers.CallRecordMapper.readCallRecordMap(cursor);
                    nodes.add(recordMap);
                }
                subscriber.onNext(nodes);
                cursor.close();
                subscriber.onCompleted();
            }
        });
    }

    public Observable<Boolean> clearPropertyNoticeFlags(String noticeType) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    final ContentValues values = DatabaseMappers.PropertyNoticeMapper.toReadStateValues();
                    // Applies the read-state values to every notice of this type, for every staff
                    // member. true is emitted even when none matched.
                    int rowNum = database.update("propertynotice", values, "noticeType = ?", noticeType);
                    // 获取到了更新的行数
                    if (rowNum >= 0) subscriber.onNext(true);
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    public Observable<Boolean> updateMeterReadDetailState(String taskId, String meterId, String unitCode, String buildCode) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    final ContentValues values = DatabaseMappers.MeterReadDetailMapper.toMeterDetailSyncValues("1", unitCode, buildCode);
                    // Only task id and meter id choose the row. unitCode and buildCode go into the
                    // written values, not the filter.
                    String where = "taskid = ? and meterid = ?";
                    int rowNum = database.update("meterreadtaskdetail", values, where, taskId, meterId);
                    // 获取到了更新的行数
                    if (rowNum >= 0) subscriber.onNext(true);
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }


    /**
     * 保存 白名单 节点
     */
    public Observable<List<ServiceControlWhiteNodeData>> saveWhiteNodes(final String companyCode, final String staffId,
                                                                              final List<ServiceControlWhiteNodeData> nodes) {
        return Observable.create(new Observable.OnSubscribe<List<ServiceControlWhiteNodeData>>() {
            @Override
            public void call(Subscriber<? super List<ServiceControlWhiteNodeData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction tran = database.newTransaction();
                    try {
                        // An empty list skips the inserts but is still emitted and committed;
                        // nothing is deleted beforehand.
                        if (!nodes.isEmpty()) {
                            for (ServiceControlWhiteNodeData n : nodes) {
                                database.insert("whiteNode",
                                        DatabaseMappers.ServiceWhiteNodeMapper.toWhiteNodeValues(n, staffId, companyCode), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }
                        subscriber.onNext(nodes);
                        tran.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        tran.end();
                    }
                }
            }
        });
    }

    /**
     * 抄表 任务
     */
    public Observable<Boolean> saveMeterReadTasks(List<MeterReadTaskInfo> meterReadTasks,
                                                  String staffId, String companyCode) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction tran = database.newTransaction();
                    // The staff's tasks for the company are deleted first, matching staffId
                    // against the staffcode column. The new list is then inserted.
                    database.delete("meterreadtask",
                            "staffcode=? and companyCode=?", new String[]{staffId, companyCode});
                    try {
                        for (MeterReadTaskInfo m : meterReadTasks) {
                            long res = database.insert("meterreadtask",
                                    DatabaseMappers.MeterReadTaskMapper.toMeterTaskValues(m, staffId, companyCode),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            if (res >= 0) subscriber.onNext(true);
                        }
                        tran.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        tran.end();
                    }
                }
            }
        });
    }

    /**
     * 保存综合通知
     */
    public Observable<Boolean> savePropertyNotices(final List<PropertyNoticeListData> noticeData,
                                                   final String userId, final String staffCode,
                                                   final String companyCode, final String type) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction tran = database.newTransaction();
                    try {
                        // Every notice of this type is deleted for all staff. Each input notice is
                        // then stamped with userId and staffCode, so the caller's objects are
                        // changed in place.
                        database.delete("propertynotice",
                                "noticeType=?", type);

                        for (PropertyNoticeListData msg : noticeData) {
                            msg.setUserId(userId);
                            // staffCode goes into the notice's staffId field through setStaffId.
                            msg.setStaffId(staffCode);
                            long r = database.insert("propertynotice",
                                    DatabaseMappers.PropertyNoticeMapper.toNoticeValues(msg, companyCode),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            if (r >= 0) subscriber.onNext(true);
                        }
                        tran.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        tran.end();
                    }
                }
            }
        });
    }

    /**
     * 删除品质核查所有计划任务和打分项
     */
    public boolean deleteQualityPlan(String staffId,String companyCode){
        AppLogger.debug("删除品质核查所有计划任务和打分项-----companyCode----->" + companyCode+"------staffId----------->"+staffId);
        // The four quality check tables are cleared for the company and staff, plan rows first,
        // and each delete commits by itself. Only the plan count decides the result: true when at
        // least one plan row was removed.
        int deletePlan = database.delete("qualityplan", "companycode = ? and staffid = ? ",new String[] {companyCode,staffId});
        database.delete("qualitytask", "companycode = ? and staffid = ? ",new String[] {companyCode,staffId});
        database.delete("qualitytaskdetail", "companycode = ? and staffid = ? ",new String[] {companyCode,staffId});
        database.delete("qualitytaskdetailpicture", "companycode = ? and staffid = ? ",new String[] {companyCode,staffId});

        return (deletePlan > 0);
    }

    /**
     * 删除品质核查 整改 本地存储的照片
     */
    public boolean deleteLocalRectifyPictures(String staffId,String companyCode,String taskId,String taskScoreId,String type){
        int deletePlan =0;
            {
                String asql = "select * from qualityrectifydetailpicture where companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ";
                Cursor cursor = database.query(asql, new String[] {companyCode,staffId,taskId,type,taskScoreId});
                cursor.moveToFirst();
                while(cursor != null && !cursor.isAfterLast()){
                    String pictureUrl = cursor.getString(cursor.getColumnIndex("pictureUrl"));
                    // Only rows whose pictureUrl contains "/storage" are deleted, each by its full
                    // key plus that URL; other pictures stay. The result is true when at least one
                    // row was removed.
                    if (pictureUrl.contains("/storage")){
                        int count = database.delete("qualityrectifydetailpicture", "companycode = ? and staffid = ? and type = ? and taskId = ? and taskscoreid = ? and pictureUrl = ?",new String[] {companyCode,staffId,type,taskId,taskScoreId,pictureUrl});
                        if (count > 0){
                            deletePlan++;
                        }
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
            return deletePlan > 0 ;
    }
    /**
     * 查询品质核查所有子任务数量
     */
    public int getChangedTaskDetailCount(String companyCode,String staffId){
        int resultCount = 0;
        try {
            // Counts changed detail rows across all plans of the staff. An exception gives -1
            // instead of a count.
            String asql = "SELECT *  FROM qualitytaskdetail where companycode = ? and staffid = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId);
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();

        } catch (Exception e){
            resultCount = -1;
        }
        return resultCount;
    }

    /**
     * 查询品质核查计划下所有子任务照片数量
     */
    public int getChangedTaskPictureCount(String companyCode,String staffId,String planId){
        int resultCount = 0;
        {
            // Counts the changed pictures of one plan. Unlike the counters wrapped in try, a query
            // failure here propagates to the caller.
            String asql = "SELECT *  FROM qualitytaskdetailpicture where companycode = ? and staffid = ? and planId = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId, planId);
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();

        }
        return resultCount;
    }

    /**
     * 获取最新一条 推送 消息
     */
    public Observable<JMessageData> getLatestJMessage(String staffId) {
        // limit 0,1 means offset 0, count 1, so only the message with the highest id for this
        // staff is read. The stream re-runs after writes to jmessage.
        String sql = "SELECT  * from  jmessage WHERE staffId=? order by id desc  limit 0,1";
        return database.createQuery("jmessage", sql, staffId)
                .mapToOne(new Func1<Cursor, JMessageData>() {
                    @Override
                    public JMessageData call(Cursor c) {
                        return DatabaseMappers.JMessageMapper.readMessage(c);
                    }
                });
    }

    /**
     * 根据页码来读取本地的工单数据
     */
    public Observable<List<OrderListresultData>> getGdListPage(final String staffId, final String companyCode, final String type,
                                                               final String page, final String num, final String state) {
        return Observable.create(new Observable.OnSubscribe<List<OrderListresultData>>() {
            @Override
            public void call(Subscriber<? super List<OrderListresultData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction tran = database.newTransaction();
                    List<OrderListresultData> gdList = new ArrayList<>();
                    String asql = "";
                    String sql;
                    // state "1" selects repairstate 2, 3 or 4, "2" selects 5 or 6, "3" selects 1,
                    // "4" (assigned; the table keeps no handler) any but 1, and "5" the important
                    // orders. Any other value adds no state filter.
                    switch (state) {
                        case "1":
                            asql = " and (repairstate=2 or repairstate=3 or repairstate=4)";
                            break;
                        case "2":
                            asql = " and (repairstate=5 or repairstate=6)";
                            break;
                        case "3":
                            asql = " and repairstate=1";
                            break;
                        case "4":
                            asql = " and repairstate<>1";
                            break;
                        case "5":
                            asql = " and importantFlag='1'";
                            break;
                    }
                    // state must be non-null, because switching on a null String throws. Page "2"
                    // gives OFFSET 10, and a non-numeric page throws NumberFormatException on
                    // subscribe.
                    int pageNum = Integer.valueOf(page);
                    sql = "select * from gdList where staffId= ? and companyCode=?"
                            + " and type=?" + asql +" order by repairdate DESC  limit 10 OFFSET " + (((pageNum * 10) - 10));
                    Log.i("Presenter", "readGdListFromDb sql= " + sql);
                    Cursor cursor = database.query(sql, staffId, companyCode, type);
                    try {
                        while (cursor.moveToNext()) {
                            gdList.add(DatabaseMappers.RepairListMapper.readRepairList(cursor));
                        }
                        subscriber.onNext(gdList);
                    } finally {
                        cursor.close();
                        // Only reads happen inside this transaction, so ending it without
                        // markSuccessful discards nothing.
                        tran.end();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 抄表 任务项目
     */
    public Observable<Boolean> saveMeterReadTaskItems(final List<MeterReadTaskItemInfo> meterReadTaskItems,
                                                      final String taskid, final String taskStatus) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction tran = database.newTransaction();
                    // Items are replaced per task id and task status, so items stored under
                    // another status for the same task remain.
                    database.delete("meterreadtaskitem",
                            "taskid=? and taskstatus=?", new String[]{taskid, taskStatus});
                    try {
                        for (MeterReadTaskItemInfo m : meterReadTaskItems) {
                            long res = database.insert("meterreadtaskitem",
                                    DatabaseMappers.MeterReadTaskItemMapper.toMeterTaskItemValues(m, taskid, taskStatus),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            if (res >= 0) subscriber.onNext(true);
                        }
                        tran.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        tran.end();
                    }
                }
            }
        });
    }

    /**
     * 抄表 表项详情
     */
    public Observable<Boolean> saveMeterReadDetails(final List<MeterReadDetailInfo> taskDetails,
                                                    final String taskId, final String buildCode,
                                                    final String unitCode, final String staffId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction tran = database.newTransaction();
                    // The delete covers task, building and unit. Every sub-list entry of every
                    // info is then inserted as one flat set of rows, with one true per stored row.
                    database.delete("meterreadtaskdetail",
                            "taskid=? and buildcode=? and unitcode=?",
                            new String[]{taskId, buildCode, unitCode});

                    try {
                        for (MeterReadDetailInfo depart : taskDetails) {
                            List<MeterReadDetailSubList> subLists = depart.getSubList();
                            for (MeterReadDetailSubList d : subLists) {
                                long res = database.insert("meterreadtaskdetail",
                                        DatabaseMappers.MeterReadDetailMapper.toMeterDetailValues(d, taskId, buildCode, unitCode, staffId),
                                        SQLiteDatabase.CONFLICT_REPLACE);
                                if (res >= 0) subscriber.onNext(true);
                            }
                        }
                        tran.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        tran.end();
                    }
                }
            }
        });
    }

    public boolean updateSubTaskPicture(String taskId, String newPictureUrl,String propertyCompanyId,String oldpicUrl){

        ContentValues values = new ContentValues();
        values.put("picId",propertyCompanyId);
        values.put("picUrl", newPictureUrl);
        values.put("picName", "");
        // The taskId argument is matched against subTaskID, and the picture is found by a picName
        // equal to oldpicUrl. The new URL and id are written and picName is blanked, so repeating
        // the call with the same old value matches nothing.
        int rows = database.update("devicePic", values,"subTaskID = ? AND picName = ?", new String[]{taskId, oldpicUrl});

        return rows>0;
    }

    /**
     * 删除品质核查 整改 本地照片
     */
    public boolean deleteRectifyPicture(String staffId,String companyCode,String taskId,String taskScoreId,String pictureUrl){
      Boolean is_delete = true;
        // type is not part of the filter, so a matching pictureUrl is removed under every picture
        // type of the task score item.
        int deletePlan = database.delete("qualityrectifydetailpicture", "companycode = ? and staffid = ? and taskId = ? and taskscoreid = ? and pictureUrl = ?",new String[] {companyCode,staffId,taskId,taskScoreId,pictureUrl});
        if (deletePlan > 0){
            AppLogger.debug("删除图片成功");
        } else {
            is_delete = false;
        }
        return is_delete;
    }

    /**
     * 查询品质核查所有子任务照片数量
     */
    public int countChangedPictures(String companyCode,String staffId){
        int resultCount = 0;
        try {
            // Counts changed pictures over all plans of the staff. A failure is reported as -1.
            String asql = "SELECT *  FROM qualitytaskdetailpicture where companycode = ? and staffid = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId);
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();

        } catch (Exception e){
            resultCount = -1;
        }
        return resultCount;
    }

    /**
     * 获取未读取 的 推送消息 的 数量
     */
    public Observable<Integer> getUnreadMessageCount(String staffId) {
        return  Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                if (!subscriber.isUnsubscribed()){
                    BriteDatabase.Transaction tran = database.newTransaction();
                    String  sql = "SELECT COUNT(*) FROM  jmessage WHERE staffId=? and isCheck=0 ";
                    Cursor c =  database.query(sql, staffId);
                    try{
                        // COUNT(*) returns one row, so one value is emitted per subscription. It
                        // is a snapshot and does not update when messages change.
                        if (c.moveToFirst()) {
                            subscriber.onNext(c.getInt(0));
                        }
                    }finally {
                        c.close();
                        tran.end();
                    }
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * 获取所有未完成的品质核查整改
     */
    public Observable<List<QualityRectifyData>> getUnfinishedRectifies(String staffId, String companyCode, String page) {
        return Observable.create(new Observable.OnSubscribe<List<QualityRectifyData>>() {
            @Override
            public void call(Subscriber<? super List<QualityRectifyData>> subscriber) {
                List<QualityRectifyData> rectifyList = new ArrayList<>();

                String sql;
                // Page "2" gives OFFSET 10. Any value other than "0" must be numeric.
                if ("0".equals(page)) {
                    // 查询所有未完成整改通知
                    sql = "SELECT * FROM qualityrectify" +
                            " where finishflag = 0 and companycode = ? and staffid = ?" +
                            " order by taskId DESC";
                }  else {
                    // 根据每页最多10条记录分页查询
                    sql = "SELECT * FROM qualityrectify" +
                            " where finishflag = 0 and companycode = ? and staffid = ?" +
                            " order by taskId DESC" + " LIMIT 10 OFFSET " + (((Integer.valueOf(page) * 10) - 10));
                }

                Cursor cursor = database.query(sql, companyCode, staffId);
                try {
                    while (cursor.moveToNext()) {
                        rectifyList.add(DatabaseMappers.RectifyMapper.readRectify(cursor));
                    }
                    subscriber.onNext(rectifyList);
                }  finally{
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });

    }

    /**
     * 提交抄表结果
     */
    public Observable<MeterReadCommitInfo> submitMeterReading(final String taskid, final String meterId,
                                                               final String readDegree, final String readTime,
                                                               final String readPicUrl) {
        return Observable.create(new Observable.OnSubscribe<MeterReadCommitInfo>() {
            @Override
            public void call(Subscriber<? super MeterReadCommitInfo> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction tran = database.newTransaction();
                    try {
                        long res = database.update("meterreadtaskdetail",
                                DatabaseMappers.MeterReadDetailMapper.toMeterDetailUpdateValues(readDegree, readTime, readPicUrl),
                                "taskid = ? and meterid = ? ", new String[]{taskid, meterId});
                        // After the update, the row is read back so the subscriber gets the stored
                        // values. With no matching row nothing is emitted, though the stream still
                        // completes.
                        if (res >= 0) {
                            String sql = "select * from meterreadtaskdetail" +
                                    " where taskid=? and meterid=?";
                            Cursor cursor = database.query(sql, taskid, meterId);
                            if (cursor.moveToFirst()) {
                                subscriber.onNext(DatabaseMappers.MeterReadDetailMapper.readMeterCommitInfo(cursor));
                            }
                            cursor.close();
                        }
                        tran.markSuccessful();
                        subscriber.onCompleted();
                    } finally {
                        tran.end();
                    }
                }
            }
        });
    }

    /**
     * 查询滞后抄表项目
     */
    public Observable<List<MeterReadTaskItemInfo>> getLateMeterReadItems(String taskId) {
        String sql = "select * from meterreadtasklate" +
                " where taskId=? order by _id limit 0,3;";
        return database.createQuery("meterreadtasklate", sql, taskId)
                .mapToList(new Func1<Cursor, MeterReadTaskItemInfo>() {
            @Override
            public MeterReadTaskItemInfo call(Cursor cursor) {
                return DatabaseMappers.MeterReadItemSummaryMapper.readMeterItemSummary(cursor);
            }
        });
    }

    /**
     * 本地加载品质核查图片数据
     */
    public Observable<Map<String,List<QualityChangeTaskData>>> loadQualityChangeTasks(String companyCode, String staffId){
        // Observable form of getQualityChangePictureMap: changed check pictures grouped by plan,
        // task and score item, built on subscription.
        AppLogger.debug("getQualityChangePicture.......................");
        return Observable.create(new Observable.OnSubscribe<Map<String,List<QualityChangeTaskData>>>() {
            @Override
            public void call(Subscriber<? super Map<String,List<QualityChangeTaskData>>> subscriber) {
                if (!subscriber.isUnsubscribed()){
                    Map<String,List<QualityChangeTaskData>> listMap = new HashMap<>();
                    try {
                        // 查询已修改的照片及其对应打分项的 taskScoreId
                        String asql= "SELECT qualitytaskdetailpicture.*, qualitytaskdetail.taskScoreId "
                                +"FROM qualitytaskdetailpicture,qualitytaskdetail"
                                + " where qualitytaskdetailpicture.changeflag = 1"
                                + " and qualitytaskdetailpicture.scoreItemId = qualitytaskdetail.scoreItemId"
                                + " and qualitytaskdetailpicture.taskId = qualitytaskdetail.taskId"
                                + " and qualitytaskdetailpicture.planId = qualitytaskdetail.planId"
                                + " and qualitytaskdetailpicture.companycode = qualitytaskdetail.companycode"
                                + " and qualitytaskdetailpicture.staffid = qualitytaskdetail.staffid"
                                + " and qualitytaskdetailpicture.companycode = ? and qualitytaskdetailpicture.staffid = ?";
                        Cursor cusor = database.query(asql, companyCode, staffId);
                        AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
                        cusor.moveToFirst();
                        while (cusor != null && !cusor.isAfterLast()) {
                            String planId = cusor.getString(cusor.getColumnIndex("planId"));
                            String taskId = cusor.getString(cusor.getColumnIndex("taskId"));
                            String scoreItemId = cusor.getString(cusor.getColumnIndex("scoreItemId"));
                            String taskScoreId = cusor.getString(cusor.getColumnIndex("taskScoreId"));
                            String picUrl = cusor.getString(cusor.getColumnIndex("pictureUrl"));
                            String pictureSmallUrl = cusor.getString(cusor.getColumnIndex("pictureSmallUrl"));
                            AppLogger.debug("planId--->"+planId+"---taskId--->"+taskId+"---scoreItemId--->"+scoreItemId
                            +"---taskScoreId--->"+taskScoreId+"---picUrl--->"+picUrl);

                            // 先寻找 PlanId 对应 的 List
                            List<QualityChangeTaskData> taskList ;
                            // Plan entries are created on demand, so each plan id maps to one task
                            // list. Example: rows (P1,T1,S1,a), (P1,T1,S1,b) and (P1,T2,S2,c) give
                            // P1 → [T1: S1 [a,b], T2: S2 [c]].
                            if (listMap.containsKey(planId)) {
                                taskList = listMap.get(planId);
                            }else {
                                taskList = new ArrayList<>();
                                listMap.put(planId,taskList);
                            }

                            //再从查询是否存在 该 TaskData
                            if (taskList.size() == 0 || !hasQualityChangeTaskById(taskList,taskId)){
                                List<QualityChangePictureData> picturesList = new ArrayList<>();
                                QualityChangePictureData pictureData = new QualityChangePictureData();
                                pictureData.setPictureSmallUrl(pictureSmallUrl);
                                pictureData.setPictureUrl(picUrl);
                                picturesList.add(pictureData);

                                QualityChangeScoreData scoreData = new QualityChangeScoreData();
                                scoreData.setPictureList(picturesList);
                                scoreData.setScoreItemId(scoreItemId);
                                scoreData.setTaskScoreId(taskScoreId);

                                List<QualityChangeScoreData> scoreList = new ArrayList<>();
                                scoreList.add(scoreData);

                                QualityChangeTaskData taskData = new QualityChangeTaskData();
                                taskData.setTaskId(taskId);
                                taskData.setScoreItemList(scoreList);

                                taskList.add(taskData);


                            }else {
                                //如果存在 则对应的 ScoreData 进行 添加 图片
                                QualityChangeTaskData taskData = findQualityChangeTaskById(taskList, taskId);
                                List<QualityChangeScoreData> scoreDataList = taskData.getScoreItemList();
                                //先在查询是否存在对应的  该 打分项id 的  分数项
                                if (hasQualityChangeScoreById(scoreDataList,scoreItemId)){
                                    QualityChangeScoreData scoreData = findQualityChangeScoreById(scoreDataList, scoreItemId);
                                    QualityChangePictureData pictureData = new QualityChangePictureData();
                                    pictureData.setPictureSmallUrl(pictureSmallUrl);
                                    pictureData.setPictureUrl(picUrl);
                                    scoreData.getPictureList().add(pictureData);
                                }else {
                                    List<QualityChangePictureData> picturesList = new ArrayList<>();
                                    QualityChangePictureData pictureData = new QualityChangePictureData();
                                    pictureData.setPictureSmallUrl(pictureSmallUrl);
                                    pictureData.setPictureUrl(picUrl);
                                    picturesList.add(pictureData);

                                    QualityChangeScoreData scoreData = new QualityChangeScoreData();
                                    scoreData.setPictureList(picturesList);
                                    scoreData.setScoreItemId(scoreItemId);
                                    scoreData.setTaskScoreId(taskScoreId);
                                    scoreDataList.add(scoreData);
                                }

                            }
                            cusor.moveToNext();
                        }

                        AppLogger.debug("listMap.size----->"+listMap.size());
                        AppLogger.debug("listMap.tojson----->"+new Gson().toJson(listMap));
                        cusor.close();

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    subscriber.onNext(listMap);
                    subscriber.onCompleted();
                }

            }
        });
    }

    public boolean deleteRectifyTask(String staffId,String companyCode,String taskId){
        AppLogger.debug("删除品质核查所有整改任务-----companyCode----->" + companyCode+"------staffId----------->"+staffId);
        // The arguments follow the placeholders: company code, task id, staff id. The task's
        // detail, picture and log rows are removed too, each delete committing by itself; the
        // result reflects only the qualityrectify row.
        int deletePlan = database.delete("qualityrectify", "companycode = ? and taskId = ? and staffid = ? ",new String[] {companyCode,taskId,staffId});
        database.delete("qualityrectifydetail", "companycode = ? and taskId = ? and staffid = ? ",new String[] {companyCode,taskId,staffId});
        database.delete("qualityrectifydetailpicture", "companycode = ? and taskId = ? and staffid = ? ",new String[] {companyCode,taskId,staffId});
        database.delete("qualityrectifylog", "companycode = ? and taskId = ? and staffid = ? ",new String[] {companyCode,taskId,staffId});

        return (deletePlan > 0);
    }

    /**
     * 查询品质核查整改照片数量
     */
    public int getRectifyPictureCount(String companyCode,String staffId,String type){
        int resultCount = 0;
        {
            // Counts changed rectify pictures of one type across all tasks of the staff. Failures
            // propagate to the caller.
            String asql = "SELECT *  FROM qualityrectifydetailpicture where companycode = ? and staffid = ? and type = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId, type);
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();

        }
        return resultCount;
    }


    // Groups the changed check pictures by plan id, then by task and score item.
    public Map<String, List<QualityChangeTaskData>> getQualityChangePictureMap(String companyCode, String staffId) {
        AppLogger.logDebug("getQualityChangePicture.......................");
        Map<String, List<QualityChangeTaskData>> listMap = new HashMap<>();
        {
            Cursor cusor = database.query("SELECT qualitytaskdetailpicture.*, qualitytaskdetail.taskScoreId FROM qualitytaskdetailpicture,qualitytaskdetail " +
                    "where qualitytaskdetailpicture.changeflag = 1 " +
                    "and qualitytaskdetailpicture.scoreItemId = qualitytaskdetail.scoreItemId " +
                    "and qualitytaskdetailpicture.taskId = qualitytaskdetail.taskId " +
                    "and qualitytaskdetailpicture.planId = qualitytaskdetail.planId " +
                    "and qualitytaskdetailpicture.companycode = qualitytaskdetail.companycode " +
                    "and qualitytaskdetailpicture.staffid = qualitytaskdetail.staffid " +
                    "and qualitytaskdetailpicture.companycode = ? " +
                    "and qualitytaskdetailpicture.staffid = ?", companyCode, staffId);
            AppLogger.logDebug("cusor==null---->" + (cusor == null) + cusor.getCount());
            cusor.moveToFirst();

            List<QualityChangeTaskData> listTaskData;
            List<QualityChangeScoreData> listScoreData;
            List<QualityChangePictureData> listPictureData;
            QualityChangeTaskData taskData;
            while (cusor != null && !cusor.isAfterLast()) {

                String planId = cusor.getString(cusor.getColumnIndex("planId"));
                String taskId = cusor.getString(cusor.getColumnIndex("taskId"));
                String scoreItemId = cusor.getString(cusor.getColumnIndex("scoreItemId"));
                String taskScoreId = cusor.getString(cusor.getColumnIndex("taskScoreId"));
                String picUrl = cusor.getString(cusor.getColumnIndex("pictureUrl"));
                String picSmallUrl = cusor.getString(cusor.getColumnIndex("pictureSmallUrl"));
                AppLogger.logDebug("planId--->" + planId + "---taskId--->" + taskId + "---scoreItemId--->" + scoreItemId + "---taskScoreId--->" + taskScoreId + "---picUrl--->" + picUrl);


                if (listMap.containsKey(planId)) {

                    listTaskData = listMap.get(planId);
                } else {
                    listTaskData = new ArrayList<>();
                    listMap.put(planId, listTaskData);
                }

                // A task not yet in this plan's list starts a new task holding one score item with
                // one picture. Otherwise the picture joins the matching score item, or a new score
                // item is appended to the task.
                if (listTaskData.size() == 0 || !hasQualityChangeTaskById(listTaskData, taskId)) {


                    listPictureData = new ArrayList<>();
                    QualityChangePictureData pictureData = new QualityChangePictureData();
                    pictureData.setPictureSmallUrl(picSmallUrl);
                    pictureData.setPictureUrl(picUrl);
                    listPictureData.add(pictureData);


                    QualityChangeScoreData scoreData = new QualityChangeScoreData();
                    scoreData.setPictureList(listPictureData);
                    scoreData.setScoreItemId(scoreItemId);
                    scoreData.setTaskScoreId(taskScoreId);


                    listScoreData = new ArrayList<>();
                    listScoreData.add(scoreData);

                    taskData = new QualityChangeTaskData();
                    taskData.setTaskId(taskId);
                    taskData.setScoreItemList(listScoreData);
                    listTaskData.add(taskData);


                } else {
                    taskData = findQualityChangeTaskById(listTaskData, taskId);

                    listScoreData = taskData.getScoreItemList();
                    if (hasQualityChangeScoreById(listScoreData, scoreItemId)) {
                        QualityChangeScoreData scoreData = findQualityChangeScoreById(listScoreData, scoreItemId);
                        QualityChangePictureData pictureData = new QualityChangePictureData();
                        pictureData.setPictureSmallUrl(picSmallUrl);
                        pictureData.setPictureUrl(picUrl);
                        scoreData.getPictureList().add(pictureData);

                    } else {

                        listPictureData = new ArrayList<>();
                        QualityChangePictureData pictureData = new QualityChangePictureData();
                        pictureData.setPictureSmallUrl(picSmallUrl);
                        pictureData.setPictureUrl(picUrl);
                        listPictureData.add(pictureData);


                        QualityChangeScoreData scoreData = new QualityChangeScoreData();
                        scoreData.setPictureList(listPictureData);
                        scoreData.setScoreItemId(scoreItemId);
                        scoreData.setTaskScoreId(taskScoreId);


                        listScoreData.add(scoreData);
                    }
                }


                cusor.moveToNext();

            }
            AppLogger.logDebug("listMap.size----->" + listMap.size());
            AppLogger.logDebug("listMap.tojson----->" + new Gson().toJson(listMap));
            cusor.close();
        }
        return listMap;
    }

    public boolean deleteMeterReadTaskLate(String taskID) {
        // Deletes by taskId and returns true whether or not any row was removed.
        // cacheMeterReadTaskItems passes its staff id here.
        database.delete("meterreadtasklate", "taskId=?", taskID);
        return true;
    }

    public Observable<OrderDetailresultData> observeGdItemDetail(final String repairid) {
        return Observable.create(new Observable.OnSubscribe<OrderDetailresultData>() {
            @Override public void call(Subscriber<? super OrderDetailresultData> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    String querySql = "select * from gditem where repairid=?";
                    Cursor cursor = database.query(querySql, repairid);
                    // Emits null when the repair id has no gditem row. Otherwise it emits the
                    // detail with its pictures from pictureurl attached in cursor order.
                    if (cursor.moveToFirst()) {
                        OrderDetailresultData results =
                            DatabaseMappers.RepairDetailMapper.readRepairDetail(cursor);

                        String queryPictureSql = "select * from pictureurl where repairid=?";
                        Cursor cursor1 = database.query(queryPictureSql, repairid);
                        List<PictureUrl> result1 = new ArrayList<>();
                        if(cursor1.moveToFirst()){
                            do {
                                result1.add(DatabaseMappers.PictureUrlMapper.readPictureUrl(cursor1));
                            } while (cursor1.moveToNext());
                        }
                        cursor1.close();

                        results.setPictureUrlList(result1);
                        subscriber.onNext(results);
                    } else {
                        subscriber.onNext(null);
                    }

                    cursor.close();
                    subscriber.onCompleted();
                }
            }
        });
    }


    public Observable<List<QualityRectifyDetailData>> observeQualityRectifyDetails(String staffId,  String companyCode,  String taskId ) {
        String sql = "SELECT * FROM qualityrectifydetail where companycode = ? and staffid = ? and taskId = ?";
        // Live list of one rectify task's detail rows. Updates through updateQualityRectifyDetail
        // or updateQualityRectifyDetailFlag trigger a new emission.
        return database.createQuery("qualityrectifydetail", sql, companyCode, staffId, taskId).mapToList(new Func1<Cursor, QualityRectifyDetailData>() {
            @Override
            public QualityRectifyDetailData call(Cursor cursor) {
                return new QualityRectifyDetailData(DatabaseMappers.RectifyDetailMapper.readRectifyDetail(cursor));
            }

        });

    }

    public boolean deleteQualityRectifyByStaff(String staffId,  String companyCode) {
        AppLogger.logDebug("删除品质核查所有整改任务-----companyCode----->"+companyCode+"------staffId----------->"+staffId);
        // Clears all four rectify tables for the company and staff, each delete on its own.
        // Returns true when at least one qualityrectify row was removed.
        int count = database.delete("qualityrectify", "companycode = ? and " + "staffid = ? ", companyCode, staffId);
        database.delete("qualityrectifydetail", "companycode = ? and " + "staffid = ? ", companyCode, staffId);
        database.delete("qualityrectifydetailpicture", "companycode = ? and " + "staffid = ? ", companyCode, staffId);
        database.delete("qualityrectifylog", "companycode = ? and " + "staffid = ? ", companyCode, staffId);

        return count > 0;
    }

    public int countQualityRectifyDetailChanges(String companyCode, String staffId) {
        int count = 0;
        {
            // Counts detail rows whose changeflag is 1 or 3. Failures propagate to the caller.
            Cursor cusor = database.query(
                    "SELECT *  FROM qualityrectifydetail "
                            + "where companycode = ?"
                            + " and staffid = ?"
                            + " and (changeflag = 1 or changeflag = 3)",
                    companyCode, staffId);
            AppLogger.logDebug("cusor==null---->" + (cusor == null) + cusor.getCount());
            count = cusor != null ? cusor.getCount() : 0;
            cusor.close();
        }
        return count;
    }


    public Observable<List<QualityRectifyLogData>> observeQualityRectifyLogs(String staffId,  String companyCode,  String taskId ) {
        String sql = "SELECT * FROM qualityrectifylog where companycode = ? and staffid = ? and taskId = ?";
        // Live list of one rectify task's log rows. saveQualityRectifyTasks rewrites these rows
        // per task, which triggers a new list.
        return database.createQuery("qualityrectifylog", sql, companyCode, staffId, taskId).mapToList(new Func1<Cursor, QualityRectifyLogData>() {
            @Override
            public QualityRectifyLogData call(Cursor cursor) {
                return new QualityRectifyLogData(DatabaseMappers.RectifyLogMapper.readRectifyLog(cursor));
            }

        });

    }

    public boolean deleteGdItem(String repairid) {
        // Only the gdList row is removed. The gditem detail, its pictures and its steps for the
        // same repair id stay.
        int count = database.delete("gdList", "repairid = ?", repairid);
        AppLogger.logDebug("deleteGdItem1 %d",count);
        return count > 0;
    }

    public String getQualityRectifyTaskTimeFlag(String staffId,  String companyCode,  String taskId ) {
        String taskTimeFlag = "";
        {
            Cursor cusor = database.query(
                    "SELECT * FROM qualityrectify "
                            + "where companycode = ?"
                            + " and staffid = ?"+
                            " and taskId = ?",
                    companyCode, staffId, taskId
            );
            cusor.moveToFirst();
            // If several rows match, the last one read wins. With no match, the initial empty
            // value is returned.
            while (cusor != null && !cusor.isAfterLast()) {
                taskTimeFlag = cusor.getString(cusor.getColumnIndex("taskTimeFlag"));
                cusor.moveToNext();
            }
            cusor.close();
        }
        return taskTimeFlag;
    }

    public Observable<List<OrderDetailStepData>> observeGdItemSteps(String repairid) {
        String sql = "select * from gditemstep where " +
                "repairid=?";
        // Live list of one repair order's steps. saveOrderDetailSteps replaces them, which
        // triggers a new emission.
        return database.createQuery("gditemstep", sql, repairid)
                .mapToList(new Func1<Cursor, OrderDetailStepData>() {
                    @Override
                    public OrderDetailStepData call(Cursor cursor) {
                        return DatabaseMappers.OrderDetailStepMapper.readStep(cursor);
                    }
                });
    }

    // Groups the changed rectify pictures by task and task score item.
    public Observable<List<QualityRectifyChangeData>> observeQualityRectifyChangePictures(String companyCode, String staffId) {
        AppLogger.logDebug("getQualityRectifyChangePicture.......................");

        return Observable.create(new Observable.OnSubscribe<List<QualityRectifyChangeData>>() {
            @Override public void call(Subscriber<? super List<QualityRectifyChangeData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {


                    List<QualityRectifyChangeData> listMap = new ArrayList<>();
                    try {
                        Cursor cusor = database.query("SELECT qualityrectifydetailpicture.*, qualityrectifydetail.taskScoreId,qualityrectifydetail.scoreItemId FROM qualityrectifydetailpicture,qualityrectifydetail " +
                                "where qualityrectifydetailpicture.changeflag = 1 " +
                                "and qualityrectifydetailpicture.taskscoreid = qualityrectifydetail.taskScoreId " +
                                "and qualityrectifydetailpicture.taskId = qualityrectifydetail.taskId " +
                                "and qualityrectifydetailpicture.companycode = qualityrectifydetail.companycode " +
                                "and qualityrectifydetailpicture.staffid = qualityrectifydetail.staffid " +
                                "and qualityrectifydetailpicture.companycode = ? " +
                                "and qualityrectifydetailpicture.staffid = ?", companyCode, staffId);
                        AppLogger.logDebug("cusor==null---->" + (cusor == null) + cusor.getCount());
                        cusor.moveToFirst();

                        List<QualityRectifyChangeDetailData> listDetailData;
                        List<QualityRectifyPictureData> listPictureData;
                        QualityRectifyChangeData data;
                        while (cusor != null && !cusor.isAfterLast()) {

                            String taskId = cusor.getString(cusor.getColumnIndex("taskId"));
                            String scoreItemId = cusor.getString(cusor.getColumnIndex("scoreItemId"));
                            String taskScoreId = cusor.getString(cusor.getColumnIndex("taskScoreId"));
                            String picUrl = cusor.getString(cusor.getColumnIndex("pictureUrl"));
                            String picSmallUrl = cusor.getString(cusor.getColumnIndex("pictureSmallUrl"));
                            AppLogger.logDebug("---taskId--->" + taskId + "---scoreItemId--->" + scoreItemId + "---taskScoreId--->" + taskScoreId + "---picUrl--->" + picUrl);

                            // Groups are keyed by task id and, inside a task, by taskScoreId.
                            // Example: rows (T1,K1,a), (T1,K1,b) and (T1,K2,c) give one task T1
                            // with details K1 [a,b] and K2 [c].
                            if (listMap.size() == 0 || !hasRectifyChangeByTaskId(listMap, taskId)) {


                                listPictureData = new ArrayList<>();
                                QualityRectifyPictureData pictureData = new QualityRectifyPictureData();
                                pictureData.setPictureSmallUrl(picSmallUrl);
                                pictureData.setPictureUrl(picUrl);
                                listPictureData.add(pictureData);


                                QualityRectifyChangeDetailData detailData = new QualityRectifyChangeDetailData();
                                detailData.setPictureDatas(listPictureData);
                                detailData.setTaskScoreId(taskScoreId);


                                listDetailData = new ArrayList<>();
                                listDetailData.add(detailData);


                                QualityRectifyChangeTaskData taskData = new QualityRectifyChangeTaskData();
                                taskData.setTaskId(taskId);

                                data = new QualityRectifyChangeData();
                                data.setList(listDetailData);
                                data.setData(taskData);

                                listMap.add(data);


                            } else {
                                data = findRectifyChangeByTaskId(listMap, taskId);

                                listDetailData = data.getList();
                                if (hasRectifyChangeDetailByTaskScoreId(listDetailData, taskScoreId)) {
                                    QualityRectifyChangeDetailData detailData = findRectifyChangeDetailByTaskScoreId(listDetailData, taskScoreId);
                                    QualityRectifyPictureData pictureData = new QualityRectifyPictureData();
                                    pictureData.setPictureSmallUrl(picSmallUrl);
                                    pictureData.setPictureUrl(picUrl);
                                    detailData.getPictureDatas().add(pictureData);

                                } else {

                                    listPictureData = new ArrayList<>();
                                    QualityRectifyPictureData pictureData = new QualityRectifyPictureData();
                                    pictureData.setPictureSmallUrl(picSmallUrl);
                                    pictureData.setPictureUrl(picUrl);
                                    listPictureData.add(pictureData);


                                    QualityRectifyChangeDetailData detailData = new QualityRectifyChangeDetailData();
                                    detailData.setPictureDatas(listPictureData);
                                    detailData.setTaskScoreId(taskScoreId);


                                    listDetailData.add(detailData);
                                }
                            }


                            cusor.moveToNext();

                        }
                        AppLogger.logDebug("listMap.size----->" + listMap.size());
                        AppLogger.logDebug("listMap.tojson----->" + new Gson().toJson(listMap));
                        cusor.close();

                    } catch (Exception e) {
                        // A failure is printed and swallowed. The groups built so far are still
                        // emitted.
                        e.printStackTrace();
                    }

                    subscriber.onNext(listMap);
                    subscriber.onCompleted();
                }
            }
        });
    }

    public Observable<PropertyNoticeListData> observeLatestPropertyNotice(final String staffCode, final String noticeType) {
        String sql = "SELECT * FROM  propertynotice WHERE staffCode=? and noticeType=? order by createTime desc limit 0,1";
        // Reads the newest notice by createTime for one staff code and type, again whenever
        // propertynotice is written through this database.
        return database.createQuery("propertynotice", sql, staffCode, noticeType)
                .mapToOne(new Func1<Cursor, PropertyNoticeListData>() {
                    @Override
                    public PropertyNoticeListData call(Cursor cursor) {
                        return DatabaseMappers.PropertyNoticeMapper.readNotice(cursor);
                    }
                });
    }

    /**
     * Groups changed rectify detail rows (changeflag 1 or 3) by task into entries carrying the
     * task's time flag, company code and staff code, on subscription. The join to qualityrectify
     * matches on task id alone.
     */
    public Observable<List<QualityRectifyChangeData>> observeQualityRectifyChangeData(String companyCode, String staffId, String staffCode) {
        AppLogger.logDebug("getQualityRectifyChangeData.......................");
        return Observable.create(new Observable.OnSubscribe<List<QualityRectifyChangeData>>() {
            @Override public void call(Subscriber<? super List<QualityRectifyChangeData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                List<QualityRectifyChangeData> listMap = new ArrayList<>();
                try {
                    Cursor cusor = database.query("SELECT qualityrectifydetail.*,qualityrectify.taskTimeFlag FROM qualityrectifydetail,qualityrectify " +
                            "where qualityrectifydetail.taskId = qualityrectify.taskId " +
                            "and qualityrectifydetail.companycode = ? " +
                            "and qualityrectifydetail.staffid = ?" +
                            " and (qualityrectifydetail.changeflag = 1 or qualityrectifydetail.changeflag = 3)",
                            companyCode, staffId);

                    String sql = "SELECT qualityrectifydetail.*,qualityrectify.taskTimeFlag FROM qualityrectifydetail,qualityrectify " +
                            "where qualityrectifydetail.taskId = qualityrectify.taskId " +
                            "and qualityrectifydetail.companycode = ? " +
                            "and qualityrectifydetail.staffid = ?" +
                            " and (qualityrectifydetail.changeflag = 1 or qualityrectifydetail.changeflag = 3)";
                    AppLogger.logDebug(sql);

                    AppLogger.logDebug("cusor==null---->" + (cusor == null) + cusor.getCount());
                    cusor.moveToFirst();


                    QualityRectifyChangeData data;
                    QualityRectifyChangeTaskData taskData;
                    List<QualityRectifyChangeDetailData> listDetailData;
                    while (cusor != null && !cusor.isAfterLast()) {

                        // flag starts as "3" and becomes "2" only when commitflag is "1"; a null
                        // or empty commitflag keeps "3". The flag stored is the one from the first
                        // row seen for each task.
                        String flag = "3";
                        String taskId = cusor.getString(cusor.getColumnIndex("taskId"));
                        String taskScoreId = cusor.getString(cusor.getColumnIndex("taskScoreId"));
                        String feedback = cusor.getString(cusor.getColumnIndex("feedBack"));
                        String changeFlag = cusor.getString(cusor.getColumnIndex("changeflag"));
                        String commitFlag = cusor.getString(cusor.getColumnIndex("commitflag"));
                        if(commitFlag!=null && !commitFlag.isEmpty()){
                            if("1".equals(commitFlag)){
                                flag = "2";
                            }
                        }
                        String taskTimeFlag = cusor.getString(cusor.getColumnIndex("taskTimeFlag"));

                        if (listMap.size() == 0 || !hasRectifyChangeByTaskId(listMap, taskId)) {

                            data = new QualityRectifyChangeData();


                            taskData = new QualityRectifyChangeTaskData();
                            taskData.setTaskTimeFlag(taskTimeFlag);
                            taskData.setTaskId(taskId);

                            taskData.setReason("");
                            taskData.setFlag(flag);
                            taskData.setCode("");
                            taskData.setCompanyCode(companyCode);
                            taskData.setStaffCode(staffCode);

                            data.setData(taskData);

                            // For a task's first row, a detail entry is created only when
                            // changeflag is "1". Later rows of the same task append a detail
                            // whatever their changeflag.
                            if (changeFlag.equals("1")) {
                                listDetailData = new ArrayList<>();
                                QualityRectifyChangeDetailData detailData = new QualityRectifyChangeDetailData();
                                detailData.setFeedBack(feedback);
                                detailData.setTaskScoreId(taskScoreId);


                                listDetailData.add(detailData);
                                data.setList(listDetailData);
                            }

                            listMap.add(data);


                        } else {
                            data = findRectifyChangeByTaskId(listMap, taskId);

                            listDetailData = data.getList();
                            QualityRectifyChangeDetailData detailData = new QualityRectifyChangeDetailData();
                            detailData.setFeedBack(feedback);
                            detailData.setTaskScoreId(taskScoreId);


                            listDetailData.add(detailData);

                        }


                        cusor.moveToNext();

                    }
                    AppLogger.logDebug("changeDatas.size----->" + listMap.size());
                    AppLogger.logDebug("changeDatas.tojson----->" + new Gson().toJson(listMap));
                    cusor.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(listMap);
                subscriber.onCompleted();
            }}
        });
    }

    public boolean deleteDeviceWaitTask(String taskID) {
        // Removes every wait row of the task. loadWaitTasks calls this when a waiting task id has
        // no matching deviceTask row.
        int count = database.delete("deviceWaitTask", "taskID = ?", taskID);
        return count > 0;
    }

    public Observable<Integer> observeUnreadNoticeCount(final String staffCode, final String noticeType) {
        String sql = "SELECT COUNT(*) FROM  propertynotice WHERE staffCode=? and noticeType=? and state=0 ";
        // Live count of notices with state 0 for one staff code and type. The single COUNT row is
        // read as an int.
        return database.createQuery("propertynotice", sql, staffCode, noticeType).mapToOne(new Func1<Cursor, Integer>() {
            @Override public Integer call(Cursor cursor) {
                return cursor.getInt(0);
            }
        });
    }

    public Observable<List<PropertyNoticeListData>> observePropertyNotices(final String targetId, final String role, final String noticeType) {
        return Observable.create(new Observable.OnSubscribe<List<PropertyNoticeListData>>() {
            @Override public void call(Subscriber<? super List<PropertyNoticeListData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();

                    List<PropertyNoticeListData> dataList = new ArrayList<PropertyNoticeListData>();
                    String querySql = "SELECT * FROM  propertynotice WHERE staffCode=? and noticeType=? and staffId=? order by createTime desc ";
                    // targetId is bound to staffCode and role to staffId. Notices come newest
                    // createTime first.
                    Cursor cursor = database.query(querySql, targetId, noticeType, role);


                    try {
                        while (cursor.moveToNext()) {
                            dataList.add(DatabaseMappers.PropertyNoticeMapper.readNotice(cursor));
                        }
                        subscriber.onNext(dataList);
                    } finally {
                        cursor.close();
                        transaction.end();
                    }

                    subscriber.onCompleted();
                }
            }
        });
    }

    public boolean deleteDeviceWaitPicTask(String taskID) {
        // The argument is matched against subTaskID. Returns true when at least one wait row was
        // removed.
        int count = database.delete("deviceWaitPicTask", "subTaskID = ?", taskID);
        return count > 0;
    }

    public boolean deleteWhiteNode(String id) {
        // Returns true when a node row with this id existed and was removed.
        return database.delete("whiteNode", "id = ?", id) > 0;
    }

    public Boolean deletePhoneRecord(String id) {
        // Returns a boxed Boolean: true when a record with this id was removed.
        int count = database.delete("phoneRecord","id = ?", id );
        return count > 0;
    }

    // Sum of unread messages for the staff id and unread notices for the staff code.
    public Observable<Integer> observeUnreadCount(final String targetId, final String staffCode) {

        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override public void call(Subscriber<? super Integer> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    BriteDatabase.Transaction transaction = database.newTransaction();
                    int count = 0;
                    Cursor cursor = null;
                    Cursor cursor1 = null;
                    try {
                        String sql1 = "SELECT COUNT(*) FROM  jmessage WHERE staffId=? and isCheck=0 ";
                        cursor1 = database.query(sql1, targetId);
                        if (cursor1.moveToFirst()) {
                            // Example: 3 unread messages for the staff id and 2 unread notices for
                            // the staff code emit 5.
                            count = count + cursor1.getInt(0);
                        }

                        String sql = "SELECT COUNT(*) FROM  propertynotice WHERE staffCode=? and state=0 ";
                        cursor = database.query(sql, staffCode);
                        if (cursor.moveToFirst()) {
                            count = count + cursor.getInt(0);
                        }

                        subscriber.onNext(count);
                        transaction.markSuccessful();
                        subscriber.onCompleted();

                    } finally {
                        cursor1.close();
                        cursor.close();
                        transaction.end();
                    }
                }
            }
        });
    }

    public Observable<List<JMessageData>> observeJMessages(final String targetId, final String index, final String pageSize) {
        return Observable.create(new Observable.OnSubscribe<List<JMessageData>>() {
            @Override public void call(Subscriber<? super List<JMessageData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    BriteDatabase.Transaction transaction = database.newTransaction();
                    List<JMessageData> messageDatas = new ArrayList<JMessageData>();

                    String querySql = "SELECT * FROM  jmessage WHERE staffId=? order by date desc limit ?,?";
                    // limit ?,? takes the offset and then the count: index "20" with pageSize "10"
                    // returns the 21st to 30th newest messages by date.
                    Cursor cursor = database.query(querySql, targetId, index, pageSize);
                    try {
                        while (cursor.moveToNext()) {
                            messageDatas.add(DatabaseMappers.JMessageMapper.readMessage(cursor));
                        }
                        subscriber.onNext(messageDatas);
                    } finally {
                        cursor.close();
                        transaction.end();
                    }

                    subscriber.onCompleted();
                }
            }
        });
    }


    /**
     * 保存抄表任务
     * @param meterItemInfos
     * @param staffId
     */
    public  Observable<Boolean> cacheMeterReadTaskItems(final List<MeterReadTaskItemInfo> meterItemInfos, final String staffId){

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                BriteDatabase.Transaction transaction = database.newTransaction();
                // Old rows stored under this staff id are cleared inside the transaction before
                // the inserts. deleteMeterReadTaskLate matches them on the taskId column.
                deleteMeterReadTaskLate(staffId);
                try {
                    for (MeterReadTaskItemInfo meterItemInfo : meterItemInfos) {

                            /**
                             * 过滤抄表任务，相同抄表任务
                             */
                            if(!isMeterReadTaskLate(staffId,meterItemInfo.buildingCode)) {
                                // The insert runs only when isMeterReadTaskLate, queried on the
                                // same thread inside the open transaction, finds no row for the
                                // staff id and this building code. One true is emitted per stored
                                // item.
                                long result = database.insert("meterreadtasklate",
                                        DatabaseMappers.MeterReadItemSummaryMapper.toMeterItemSummaryValues(meterItemInfo, staffId),
                                        SQLiteDatabase.CONFLICT_REPLACE);

                                if (result >= 0) {
                                    subscriber.onNext(true);
                                }
                            }
                        }
                        transaction.markSuccessful();
                        subscriber.onCompleted();

                } finally {
                    transaction.end();
                }
            }
        });
    }




    /**
     * Saves rectify tasks with their logs, score items and pictures. The create block inserts each
     * task row and emits it. The map and flatMap steps below run synchronously inside that onNext,
     * on the subscribing thread while the transaction is still open, so their deletes and inserts
     * belong to it. The stream emits one true per score item.
     */
    public Observable<Boolean> saveQualityRectifyTasks(final List<QualityRectifyData> qualityCheckRectifyTimedDatas, final String staffId, final String companyCode){


        AppLogger.log("保存品质核查整改任务---qualityCheckPlanDatas.size---->"+qualityCheckRectifyTimedDatas.size()+"-----companyCode----->"+companyCode+"------staffId----------->"+staffId);
        return Observable.create(new Observable.OnSubscribe<QualityRectifyData>(){
            @Override
            public void call(Subscriber<? super QualityRectifyData> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                BriteDatabase.Transaction transaction = database.newTransaction();



                try {

                    for (QualityRectifyData qualityCheckRectifyTimedData : qualityCheckRectifyTimedDatas) {
                        long result = database.insert("qualityrectify",
                                DatabaseMappers.RectifyMapper.toRectifyValues(qualityCheckRectifyTimedData, companyCode, staffId),
                                SQLiteDatabase.CONFLICT_REPLACE);
                        if (result >= 0) {
                            subscriber.onNext(qualityCheckRectifyTimedData);
                        }
                    }

                    transaction.markSuccessful();
                    subscriber.onCompleted();

                } finally {
                    transaction.end();
                }

            }
        }).map(new Func1<QualityRectifyData, QualityRectifyData>() {
              @Override
              public QualityRectifyData call(QualityRectifyData qualityRectifyData) {

                  // The task's old detail and log rows are dropped before the next two steps
                  // insert the new ones from this task object.
                  database.delete("qualityrectifydetail",
                          "companycode = ? and staffid = ? and taskId = ? ",
                          companyCode,staffId,qualityRectifyData.getTaskId());

                  database.delete("qualityrectifylog",
                          "companycode = ? and staffid = ? and taskId = ? ",
                          companyCode,staffId,qualityRectifyData.getTaskId());



                  return qualityRectifyData;
              }
          }).map(new Func1<QualityRectifyData, QualityRectifyData>() {
            @Override
            public QualityRectifyData call(QualityRectifyData qualityRectifyData) {


                // getLogList must be non-null. Each log is inserted with the company, staff and
                // task id.
                final List<QualityRectifyLogData> datas = qualityRectifyData.getLogList();
                for (QualityRectifyLogData data : datas) {

                    database.insert("qualityrectifylog",
                            DatabaseMappers.RectifyLogMapper.toRectifyLogValues(data, companyCode, staffId,qualityRectifyData.getTaskId()),
                            SQLiteDatabase.CONFLICT_REPLACE);

                    }
                return qualityRectifyData;
            }
          }).flatMap(new Func1<QualityRectifyData, Observable<QualityRectifyDetailData>>() {
            @Override
            public Observable<QualityRectifyDetailData> call(QualityRectifyData qualityRectifyData) {
                List<QualityRectifyDetailData> qualityRectifyDetailDatas = qualityRectifyData.getScoreItemList();
                for (QualityRectifyDetailData qualityRectifyDetailData : qualityRectifyDetailDatas) {


                    database.insert("qualityrectifydetail",
                            DatabaseMappers.RectifyDetailMapper.toRectifyDetailValues(qualityRectifyDetailData, companyCode, staffId,qualityRectifyData.getTaskId()),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Emitting each score item separately lets the last step replace its pictures one
                // item at a time.
                return Observable.<QualityRectifyDetailData>from(qualityRectifyDetailDatas);
            }
        }).flatMap(new Func1<QualityRectifyDetailData, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(QualityRectifyDetailData qualityRectifyDetailData) {
                int count = 0;

                AppLogger.log("taskid--->"+qualityRectifyDetailData.getTaskId());
                    // Each of the three picture types is replaced separately: type "1" from
                    // getPictureList, "0" from getStandardPicList and "2" from getFdPicList. Each
                    // type is cleared for this task score item before its inserts.
                    database.delete("qualityrectifydetailpicture",
                            "companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ",
                            companyCode,staffId, qualityRectifyDetailData.getTaskId(),"1",qualityRectifyDetailData.getTaskScoreId());
                    for (QualityRectifyPictureData recifyDetailPictureData : qualityRectifyDetailData.getPictureList()) {
                        database.insert("qualityrectifydetailpicture",
                                DatabaseMappers.RectifyPictureMapper.toRectifyPictureValues(recifyDetailPictureData, companyCode, staffId, qualityRectifyDetailData.getTaskId(), qualityRectifyDetailData.getTaskScoreId(),"1"),
                                SQLiteDatabase.CONFLICT_REPLACE);

                        count++;
                    }

                    database.delete("qualityrectifydetailpicture",
                            "companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ",
                            companyCode,staffId, qualityRectifyDetailData.getTaskId(),"0",qualityRectifyDetailData.getTaskScoreId());
                    for (QualityRectifyPictureData recifyDetailPictureData : qualityRectifyDetailData.getStandardPicList()) {
                    database.insert("qualityrectifydetailpicture",
                            DatabaseMappers.RectifyPictureMapper.toRectifyPictureValues(recifyDetailPictureData, companyCode, staffId, qualityRectifyDetailData.getTaskId(), qualityRectifyDetailData.getTaskScoreId(),"0"),
                            SQLiteDatabase.CONFLICT_REPLACE);

                        count++;

                    }

                database.delete("qualityrectifydetailpicture",
                        "companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ",
                        companyCode,staffId, qualityRectifyDetailData.getTaskId(),"2",qualityRectifyDetailData.getTaskScoreId());
                for (QualityRectifyPictureData recifyDetailPictureData : qualityRectifyDetailData.getFdPicList()) {
                    database.insert("qualityrectifydetailpicture",
                            DatabaseMappers.RectifyPictureMapper.toRectifyPictureValues(recifyDetailPictureData, companyCode, staffId, qualityRectifyDetailData.getTaskId(), qualityRectifyDetailData.getTaskScoreId(),"2"),
                            SQLiteDatabase.CONFLICT_REPLACE);

                    count++;
                    }

                            // count is the number of pictures inserted across all three types for
                            // this item, and it is only logged.
                            AppLogger.log("count--->" + count);


                return Observable.just(true);
            }
        });
    }

    /**
     * 保存用户权限
     * @param menuSecondCodes
     * @param staffId
     */
    public  Observable<MenuSecondCode> saveMenuSecondRoles(final List<MenuSecondCode> menuSecondCodes, final String staffId, final String companyCode, final int flag) {


        AppLogger.log("保存菜单权限---menuSecondCode.size---->"+menuSecondCodes.size()+"-------flag--------->"+flag+"-----companyCode----->"+companyCode+"------staffId----------->"+staffId);
        return Observable.create(new Observable.OnSubscribe<MenuSecondCode>() {
            @Override
            public void call(Subscriber<? super MenuSecondCode> subscriber) {
                if (subscriber.isUnsubscribed()) return;

                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    //删除之前菜单权限
                    database.delete("menusecondrole",
                            "companycode = ? and staffid = ? and roleflag = ?",
                            companyCode,staffId, String.valueOf(flag));

                    // Rights are replaced per company, staff and flag. The delete binds flag as
                    // text through String.valueOf, while the insert receives it as an int through
                    // the mapper.
                    for (MenuSecondCode menuSecondCode : menuSecondCodes) {
                        long result = database.insert("menusecondrole",
                                DatabaseMappers.MenuSecondCodeMapper.toMenuSecondCodeValues(menuSecondCode, staffId, companyCode, flag),
                                SQLiteDatabase.CONFLICT_REPLACE);

                        if (result >= 0) {
                            subscriber.onNext(menuSecondCode);
                        }
                    }

                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }


    /**
     * 保存品质核查数据
     * @param qualityCheckPlanDatas
     * @param staffId
     * @param companyCode
     */
    public Observable<List<QualityCheckPlanData>> saveQualityCheckPlans(final List<QualityCheckPlanData> qualityCheckPlanDatas, final String staffId, final String companyCode, final String excuteTime){

        AppLogger.log("保存品质核查计划---qualityCheckPlanDatas.size---->"+qualityCheckPlanDatas.size()+"-----companyCode----->"+companyCode+"------staffId----------->"+staffId);
        return Observable.create(new Observable.OnSubscribe<List<QualityCheckPlanData>>(){
            @Override
            public void call(Subscriber<? super List<QualityCheckPlanData>> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                BriteDatabase.Transaction transaction = database.newTransaction();

                try {
                        for (QualityCheckPlanData qualityCheckPlanData : qualityCheckPlanDatas) {
                            // Each plan is inserted, then its tasks, score items and pictures.
                            // SQLiteDatabase insert returns -1 on failure; a task or score item
                            // goes on to its children only when its row id is above 0.
                            long result = database.insert("qualityplan",
                                    DatabaseMappers.CheckPlanMapper.toCheckPlanValues(qualityCheckPlanData, companyCode, staffId),
                                    SQLiteDatabase.CONFLICT_REPLACE);

                            if (result >= 0) {
                                for (QualityCheckTaskData qualityCheckTaskData : qualityCheckPlanData.getTaskList()) {
                                    long resultTask = database.insert("qualitytask",
                                            DatabaseMappers.CheckTaskMapper.toCheckTaskValues(qualityCheckTaskData, companyCode, staffId, qualityCheckPlanData.getPlanId()),
                                            SQLiteDatabase.CONFLICT_REPLACE);
                                    if (resultTask > 0) {

                                        for (QualityCheckTaskScoreData qualityCheckTaskScoreData : qualityCheckTaskData.getScoreItemList()) {
                                            long scoreResult = database.insert("qualitytaskdetail",
                                                    DatabaseMappers.CheckTaskScoreMapper.toCheckScoreTimedValues(qualityCheckTaskScoreData, companyCode, staffId, qualityCheckPlanData.getPlanId(), excuteTime, qualityCheckTaskData.getTaskId()),
                                                    SQLiteDatabase.CONFLICT_REPLACE);

                                            if (scoreResult > 0) {

                                                // Type "1" pictures of the score item come from
                                                // getPictureList and type "0" from
                                                // getStandardPicList. Each type is cleared first, so
                                                // the stored set matches the new lists.
                                                database.delete("qualitytaskdetailpicture",
                                                        "companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ? ",
                                                        companyCode,staffId,qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(),"1",qualityCheckTaskScoreData.getScoreItemId());
                                                for (QualityCheckScorePictureData qualityCheckPictureData : qualityCheckTaskScoreData.getPictureList()) {
                                                    database.insert("qualitytaskdetailpicture",
                                                            DatabaseMappers.CheckScorePictureMapper.toCheckPictureValues(qualityCheckPictureData, companyCode, staffId, qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(), qualityCheckTaskScoreData.getScoreItemId(),"1"),
                                                            SQLiteDatabase.CONFLICT_REPLACE);

                                                }
                                                database.delete("qualitytaskdetailpicture",
                                                        "companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ? ",
                                                        companyCode,staffId,qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(),"0",qualityCheckTaskScoreData.getScoreItemId());
                                                for (QualityCheckScorePictureData qualityCheckStandardPictureData : qualityCheckTaskScoreData.getStandardPicList()) {
                                                    database.insert("qualitytaskdetailpicture",
                                                            DatabaseMappers.CheckScorePictureMapper.toCheckPictureValues(qualityCheckStandardPictureData, companyCode, staffId, qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(), qualityCheckTaskScoreData.getScoreItemId(),"0"),
                                                            SQLiteDatabase.CONFLICT_REPLACE);

                                                }

                                            }


                                        }

                                    }
                                }
                            }
                        }

                        // The whole input list is emitted once, after all inserts.
                        subscriber.onNext(qualityCheckPlanDatas);

                    transaction.markSuccessful();
                    subscriber.onCompleted();

                } catch (Exception e){

                    // On any exception, subscribers get an empty list instead, with no
                    // onCompleted. markSuccessful was skipped, so end() discards every insert made
                    // so far.
                    subscriber.onNext(new ArrayList<QualityCheckPlanData>());
                } finally {
                    transaction.end();
                }

            }
        });
    }

    /**
     * 保存品质核查任务
     * @param qualityCheckTaskDatas
     * @param staffId
     * @param companyCode
     * @param planId
     */
    public Observable<QualityCheckTaskData> saveQualityCheckTasks(final List<QualityCheckTaskData> qualityCheckTaskDatas, final String staffId, final String companyCode, final String planId , final String excuteTime){

        AppLogger.log("保存品质核查任务---qualityCheckTaskDatas.size---->"+qualityCheckTaskDatas.size()+"-----companyCode----->"+companyCode+"------staffId----------->"+staffId+"-----planId,excuteTime---->"+planId+","+excuteTime);
        return Observable.create(new Observable.OnSubscribe<QualityCheckTaskData>(){
            @Override
            public void call(Subscriber<? super QualityCheckTaskData> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                BriteDatabase.Transaction transaction = database.newTransaction();

                try {
                    // Every task of this plan is deleted first, so the committed rows are exactly
                    // the given list, each stored with excuteTime through the timed mapper.
                    database.delete("qualitytask",
                            "companycode = ? and staffid = ? and planId = ? ",
                            companyCode,staffId, planId);


                        for (QualityCheckTaskData qualityCheckTaskData : qualityCheckTaskDatas) {
                            long result = database.insert("qualitytask",
                                DatabaseMappers.CheckTaskMapper.toCheckTaskTimedValues(qualityCheckTaskData, companyCode, staffId, planId,excuteTime),
                                SQLiteDatabase.CONFLICT_REPLACE);

                        if (result >= 0) {
                            subscriber.onNext(qualityCheckTaskData);
                        }
                    }

                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    public Observable<Boolean> saveOrderList(final List<OrderListresultData> orderLists, final String staffId, final String companyCode, final String menuCode, final String orderStatus, final String queryLabel){

        return Observable.create(new Observable.OnSubscribe<Boolean>(){
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                BriteDatabase.Transaction transaction = database.newTransaction();

                try {
                    // Nothing is deleted first. Each row is stored with staff, company and menu
                    // code, and one true is emitted per stored row.
                    for (OrderListresultData orderListresultData : orderLists) {
                        long result = database.insert("gdList",
                                DatabaseMappers.RepairListMapper.toRepairListValues(orderListresultData, staffId, companyCode, menuCode),
                                SQLiteDatabase.CONFLICT_REPLACE);


                        if (result >= 0) {
                            subscriber.onNext(true);
                        }
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();

                } finally {
                    transaction.end();
                }
            }
        });
    }


    /**
     * 保存品质核查任务详情图片
     * @param qualityCheckScorePictureDatas
     * @param staffId
     * @param companyCode
     * @param planId
     * @param taskId
     * @param scoreItemId
     * @param type
     */
    public Observable<QualityCheckScorePictureData> saveQualityCheckScorePictures(final List<QualityCheckScorePictureData> qualityCheckScorePictureDatas, final String staffId, final String companyCode, final String planId, final String taskId, final String scoreItemId, final boolean isClear, final String type){

        //isClear 为 true 时先清除该类型的图片数据


        AppLogger.log("保存品质核查任务详情图片---qualityCheckScorePictureDatas.size---->"+qualityCheckScorePictureDatas.size()+"-----companyCode----->"+companyCode+"------staffId----------->"+staffId+"-----planId,taskId,scoreItemId---->"+planId+","+taskId+","+scoreItemId);
        return Observable.create(new Observable.OnSubscribe<QualityCheckScorePictureData>(){
            @Override
            public void call(Subscriber<? super QualityCheckScorePictureData> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                BriteDatabase.Transaction transaction = database.newTransaction();

                try {

                    // isClear removes every picture of this score item and type before the
                    // inserts, making the given list the complete set for that key.
                    if (isClear){
                        database.delete("qualitytaskdetailpicture",
                                "companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ? ",
                                companyCode, staffId, planId, taskId, type, scoreItemId);
                    }
                    for (QualityCheckScorePictureData qualityCheckScorePictureData : qualityCheckScorePictureDatas) {
                        long result = database.insert("qualitytaskdetailpicture",
                                DatabaseMappers.CheckScorePictureMapper.toCheckPictureValues(qualityCheckScorePictureData, companyCode, staffId, planId, taskId, scoreItemId, type),
                                SQLiteDatabase.CONFLICT_REPLACE);


                        if (result >= 0) {
                            subscriber.onNext(qualityCheckScorePictureData);
                        }
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();

                } finally {
                    transaction.end();
                }
            }
        });
    }

    public void clearUser() {
        // A null where clause deletes every row of user; live user queries such as queryUsers then
        // re-emit.
        database.delete("user", null);
    }

    /**
     * 保存phoneRecord记录
     */
    public boolean savePhoneRecord(ContentValues values) {
        // insert returns -1 on failure, so only a positive row id counts as saved.
        long result = database.insert("phoneRecord", values,
                        SQLiteDatabase.CONFLICT_REPLACE);
        return result > 0;
    }


    /**删除本地图片*/
    public boolean removeLocalTaskPictures(final String staffId, final String companyCode, final String planId, final String taskId, final String scoreItemId) {

        int result = 0;
        boolean isSucceed = true;
        {
            Cursor cursor = database.query("select * from qualitytaskdetailpicture where companycode = ? and staffid = ? and planId = ? and taskId = ? and scoreItemId = ? ", companyCode, staffId, planId, taskId, scoreItemId);

            cursor.moveToFirst();

            while (cursor != null && !cursor.isAfterLast()) {
                String pictureUrl = cursor.getString(cursor.getColumnIndex("pictureUrl"));
                // Only rows whose pictureUrl contains "/storage" are removed, across every type of
                // the score item. Returns true when at least one row was removed.
                if ((pictureUrl.contains("/storage"))) {
                    int back = database.delete("qualitytaskdetailpicture",
                            "companycode = ? and staffid = ? and planId = ? and taskId = ? and scoreItemId = ? and pictureUrl = ?",
                            companyCode, staffId, planId, taskId, scoreItemId, pictureUrl);


                    if (back > 0) {
                        result++;
                    }

                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        if (result > 0){
            isSucceed = true;
        }else{
            isSucceed = false;
        }
        return isSucceed;
    }


    /**删除任务图片记录*/
    public boolean deleteTaskPicture(final String staffId, final String companyCode, final String planId, final String taskId, final String scoreItemId, final String pictureUrl) {

        int result = 0;
        boolean isSucceed = false;
            // Removes the picture row with this exact URL under every type of the score item.
            // Returns true when a row matched.
            result =     database.delete("qualitytaskdetailpicture",
                    "companycode = ? and staffid = ? and planId = ? and taskId = ? and scoreItemId = ? and pictureUrl = ?",
                    companyCode, staffId, planId, taskId, scoreItemId, pictureUrl);


        if (result > 0){
            isSucceed = true;
            AppLogger.log("删除图片成功");
        } else {
            isSucceed = false;
        }
        return isSucceed;
    }

    /**
     * 保存整改图片
     * @param bigFileName
     * @param smallFileName
     * @param pictureId
     * @param staffId
     * @param companyCode
     * @param taskId
     * @param taskScoreId
     * @param changeFlag
     * @param type
     */
    public boolean saveRectifyPicture(String bigFileName, String smallFileName, String pictureId, String staffId, String companyCode, String taskId, String taskScoreId, String changeFlag, String type) {

        AppLogger.log("保存品质核查整改任务详情图片---qualityCheckScorePictureDatas.size---->" + "-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----type,taskId,taskScoreId---->" + type + "," + taskId + "," + taskScoreId);
        // Inserted at once with CONFLICT_REPLACE and no transaction; changeFlag and type are
        // stored as given. Any non-negative row id counts as success.
        ContentValues values = new ContentValues();
        values.put("pictureUrl", bigFileName);
        values.put("pictureSmallUrl", smallFileName);
        values.put("companycode", companyCode);
        values.put("staffid", staffId);
        values.put("type", type);
        values.put("taskId", taskId);
        values.put("taskscoreid", taskScoreId);
        values.put("changeflag", changeFlag);


        long result = database.insert("qualityrectifydetailpicture",
                values,
                SQLiteDatabase.CONFLICT_REPLACE);

        return result >= 0;
    }

    /**
     * 保存品质核查图片
     * @param bigFileName
     * @param smallFileName
     * @param pictureId
     * @param staffId
     * @param companyCode
     * @param planId
     * @param taskId
     * @param scoreItemId
     * @param changeFlag
     * @param type
     */
    public boolean saveCheckPicture(String bigFileName, String smallFileName, String pictureId, String staffId, String companyCode, String planId, String taskId, String scoreItemId, String changeFlag, String type) {

        AppLogger.log("保存品质核查任务详情图片---qualityCheckScorePictureDatas.size---->" + "-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----planId,taskId,scoreItemId---->" + planId + "," + taskId + "," + scoreItemId);
        // Stores one check picture under plan, task, score item and type with the given
        // changeFlag. It is inserted at once, outside any transaction, and any non-negative row id
        // counts as success.
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("pictureUrl", bigFileName);
        values.put("pictureSmallUrl", smallFileName);
        values.put("companycode", companyCode);
        values.put("staffid", staffId);
        values.put("planId", planId);
        values.put("taskId", taskId);
        values.put("scoreItemId", scoreItemId);
        values.put("changeflag", changeFlag);


        long result = database.insert("qualitytaskdetailpicture",
                values,
                SQLiteDatabase.CONFLICT_REPLACE);

        return result >= 0;
    }


    /**加载整改图片*/
    public List<QualityRectifyPictureData> loadRectifyPictures(final String staffId, String companyCode, String taskId, String taskScoreId, String type) {
        List<QualityRectifyPictureData> qualityRectifyPictureDatas = new ArrayList<>();
        {
            // Returns every picture of the type, including remote http ones, unlike
            // queryQualityChangePictures, which skips them. pictureId is read here as well.
            Cursor cursor = database.query("SELECT * FROM qualityrectifydetailpicture where companycode = ? and staffid = ? and type = ? and taskId = ? and taskscoreid = ?",
                    companyCode, staffId, type, taskId, taskScoreId);
            cursor.moveToFirst();

            while (cursor != null && !cursor.isAfterLast()) {
                QualityRectifyPictureData qualityRectifyPictureData = new QualityRectifyPictureData();
                qualityRectifyPictureData.setPictureUrl(cursor.getString(cursor.getColumnIndex("pictureUrl")));
                qualityRectifyPictureData.setPictureSmallUrl(cursor.getString(cursor.getColumnIndex("pictureSmallUrl")));
                qualityRectifyPictureData.setPictureId(cursor.getString(cursor.getColumnIndex("pictureId")));

                qualityRectifyPictureDatas.add(qualityRectifyPictureData);

                cursor.moveToNext();
            }
            cursor.close();
        }
        return qualityRectifyPictureDatas;
    }

    /**加载品质核查图片*/
    public List<QualityCheckScorePictureData> loadCheckPictures(final String staffId, String companyCode, String planId,  String taskId, String scoreItemId, String type) {

        List<QualityCheckScorePictureData> qualityCheckScorePictureDatas = new ArrayList<>();
        {
            // Uses the same selection as queryQualityChangePictures but keeps every row, http ones
            // included, and fills only the two URL fields.
            Cursor cursor = database.query("SELECT * FROM qualitytaskdetailpicture where companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ?",
                    companyCode, staffId, planId, taskId, type, scoreItemId);

            cursor.moveToFirst();

            while (cursor != null && !cursor.isAfterLast()) {
                QualityCheckScorePictureData qualityCheckScorePictureData = new QualityCheckScorePictureData();
                qualityCheckScorePictureData.setPictureUrl(cursor.getString(cursor.getColumnIndex("pictureUrl")));
                qualityCheckScorePictureData.setPictureSmallUrl(cursor.getString(cursor.getColumnIndex("pictureSmallUrl")));

                qualityCheckScorePictureDatas.add(qualityCheckScorePictureData);

                cursor.moveToNext();
            }
            cursor.close();
        }
        return qualityCheckScorePictureDatas;
    }


    public String queryRecordFile(String id) {
        String sql = "SELECT file FROM phoneRecord WHERE id = ?";
        // Returns null when no record has this id; otherwise the file column of the first match.
        // The finally block closes the cursor on both returns.
        Cursor cursor = database.query(sql, id);
        try {
            if (!cursor.moveToNext()) {
                AppLogger.debug("No rows");
                return null;
            }
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * 读取表计任务单元列表
     *
     * @return Observable
     */
    public Observable<List<MeterReadUnitInfo>> loadMeterReadUnits(final String taskid, final String buildingcode) {
        String tables = "meterreadtaskunit";
        String sql = "select * from " + tables + " where taskid=? and buildingcode=?";
        // Live list of one task's units in one building. saveMeterReadUnits rewrites these rows,
        // which triggers a new emission.
        return database.createQuery(tables, sql, taskid, buildingcode).mapToList(new Func1<Cursor,
                MeterReadUnitInfo>() {
            @Override
            public MeterReadUnitInfo call(Cursor cursor) {
                return DatabaseMappers.MeterReadUnitMapper.readMeterUnit(cursor);
            }
        });
    }

    /**
     * 根据站内信编号删除gdList记录
     *
     * @return boolean TRUE 表示成功删除，FALSE 删除的记录不存在
     */
    public boolean deleteGdListItems(final String staffid, final String companycode, final String
            msgCode) {
        // msgCode is matched against the type column, so each row of that type for the staff and
        // company is removed.
        int affectedRows = database.delete("gdList",
                "companyCode = ? and staffId = ? and type = ? ",
                companycode, staffid, msgCode);
        return affectedRows > 0;
    }

    /**
     * 根据任务编号查询设备编号（devNum）
     *
     * @return String devNum 的值
     */
    public String queryDeviceTaskNumber(final String taskid) {
        String sql = String.format("SELECT %s FROM %s WHERE %s = ?", "devNum", "deviceTask", "taskID");
        Cursor cursor = database.query(sql, taskid);
        try {
            if (!cursor.moveToNext()) {
                // A missing task throws AssertionError rather than returning null; the finally
                // block still closes the cursor.
                throw new AssertionError("No rows");
            }
            return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * 从数据库中取得表计任务集合
     *
     * @return 表计任务集合
     */
    public Observable<List<MeterReadTaskInfo>> loadMeterReadTasks(final String staffcode, final
    String companyCode) {
        return Observable.create(new Observable.OnSubscribe<List<MeterReadTaskInfo>>() {
            @Override
            public void call(Subscriber<? super List<MeterReadTaskInfo>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                BriteDatabase.Transaction transaction = database.newTransaction();
                List<MeterReadTaskInfo> items = new ArrayList<MeterReadTaskInfo>();

                String sql = "select * from meterreadtask where staffcode=? and " +
                        "companyCode=?";
                // Matches the staffcode column, the same column saveMeterReadTasks deletes by.
                // Only reads run inside this transaction.
                Cursor cursor = database.query(sql, staffcode, companyCode);
                try {
                    while (cursor.moveToNext()) {
                        items.add(DatabaseMappers.MeterReadTaskMapper.readMeterTask(cursor));
                    }
                    subscriber.onNext(items);
                } finally {
                    cursor.close();
                    transaction.end();
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 从数据库中取巡检设备任务
     *
     * @return 设备任务
     */
    public Observable<InspectionTaskData> loadDeviceTask(final String devId, final String
            companyCode, final String staffId) {
        // Step one collects the task id of every sub-task stored for this device.
        final String sql = "SELECT taskID FROM deviceSubTask WHERE devId = ?";
        return Observable.create(new Observable.OnSubscribe<InspectionTaskData>() {
            @Override
            public void call(Subscriber<? super InspectionTaskData> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                Cursor cursor = database.query(sql, String.valueOf(devId));

                List<String> tasks = new ArrayList<String>();
                try {
                    while (cursor.moveToNext()) {
                        tasks.add(cursor.getString(cursor.getColumnIndexOrThrow("taskID")));
                    }
                } finally {
                    cursor.close();
                }

                // A device with no sub-task ends the stream with an error.
                if (tasks.isEmpty()) {
                    subscriber.onError(new Throwable("此设备没有要处理的巡检任务！"));
                } else {
                    Map<String, String> maps = new HashMap<>();
                    for (String id : tasks) {
                        String query = "SELECT taskStatus FROM deviceTask WHERE taskID = ?";
                        Cursor c = database.query(query, String.valueOf(id));
                        try {
                            if (!c.moveToNext()) {
                                throw new AssertionError("No rows");
                            }
                            // Status 0 tasks go under key "0" and status 2 tasks under "2"; other
                            // statuses are ignored. A later task with the same status overwrites
                            // the earlier one, so the last one seen per status wins. A sub-task
                            // whose task row is gone throws AssertionError.
                            if (c.getInt(0) == 0) {
                                maps.put("0", id);
                            } else if (c.getInt(0) == 2) {
                                maps.put("2", id);
                            }
                        } finally {
                            c.close();
                        }
                    }

                    // A status 0 task is preferred over a status 2 one. Example: tasks A (2), B
                    // (0) and C (2) give "0" → B and "2" → C, so B is loaded.
                    String taskid = maps.get("0");
                    if (TextUtils.isEmpty(taskid)) {
                        taskid = maps.get("2");
                    }

                    maps.clear();

                    AppLogger.debug("------------------" + taskid + "---------------------");

                    // Company, staff and status are checked again. No row leads to the error
                    // below, including the case where neither status was found and taskid is null,
                    // which String.valueOf turns into "null". Only the first row found is emitted.
                    String sql = "SELECT * FROM deviceTask WHERE companyCode = ? AND staffId = ?" +
                            " AND taskID = ? AND ( taskStatus = 0 OR taskStatus = 2 )";

                    Cursor taskCursor = database.query(sql, String.valueOf(companyCode),
                            String.valueOf(staffId), String.valueOf(taskid));
                    try {
                        List<InspectionTaskData> items = new ArrayList<>();
                        while (taskCursor.moveToNext()) {
                            items.add(DatabaseMappers.InspectionMapper.readTask(taskCursor));
                        }
                        if (items.isEmpty()) {
                            subscriber.onError(new Throwable("此设备没有要处理的巡检任务！"));
                        } else {
                            subscriber.onNext(items.get(0));
                        }
                    } finally {
                        taskCursor.close();
                    }
                }
                subscriber.onCompleted();
            }
        });
    }


    /**
     * 从数据库中取得表计任务分项集合
     *
     * @param taskid     表计任务id
     * @param taskstatus 表计任务状态
     * @return 表计任务分项集合
     */

    public Observable<List<MeterReadTaskItemInfo>> loadMeterReadTaskItems(final String taskid, final
    String taskstatus) {
        return Observable.create(new Observable.OnSubscribe<List<MeterReadTaskItemInfo>>() {
            @Override
            public void call(Subscriber<? super List<MeterReadTaskItemInfo>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                BriteDatabase.Transaction transaction = database.newTransaction();
                List<MeterReadTaskItemInfo> items = new ArrayList<MeterReadTaskItemInfo>();

                // Items are read for one task id and task status, the same pair
                // saveMeterReadTaskItems replaces.
                String sql = "select * from meterreadtaskitem where taskid=? and " +
                        "taskstatus=?";
                Cursor cursor = database.query(sql, taskid, taskstatus);
                try {
                    while (cursor.moveToNext()) {
                        items.add(DatabaseMappers.MeterReadTaskItemMapper.readMeterTaskItem(cursor));
                    }
                    subscriber.onNext(items);
                } finally {
                    cursor.close();
                    transaction.end();
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 查询白名单是否存在
     *
     * @return boolean TRUE 表示已存在，FALSE 表示不存在
     */
    public boolean hasWhiteNode(final String keyWords, final String companyCode,
                                final String operatorCode) {
        boolean flag = false;
        // keyWords is matched against telNo and operatorCode against userId. String.valueOf turns
        // a null argument into "null".
        String query = "SELECT * FROM whiteNode WHERE companyCode = ? AND userId = ? AND telNo = ?";
        Cursor cursor = database.query(query, String.valueOf(companyCode),
                String.valueOf(operatorCode), String.valueOf(keyWords));
        int count;
        try {
            count = cursor.getCount();
        } finally {
            cursor.close();
        }
        // Any matching row gives true and none gives false.
        if (count == 0) {
            flag = false;
        } else if (count > 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * 更新站内信单据状态
     *
     * @param repairId    单据编号
     * @param repairState 单据状态
     * @return boolean TRUE 表示更新完成
     */
    public Observable<Boolean> updateGdListState(final String repairId, final String repairState) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                BriteDatabase.Transaction transaction = database.newTransaction();

                try {
                    ContentValues values = new ContentValues();
                    values.put("repairstate", repairState);
                    // Every gdList row with the repair id gets the new state, whatever its staff
                    // or type. true is emitted even when none matched.
                    int affectedRows = database.update("gdList", values, "repairid = ?", new
                            String[]{repairId});
                    AppLogger.debug("update %d", affectedRows);

                    if (affectedRows >= 0) {
                        subscriber.onNext(true);
                    }

                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }

            }
        });
    }

    /**
     * 插入历史地址数据到数据库中
     *
     * @return boolean TRUE 表示成功插入
     */
    public boolean insertAddressHistory(final String companycode, final String type, final String address) {
        // insert returns -1 on failure, so only a positive row id is reported as success.
        long affectedRows = database.insert("addresshistory", DatabaseMappers.SearchHistoryMapper.toSearchValues
                (companycode, type, address), SQLiteDatabase.CONFLICT_REPLACE);
        return affectedRows > 0;
    }

    /**
     * 更新站内信单据状态
     *
     * @param repairId    单据编号
     * @param repairState 单据状态
     * @return boolean TRUE 表示更新完成
     */
    public Observable<Boolean> updateGdItemState(final String repairId, final String repairState) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    ContentValues values = new ContentValues();
                    values.put("repairstate", repairState);
                    // Same as updateGdListState, but on the gditem detail table, so the list row
                    // and the detail row are updated by separate calls.
                    int affectedRows = database.update("gditem", values, "repairid = ?", new
                            String[]{repairId});
                    AppLogger.debug("update %d", affectedRows);

                    if (affectedRows >= 0) {
                        subscriber.onNext(true);
                    }

                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } finally {
                    transaction.end();
                }
            }
        });
    }

    /**
     * 从数据库中取得巡检子任务列表，startNum 为 "0" 时不分页，否则每页 10 条
     *
     * @return 子任务列表
     */
    public Observable<List<InspectionSubTaskData>> loadInspectionSubTasks(final String taskId, final
    String startNum) {
        return Observable.create(new Observable.OnSubscribe<List<InspectionSubTaskData>>() {
            @Override
            public void call(Subscriber<? super List<InspectionSubTaskData>> subscriber) {
                List<InspectionSubTaskData> items = new ArrayList<InspectionSubTaskData>();
                // startNum "2" gives OFFSET 10. "0" returns every sub-task of the task in one
                // list.
                String sql = "0".equals(startNum) ? ("SELECT * FROM deviceSubTask WHERE taskID = ?")
                        : ("SELECT * FROM deviceSubTask WHERE taskID = ?" +
                        " LIMIT 10 OFFSET " + (Integer.valueOf(startNum) * 10 - 10));

                Cursor cursor = database.query(sql, String.valueOf(taskId));
                try {
                    while (cursor.moveToNext()) {
                        items.add(DatabaseMappers.InspectionMapper.readSubTask(cursor));
                    }
                    subscriber.onNext(items);
                } finally {
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 查询设备子任务的照片
     */
    public Observable<List<InspectionSubTaskPicData>> loadDevicePics(final String devId, final
    String id) {
        String tables = "devicePic";
        String sql = "SELECT * FROM " + tables + " WHERE devId = ? AND subTaskID = ?";
        // Live list of one sub-task's pictures for one device. A write to devicePic, such as
        // updateSubTaskPicture, triggers a new emission.
        return database.createQuery(tables, sql, String.valueOf(devId), String.valueOf(id)).mapToList(new Func1<Cursor,
                InspectionSubTaskPicData>() {
            @Override
            public InspectionSubTaskPicData call(Cursor cursor) {
                return DatabaseMappers.InspectionMapper.readSubTaskPic(cursor);
            }
        });
    }

    /**
     * 查询设备子任务的检查标准，按 standardId 分组
     */
    public Observable<List<InspectionSubTaskStandardData>> loadDeviceStandardItems(final String
                                                                                           devId,
                                                                                   final String
                                                                                           subtaskId) {
        String tables = "deviceStandardItem";
        String sql = "SELECT * FROM " + tables + " WHERE devId = ? AND subTaskID = ? " +
                "ORDER BY standardId";
        return database.createQuery(tables, sql, String.valueOf(devId), String.valueOf(subtaskId))
                .map(new Func1<SqlBrite.Query, List<InspectionSubTaskStandardData>>() {
                    @Override
                    public List<InspectionSubTaskStandardData> call(SqlBrite.Query query) {
                        // Each emission re-runs the query and regroups the rows, sorted by
                        // standardId, into one standard per run of equal ids.
                        Cursor cursor = query.run();
                        List<InspectionSubTaskStandardData> standards = new ArrayList<>();

                        InspectionSubTaskStandardData standard = new
                                InspectionSubTaskStandardData();

                        List items = new ArrayList<>();

                        String standardId = "";
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(cursor.getColumnIndexOrThrow
                                    ("standardId"));
                            // On the first row, standardId takes the row's id, so no group is
                            // closed before an item has been read.
                            if (TextUtils.isEmpty(standardId)) {
                                standardId = id;
                            }
                            boolean different = !id.equals(standardId);
                            // A new id closes the previous group. standard still holds the
                            // previous row's id and name here, because it is overwritten only
                            // after this block. The items are copied before the shared list is
                            // cleared.
                            if (different) {
                                List standardItems = new ArrayList<>();

                                InspectionSubTaskStandardData standardData = new
                                        InspectionSubTaskStandardData();
                                standardData.standardId = standard.standardId;
                                standardData.standardName = standard.standardName;
                                standardItems.addAll(items);

                                standardData.itemList = standardItems;

                                standards.add(standardData);
                                items.clear();
                            }

                            items.add(DatabaseMappers.InspectionMapper.readSubTaskItem(cursor));
                            standard.standardId = id;
                            standard.standardName = cursor.getString(cursor.getColumnIndexOrThrow
                                    ("standardName"));

                            boolean last = cursor.isLast();

                            // The last row closes the current group, since no later id change
                            // will. Example: ids S1, S1, S2 give [S1: two items, S2: one item]; no
                            // rows give an empty list.
                            if (last) {
                                List standardItems = new ArrayList<>();

                                InspectionSubTaskStandardData standardData = new
                                        InspectionSubTaskStandardData();
                                standardData.standardId = standard.standardId;
                                standardData.standardName = standard.standardName;
                                standardItems.addAll(items);

                                standardData.itemList = standardItems;

                                standards.add(standardData);

                                items.clear();
                            }

                            standardId = id;
                        }
                        cursor.close();
                        return standards;
                    }
                });
    }

    /**
     * 取得所有的待处理的设备巡检任务。
     *
     * @return 设备巡检任务集合
     */
    public Observable<List<InspectionTaskData>> loadWaitTasks(final String companyCode, final
    String staffId) {
        String taskIdsSql = "SELECT * FROM deviceWaitTask WHERE companyCode = ? AND staffId = ?";
        String sql = taskIdsSql;
        // The chain re-runs whenever deviceWaitTask changes through this database. Wait rows are
        // grouped into sub-task ids per task, then each task is loaded with its sub-tasks,
        // standards and pictures.
        return database.createQuery("deviceWaitTask", sql, String.valueOf(companyCode), String.valueOf(staffId))
                .mapToList(new Func1<Cursor, InspectionDeviceUploadData>() {
                    @Override
                    public InspectionDeviceUploadData call(Cursor cursor) {
                        return DatabaseMappers.InspectionMapper.readDeviceUpload(cursor);
                    }
                }).map(new Func1<List<InspectionDeviceUploadData>, HashMap<String, List<String>>>() {
                    @Override
                    public HashMap<String, List<String>> call(List<InspectionDeviceUploadData> items) {
                        List<String> whereTaskIds = new ArrayList<String>(items.size());
                        for (InspectionDeviceUploadData uploaadData : items) {
                            whereTaskIds.add(uploaadData.taskId);
                        }

                        HashMap<String, List<String>> datas = new HashMap<>();

                        // The HashSet drops duplicate task ids. Example: wait rows (T1,a), (T1,b)
                        // and (T2,c) give {T1: [a, b], T2: [c]}. HashMap iteration later visits
                        // the tasks in no fixed order.
                        HashSet<String> h = new HashSet<String>(whereTaskIds);
                        whereTaskIds.clear();
                        whereTaskIds.addAll(h);

                        for (String taskId : whereTaskIds) {
                            List<String> subtaskIds = new ArrayList<>();
                            for (InspectionDeviceUploadData wti : items) {
                                if (taskId.equals(wti.taskId)) {
                                    subtaskIds.add(wti.subTaskId);
                                }
                            }
                            datas.put(taskId, subtaskIds);
                        }

                        return datas;
                    }
                }).flatMap(new Func1<HashMap<String, List<String>>, Observable<List<InspectionTaskData>>>() {
                    @Override
                    public Observable<List<InspectionTaskData>> call(HashMap<String, List<String>> whereTaskIds) {
                        List<InspectionTaskData> tasks = new ArrayList<>(whereTaskIds.size());

                        for (Map.Entry<String, List<String>> e : whereTaskIds.entrySet()) {
                            String taskId = e.getKey();
                            List<String> subTaskIds = e.getValue();

                            AppLogger.debug(taskId);
                            AppLogger.debug(subTaskIds.toString());

                            String l = "full" + taskId + "pt";
                            String sqlTable = "";
                            // A sub-task id equal to "full" + taskId + "pt" switches the task
                            // query to status 1. Without it, the task must have status 0.
                            if (subTaskIds.contains(l)) {
                                // 待处理
                                sqlTable = "SELECT * FROM deviceTask WHERE status=1 AND companyCode" +
                                        " = ? AND staffId = ? AND taskID = ?";
                            } else {
                                sqlTable = "SELECT * FROM " + "deviceTask" + " WHERE status=0 AND " +
                                        "companyCode = ? AND staffId = ? AND taskID = ?";
                            }

                            if (TextUtils.isEmpty(sqlTable)) {
                                AppLogger.debug("sqlTable is null");
                                break;
                            }

                            InspectionTaskData task = null;
                            Cursor cursor = database.query(sqlTable, String.valueOf(companyCode),
                                    String.valueOf(staffId), String.valueOf(taskId));
                            try {
                                while (cursor.moveToNext()) {
                                    task = DatabaseMappers.InspectionMapper.readTask(cursor);
                                }
                            } finally {
                                cursor.close();
                            }

                            if (task != null) {
                                AppLogger.debug(task.toString());

                                List<InspectionSubTaskData> subTaskList = new ArrayList<>();
                                // Without any of the three "full" ids, only the listed sub-tasks
                                // are loaded. With any of them, every sub-task of the task is
                                // loaded.
                                boolean notFull = !subTaskIds.contains(l) && !subTaskIds.contains("full" + taskId +
                                        "jb") && !subTaskIds.contains("full" + taskId + "qr");
                                if (notFull) {
                                    for (String subTaskId : subTaskIds) {
                                        cursor = database.query("SELECT * FROM deviceSubTask WHERE " +
                                                "subTaskID = ? ", subTaskId);
                                        try {
                                            while (cursor.moveToNext()) {
                                                subTaskList.add(DatabaseMappers.InspectionMapper.readSubTask(cursor));
                                            }
                                        } finally {
                                            cursor.close();
                                        }
                                    }
                                } else {
                                    cursor = database.query("SELECT * FROM deviceSubTask WHERE " +
                                            "taskID = ? ", task.taskId);
                                    try {
                                        while (cursor.moveToNext()) {
                                            subTaskList.add(DatabaseMappers.InspectionMapper.readSubTask(cursor));
                                        }
                                    } finally {
                                        cursor.close();
                                    }

                                }

                                for (InspectionSubTaskData subTask : subTaskList) {
                                    AppLogger.debug(subTask.toString());

                                    sqlTable = "SELECT * FROM deviceStandardItem WHERE devId " +
                                            "= ? AND subTaskID = ?";
                                    cursor = database.query(sqlTable, String.valueOf(subTask.devId),
                                            String.valueOf(subTask.subTaskId));
                                    try {
                                        List<InspectionSubTaskStandardData> standards = new
                                                ArrayList<>();

                                        InspectionSubTaskStandardData standard = new
                                                InspectionSubTaskStandardData();

                                        List items = new ArrayList<>();

                                        String standardId = "";
                                        // Same grouping as loadDeviceStandardItems: a group closes
                                        // when the standard id differs from the previous row's,
                                        // and at the last row.
                                        while (cursor.moveToNext()) {
                                            String id = cursor.getString(cursor.getColumnIndexOrThrow
                                                    ("standardId"));
                                            if (TextUtils.isEmpty(standardId)) {
                                                standardId = id;
                                            }
                                            boolean different = !id.equals(standardId);
                                            if (different) {
                                                List standardItems = new ArrayList<>();

                                                InspectionSubTaskStandardData standardData = new
                                                        InspectionSubTaskStandardData();
                                                standardData.standardId = standard.standardId;
                                                standardData.standardName = standard.standardName;
                                                standardItems.addAll(items);

                                                standardData.itemList = standardItems;

                                                standards.add(standardData);
                                                items.clear();
                                            }

                                            items.add(DatabaseMappers.InspectionMapper.readSubTaskItem(cursor));

                                            standard.standardId = id;
                                            standard.standardName = cursor.getString(cursor.getColumnIndexOrThrow("standardName"));

                                            boolean last = cursor.isLast();

                                            if (last) {
                                                List standardItems = new ArrayList<>();

                                                InspectionSubTaskStandardData standardData = new
                                                        InspectionSubTaskStandardData();
                                                standardData.standardId = standard.standardId;
                                                standardData.standardName = standard.standardName;
                                                standardItems.addAll(items);

                                                standardData.itemList = standardItems;

                                                standards.add(standardData);

                                                items.clear();
                                            }

                                            standardId = id;

                                        }

                                        subTask.standardList = standards;
                                    } finally {
                                        cursor.close();
                                    }

                                    List<InspectionSubTaskPicData> pics = new ArrayList<>();


                                    // Each sub-task's pictures are read by sub-task id alone and
                                    // attached to it.
                                    sqlTable = "SELECT * FROM devicePic WHERE subTaskID = ?";
                                    cursor = database.query(sqlTable, String.valueOf(subTask.subTaskId));
                                    try {
                                        while (cursor.moveToNext()) {
                                            pics.add(DatabaseMappers.InspectionMapper.readSubTaskPic(cursor));
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                    subTask.picList = pics;
                                }

                                task.subTaskList = subTaskList;
                                tasks.add(task);

                            } else {
                                // A wait entry whose task row is missing is deleted. That write to
                                // deviceWaitTask makes the live query emit again, and the break
                                // stops this pass, so tasks not yet visited are left out of this
                                // emission.
                                if (LocalDataDao.this.deleteDeviceWaitTask(taskId)) {
                                    AppLogger.debug("not query data by taskId , delete for taskId %s",
                                            taskId);
                                } else {
                                    AppLogger.debug("not query data by taskId ," +
                                            "delete for taskId %s err", taskId);
                                }
                                break;
                            }
                        }
                        // The tasks collected so far are emitted as one list per run of the query.
                        return Observable.just(tasks);
                    }
                });
    }

    /**
     * 取得所有的待上传的设备照片。
     *
     * @return 设备照片
     */
    public Observable<HashMap<String, List<HashMap<String, List<String>>>>> queryInspectionPictureMap(final
                                                                                             String companyCode, final String staffId) {
        String taskIdsSql = "SELECT * FROM deviceWaitPicTask WHERE companyCode = ? AND staffId = ?";
        String sql = taskIdsSql;
        // Live over deviceWaitPicTask: each run groups wait rows into sub-task ids per task, then
        // reads the local picture paths of each sub-task.
        return database.createQuery("deviceWaitPicTask", sql, String.valueOf(companyCode), String.valueOf(staffId))
                .mapToList(new Func1<Cursor, InspectionDeviceUploadData>() {
                    @Override
                    public InspectionDeviceUploadData call(Cursor cursor) {
                        return DatabaseMappers.InspectionMapper.readDeviceUpload(cursor);
                    }
                }).map(new Func1<List<InspectionDeviceUploadData>, HashMap<String, List<String>>>() {
                    @Override
                    public HashMap<String, List<String>> call(List<InspectionDeviceUploadData> items) {
                        List<String> whereTaskIds = new ArrayList<String>(items.size());
                        for (InspectionDeviceUploadData uploaadData : items) {
                            whereTaskIds.add(uploaadData.taskId);
                        }

                        HashMap<String, List<String>> datas = new HashMap<>();

                        // Duplicate task ids are dropped by the HashSet before grouping, as in
                        // loadWaitTasks.
                        HashSet<String> h = new HashSet<String>(whereTaskIds);
                        whereTaskIds.clear();
                        whereTaskIds.addAll(h);

                        for (String taskId : whereTaskIds) {
                            List<String> subtaskIds = new ArrayList<>();
                            for (InspectionDeviceUploadData wti : items) {
                                if (taskId.equals(wti.taskId)) {
                                    AppLogger.debug(wti.subTaskId);
                                    subtaskIds.add(wti.subTaskId);
                                }
                            }
                            AppLogger.debug(subtaskIds.toString());
                            datas.put(taskId, subtaskIds);
                        }

                        return datas;
                    }
                }).flatMap(new Func1<HashMap<String, List<String>>, Observable<HashMap<String,
                List<HashMap<String, List<String>>>>>>() {

            @Override
            public Observable<HashMap<String, List<HashMap<String, List<String>>>>> call(
                    HashMap<String, List<String>> whereTaskIds) {
                HashMap<String, List<HashMap<String, List<String>>>> picMaps = new HashMap<>();
                for (Map.Entry<String, List<String>> e : whereTaskIds.entrySet()) {
                    String taskId = e.getKey();
                    AppLogger.debug(taskId);
                    List<String> subTaskIds = e.getValue();
                    AppLogger.debug(subTaskIds.toString());

                    List<HashMap<String, List<String>>> pics = new ArrayList<>();
                    //处理图片
                    for (String subTaskId : subTaskIds) {
                        // Each sub-task gets its own single-entry map. Example: task T1 with
                        // sub-tasks a and b yields T1 → [{a: files of a}, {b: files of b}],
                        // keeping only paths without "http".
                        List<String> picList = new ArrayList<>(subTaskIds.size());
                        HashMap<String, List<String>> picMap = new HashMap<>(subTaskIds.size());

                        String sql = "SELECT * FROM " + "devicePic" + " WHERE subTaskID = ?";
                        Cursor cursor = database.query(sql, String.valueOf(subTaskId));

                        try {
                            while (cursor.moveToNext()) {
                                String file = cursor.getString(cursor.getColumnIndexOrThrow("picUrl"));
                                AppLogger.debug(file);
                                if (!file.contains("http")) {
                                    picList.add(file);
                                }
                            }
                        } finally {
                            cursor.close();
                        }

                        AppLogger.debug("upload.......%s", picList.toString());

                        picMap.put(subTaskId, picList);
                        pics.add(picMap);
                    }

                    picMaps.put(taskId, pics);
                }
                return Observable.just(picMaps);
            }
        });
    }

    /**
     * 更新任务的 timeFlag 值
     *
     * @param taskid 设备巡检表任务id
     * @return boolean TRUE 表示成功更新，FALSE 更新的记录不存在
     */
    public boolean updateTimeFlag(final String taskid, final String timeFlag) {
        ContentValues tpvalue = new ContentValues();
        tpvalue.put("timeFlag", timeFlag);
        // Every deviceTask row with the id gets the new timeFlag. Returns true when at least one
        // row changed.
        int affectedRows = database.update("deviceTask", tpvalue, "taskID = ?", new String[]{taskid});
        return affectedRows > 0;
    }

    /**
     * 只检查第一条记录：menusecondcode 非空时表示有定位权限
     */
    public boolean hasLocationRole(final String staffId, final String companyCode) {
        String role = "location";
        String roleFlag = "1";

        // The flag "1" and the code "location" are fixed literals in the SQL; only company and
        // staff are bound.
        String sql = "SELECT menusecondcode FROM menusecondrole WHERE companycode = ? AND staffid" +
                " = ? AND roleflag = " + roleFlag + " AND menusecondcode = '" + role + "'";

        Cursor cursor = database.query(sql, String.valueOf(companyCode), String.valueOf(staffId));
        try {
            if (cursor.moveToNext()) {
                String mode = cursor.getString(0);
                AppLogger.debug("getLocationRole " + mode + "----------------");
                // The filter already requires menusecondcode = 'location', so a found row's code
                // is non-empty. The result is therefore true exactly when such a row exists.
                return !mode.isEmpty();
            }
        } finally {
            cursor.close();
        }
        return false;
    }

    /**
     * 根据员工ID和公司代码删除搜索地址历史记录
     *
     * @param companycode 公司代码
     * @param staffid     用户ID
     * @return boolean TRUE 表示成功删除，FALSE 删除的记录不存在
     */
    public Boolean deleteAddressHistory(final String companycode, final String staffid) {
        // Removes all search history of the company and staff. Returns true when at least one row
        // was removed.
        int affectedRows = database.delete("addresshistory",
                "companycode = ? and staffid = ? ", companycode, staffid);
        return affectedRows > 0;
    }
}
