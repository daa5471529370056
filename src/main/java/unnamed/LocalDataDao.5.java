package unnamed;

import android.database.Cursor;
import com.belnevio.propertycommunity.data.model.request.QualityChangePictureData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeDetailData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeTaskData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.data.model.response.PictureUrl;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Singleton data access object over one BriteDatabase; most lookups are scoped by company code and
 * staff id, a few by repair id, task id or staff code.
 */
@Singleton
public class LocalDataDao {

    private final BriteDatabase database;

    // Groups the changed check pictures by plan id, then by task and score item.
    public Map<String, List<QualityChangeTaskData>> getQualityChangePictureMap(String companyCode, String staffId) {
        AppLogger.logDebug("getQualityChangePicture.......................");
        Map<String, List<QualityChangeTaskData>> listMap = new HashMap<>();
        try {
            // Only pictures with changeflag 1 are read, and each must match a detail row on plan,
            // task, score item, company and staff, because taskScoreId comes only from that detail
            // row.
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


                // The outer key is planId; the first row seen for a plan creates its empty task
                // list.
                if (listMap.containsKey(planId)) {

                    listTaskData = listMap.get(planId);
                } else {
                    listTaskData = new ArrayList<>();
                    listMap.put(planId, listTaskData);
                }

                // The first row for a task builds the whole task, score item and picture chain.
                // For example, rows (p1,t1,s1,a), (p1,t1,s1,b) and (p1,t1,s2,c) give plan p1 one
                // task t1 with score items s1[a,b] and s2[c].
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
                    // The task already exists, so the picture goes under its score item, or starts
                    // a new score item if this scoreItemId has not been seen for the task.
                    taskData = findQualityChangeTaskById(listTaskData, taskId);

                    listScoreData = taskData.getScoreItemList();
                    if (hasQualityChangeScoreById(listScoreData, scoreItemId)) {
                        // The taskScoreId kept for a score item is the one from its first row;
                        // later rows only add pictures.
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
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return listMap;
    }

    /**
     * Returns true whether or not any row matched taskId.
     */
    public boolean deleteMeterReadTaskLate(String taskID) {
        database.delete("meterreadtasklate", "taskId=?", taskID);
        return true;
    }

    /**
     * Emits exactly one value and then completes. The value is null when no gditem row has this
     * repair id.
     */
    public Observable<OrderDetailresultData> observeGdItemDetail(final String repairid) {
        return Observable.create(new Observable.OnSubscribe<OrderDetailresultData>() {
            @Override public void call(Subscriber<? super OrderDetailresultData> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    String querySql = "select * from gditem where repairid=?";
                    Cursor cursor = database.query(querySql, repairid);
                    // Only the first matching gditem row is mapped, even if there are several.
                    if (cursor.moveToFirst()) {
                        OrderDetailresultData results =
                            DatabaseMappers.RepairDetailMapper.readRepairDetail(cursor);

                        String queryPictureSql = "select * from pictureurl where repairid=?";
                        Cursor cursor1 = database.query(queryPictureSql, repairid);
                        List<PictureUrl> result1 = new ArrayList<>();
                        // Reads every pictureurl row for the repair id; with no rows the detail
                        // still gets an empty list, not null.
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


    /**
     * The parameter order differs from the binding order: companyCode, staffId and taskId are
     * passed in the order of the SQL placeholders.
     */
    public Observable<List<QualityRectifyDetailData>> observeQualityRectifyDetails(String staffId,  String companyCode,  String taskId ) {
        String sql = "SELECT * FROM qualityrectifydetail where companycode = ? and staffid = ? and taskId = ?";
        // The query is re-run and re-emitted whenever qualityrectifydetail is written through this
        // BriteDatabase.
        return database.createQuery("qualityrectifydetail", sql, companyCode, staffId, taskId).mapToList(new Func1<Cursor, QualityRectifyDetailData>() {
            @Override
            public QualityRectifyDetailData call(Cursor cursor) {
                return new QualityRectifyDetailData(DatabaseMappers.RectifyDetailMapper.readRectifyDetail(cursor));
            }

        });

    }

    /**
     * Removes the staff's rows from all four rectify tables. The result reflects only the
     * qualityrectify delete, so it is false when that table had no rows, even if the other tables
     * had some.
     */
    public boolean deleteQualityRectifyByStaff(String staffId,  String companyCode) {
        AppLogger.logDebug("删除品质核查所有整改任务-----companyCode----->"+companyCode+"------staffId----------->"+staffId);
        int count = database.delete("qualityrectify", "companycode = ? and " + "staffid = ? ", companyCode, staffId);
        database.delete("qualityrectifydetail", "companycode = ? and " + "staffid = ? ", companyCode, staffId);
        database.delete("qualityrectifydetailpicture", "companycode = ? and " + "staffid = ? ", companyCode, staffId);
        database.delete("qualityrectifylog", "companycode = ? and " + "staffid = ? ", companyCode, staffId);

        return count > 0;
    }

    /**
     * Counts detail rows with changeflag 1 or 3 for the company and staff.
     */
    public int countQualityRectifyDetailChanges(String companyCode, String staffId) {
        int count = 0;
        try {
            Cursor cusor = database.query(
                    "SELECT *  FROM qualityrectifydetail "
                            + "where companycode = ?"
                            + " and staffid = ?"
                            + " and (changeflag = 1 or changeflag = 3)",
                    companyCode, staffId);
            AppLogger.logDebug("cusor==null---->" + (cusor == null) + cusor.getCount());
            count = cusor != null ? cusor.getCount() : 0;
            cusor.close();
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return count;
    }


    /**
     * Binds companyCode, staffId and taskId in placeholder order, not parameter order; the query
     * re-emits whenever qualityrectifylog changes.
     */
    public Observable<List<QualityRectifyLogData>> observeQualityRectifyLogs(String staffId,  String companyCode,  String taskId ) {
        String sql = "SELECT * FROM qualityrectifylog where companycode = ? and staffid = ? and taskId = ?";
        return database.createQuery("qualityrectifylog", sql, companyCode, staffId, taskId).mapToList(new Func1<Cursor, QualityRectifyLogData>() {
            @Override
            public QualityRectifyLogData call(Cursor cursor) {
                return new QualityRectifyLogData(DatabaseMappers.RectifyLogMapper.readRectifyLog(cursor));
            }

        });

    }

    /**
     * Deletes from the gdList table by repair id; returns true only when at least one row was
     * removed.
     */
    public boolean deleteGdItem(String repairid) {
        int count = database.delete("gdList", "repairid = ?", repairid);
        AppLogger.logDebug("deleteGdItem1 %d",count);
        return count > 0;
    }

    /**
     * Returns the taskTimeFlag of the last matching row, or "" when there is none.
     */
    public String getQualityRectifyTaskTimeFlag(String staffId,  String companyCode,  String taskId ) {
        String taskTimeFlag = "";
        try {
            Cursor cusor = database.query(
                    "SELECT * FROM qualityrectify "
                            + "where companycode = ?"
                            + " and staffid = ?"+
                            " and taskId = ?",
                    companyCode, staffId, taskId
            );
            cusor.moveToFirst();
            while (cusor != null && !cusor.isAfterLast()) {
                taskTimeFlag = cusor.getString(cusor.getColumnIndex("taskTimeFlag"));
                cusor.moveToNext();
            }
            cusor.close();
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return taskTimeFlag;
    }

    /**
     * Re-emits the step list whenever gditemstep is written through this BriteDatabase.
     */
    public Observable<List<OrderDetailStepData>> observeGdItemSteps(String repairid) {
        String sql = "select * from gditemstep where " +
                "repairid=?";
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
        // Pictures are joined to details on taskScoreId rather than scoreItemId, so the grouping
        // is by task and then by taskScoreId.
        AppLogger.logDebug("getQualityRectifyChangePicture.......................");

        return Observable.create(new Observable.OnSubscribe<List<QualityRectifyChangeData>>() {
            @Override public void call(Subscriber<? super List<QualityRectifyChangeData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {


                    List<QualityRectifyChangeData> listMap = new ArrayList<>();
                    // Any exception is printed, and the list built up to that point is still
                    // emitted, followed by completion.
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

                            // The first row for a task creates its entry, one detail for this
                            // taskScoreId, and that detail's first picture.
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
                                // The task already has an entry: the picture is added to the
                                // detail with the same taskScoreId, or a new detail is started if
                                // that id has not appeared yet.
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
                        e.printStackTrace();
                    }

                    subscriber.onNext(listMap);
                    subscriber.onCompleted();
                }
            }
        });
    }

    public Observable<PropertyNoticeListData> observeLatestPropertyNotice(final String staffCode, final String noticeType) {
        // "limit 0,1" keeps only the newest notice by createTime, so mapToOne never sees more than
        // one row.
        String sql = "SELECT * FROM  propertynotice WHERE staffCode=? and noticeType=? order by createTime desc limit 0,1";
        return database.createQuery("propertynotice", sql, staffCode, noticeType)
                .mapToOne(new Func1<Cursor, PropertyNoticeListData>() {
                    @Override
                    public PropertyNoticeListData call(Cursor cursor) {
                        return DatabaseMappers.PropertyNoticeMapper.readNotice(cursor);
                    }
                });
    }

    /**
     * Builds the rectify change payload per task from details with changeflag 1 or 3, together
     * with taskTimeFlag from qualityrectify.
     */
    public Observable<List<QualityRectifyChangeData>> observeQualityRectifyChangeData(String companyCode, String staffId, String staffCode) {
        AppLogger.logDebug("getQualityRectifyChangeData.......................");
        return Observable.create(new Observable.OnSubscribe<List<QualityRectifyChangeData>>() {
            @Override public void call(Subscriber<? super List<QualityRectifyChangeData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                List<QualityRectifyChangeData> listMap = new ArrayList<>();
                try {
                    // The join to qualityrectify uses taskId only; company and staff filters are
                    // applied to qualityrectifydetail alone.
                    Cursor cusor = database.query("SELECT qualityrectifydetail.*,qualityrectify.taskTimeFlag FROM qualityrectifydetail,qualityrectify " +
                            "where qualityrectifydetail.taskId = qualityrectify.taskId " +
                            "and qualityrectifydetail.companycode = ? " +
                            "and qualityrectifydetail.staffid = ?" +
                            " and (qualityrectifydetail.changeflag = 1 or qualityrectifydetail.changeflag = 3)",
                            companyCode, staffId);

                    // This is the same text as the query above and is used only for the debug log.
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

                        // The flag defaults to "3" and becomes "2" only when commitflag is exactly
                        // "1"; null or empty commitflag keeps "3".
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

                        // Task-level fields, including flag and taskTimeFlag, are taken from the
                        // first row seen for each task.
                        if (listMap.size() == 0 || !hasRectifyChangeByTaskId(listMap, taskId)) {

                            data = new QualityRectifyChangeData();


                            taskData = new QualityRectifyChangeTaskData();
                            taskData.setTaskTimeFlag(taskTimeFlag);
                            taskData.setTaskId(taskId);

                            // Reason and code are sent as empty strings; company and staff code
                            // come from the method arguments, not from the row.
                            taskData.setReason("");
                            taskData.setFlag(flag);
                            taskData.setCode("");
                            taskData.setCompanyCode(companyCode);
                            taskData.setStaffCode(staffCode);

                            data.setData(taskData);

                            // On a task's first row, a detail list is created only when changeflag
                            // is "1". A task whose first row has changeflag 3 is added with no
                            // list set.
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
                            // Later rows for the same task add a detail whatever their changeflag.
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
        // Returns true only when a row with this taskID was removed.
        int count = database.delete("deviceWaitTask", "taskID = ?", taskID);
        return count > 0;
    }

    /**
     * COUNT(*) always yields one row, so mapToOne always emits. state=0 selects unread notices,
     * and the count is recomputed whenever propertynotice changes.
     */
    public Observable<Integer> observeUnreadNoticeCount(final String staffCode, final String noticeType) {
        String sql = "SELECT COUNT(*) FROM  propertynotice WHERE staffCode=? and noticeType=? and state=0 ";
        return database.createQuery("propertynotice", sql, staffCode, noticeType).mapToOne(new Func1<Cursor, Integer>() {
            @Override public Integer call(Cursor cursor) {
                return cursor.getInt(0);
            }
        });
    }

    /**
     * targetId is bound to staffCode and role to staffId; notices come newest first by createTime.
     */
    public Observable<List<PropertyNoticeListData>> observePropertyNotices(final String targetId, final String role, final String noticeType) {
        return Observable.create(new Observable.OnSubscribe<List<PropertyNoticeListData>>() {
            @Override public void call(Subscriber<? super List<PropertyNoticeListData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    // Nothing is written inside this transaction, so ending it without
                    // markSuccessful leaves no change to roll back.
                    BriteDatabase.Transaction transaction = database.newTransaction();

                    List<PropertyNoticeListData> dataList = new ArrayList<PropertyNoticeListData>();
                    String querySql = "SELECT * FROM  propertynotice WHERE staffCode=? and noticeType=? and staffId=? order by createTime desc ";
                    Cursor cursor = database.query(querySql, targetId, noticeType, role);


                    try {
                        // The cursor starts before the first row, so moveToNext visits every row,
                        // including the first.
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
        // The taskID argument is matched against the subTaskID column.
        int count = database.delete("deviceWaitPicTask", "subTaskID = ?", taskID);
        return count > 0;
    }

    public Boolean deletePhoneRecord(String id) {
        // Returns a boxed Boolean; true only when a row with this id was removed.
        int count = database.delete("phoneRecord","id = ?", id );
        return count > 0;
    }

    // Sum of unread messages for the staff id and unread notices for the staff code.
    public Observable<Integer> observeUnreadCount(final String targetId, final String staffCode) {

        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override public void call(Subscriber<? super Integer> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    // Both counts are read inside one transaction, so they come from the same
                    // database state.
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    int count = 0;
                    Cursor cursor = null;
                    Cursor cursor1 = null;
                    try {
                        // Unread messages are those with isCheck=0 for the staff id.
                        String sql1 = "SELECT COUNT(*) FROM  jmessage WHERE staffId=? and isCheck=0 ";
                        cursor1 = database.query(sql1, targetId);
                        if (cursor1.moveToFirst()) {
                            count = count + cursor1.getInt(0);
                        }

                        // Unlike observeUnreadNoticeCount, this counts unread notices of every
                        // notice type for the staff code.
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

    /**
     * index and pageSize are bound as the LIMIT offset and row count; for example, index "20" and
     * pageSize "10" return the 21st to 30th newest messages.
     */
    public Observable<List<JMessageData>> observeJMessages(final String targetId, final String index, final String pageSize) {
        return Observable.create(new Observable.OnSubscribe<List<JMessageData>>() {
            @Override public void call(Subscriber<? super List<JMessageData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {

                    BriteDatabase.Transaction transaction = database.newTransaction();
                    List<JMessageData> messageDatas = new ArrayList<JMessageData>();

                    String querySql = "SELECT * FROM  jmessage WHERE staffId=? order by date desc limit ?,?";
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

}
