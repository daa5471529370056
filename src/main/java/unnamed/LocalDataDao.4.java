package unnamed;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.belnevio.propertycommunity.data.model.request.QualityChangePictureData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSubList;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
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
 * Single shared instance, so every method below reads and writes through the same BriteDatabase.
 * Writes made through it notify the createQuery observables of the tables they touch.
 */
@Singleton
public class LocalDataDao {

    private final BriteDatabase database;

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
                        // An empty list inserts nothing but is still emitted, then completes. A
                        // null list throws before anything is emitted.
                        if (!nodes.isEmpty()) {
                            for (ServiceControlWhiteNodeData n : nodes) {
                                // CONFLICT_REPLACE makes a repeated save of the same node
                                // overwrite the existing row instead of failing.
                                database.insert("whiteNode",
                                        DbMappers.ServiceWhiteNodeMapper.toWhiteNodeValues(n, staffId, companyCode), SQLiteDatabase.CONFLICT_REPLACE);
                            }
                        }
                        // The list is emitted before markSuccessful. If onNext throws, the finally
                        // block ends the transaction unmarked and every insert above is rolled
                        // back.
                        subscriber.onNext(nodes);
                        // The transaction is marked successful before onCompleted. tran.end in the
                        // finally block commits only when this mark was reached.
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
                    // All earlier tasks of this staff and company are removed, so the stored set
                    // becomes exactly the list passed in.
                    database.delete("meterreadtask",
                            "staffcode=? and companyCode=?", new String[]{staffId, companyCode});
                    try {
                        for (MeterReadTaskInfo m : meterReadTasks) {
                            long res = database.insert("meterreadtask",
                                    DbMappers.MeterReadTaskMapper.toMeterTaskValues(m, staffId, companyCode),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            // insert returns -1 when a row fails, so true is emitted once per
                            // stored row. An empty list emits only onCompleted.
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
                        database.delete("propertynotice",
                                "noticeType=?", type);

                        for (PropertyNoticeListData msg : noticeData) {
                            // userId and staffCode are written onto the caller's own list items
                            // before they are mapped to rows.
                            msg.setUserId(userId);
                            msg.setStaffId(staffCode);
                            long r = database.insert("propertynotice",
                                    DbMappers.PropertyNoticeMapper.toNoticeValues(msg, companyCode),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            // One true per stored notice. Rows that fail to insert emit nothing.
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
        // Only the plan table's count decides the result. Tasks, details and pictures are deleted
        // even when no plan row matched.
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
            try {
                String asql = "select * from qualityrectifydetailpicture where companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ";
                Cursor cursor = database.query(asql, new String[] {companyCode,staffId,taskId,type,taskScoreId});
                cursor.moveToFirst();
                while(cursor != null && !cursor.isAfterLast()){
                    String pictureUrl = cursor.getString(cursor.getColumnIndex("pictureUrl"));
                    // Only pictures whose pictureUrl contains "/storage" are removed. Rows with
                    // any other URL stay in the table.
                    if (pictureUrl.contains("/storage")){
                        // The delete matches the exact pictureUrl, so duplicate rows with that URL
                        // go in one call. Later cursor rows with the same URL then delete 0 rows
                        // and are not counted.
                        int count = database.delete("qualityrectifydetailpicture", "companycode = ? and staffid = ? and type = ? and taskId = ? and taskscoreid = ? and pictureUrl = ?",new String[] {companyCode,staffId,type,taskId,taskScoreId,pictureUrl});
                        if (count > 0){
                            deletePlan++;
                        }
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                database.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // True when at least one picture row was removed.
            return deletePlan > 0 ;
    }
    /**
     * 查询品质核查所有子任务数量
     */
    public int getChangedTaskDetailCount(String companyCode,String staffId){
        int resultCount = 0;
        try {
            String asql = "SELECT *  FROM qualitytaskdetail where companycode = ? and staffid = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId);
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();
            database.close();

        } catch (Exception e){
            // Any exception yields -1, so callers can tell a failure from a count of zero.
            resultCount = -1;
        }
        return resultCount;
    }

    /**
     * 查询品质核查计划下所有子任务照片数量
     */
    public int getChangedPlanPictureCount(String companyCode,String staffId,String planId){
        int resultCount = 0;
        try {
            String asql = "SELECT *  FROM qualitytaskdetailpicture where companycode = ? and staffid = ? and planId = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId, planId);
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();
            database.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultCount;
    }

    /**
     * 获取最新一条 推送 消息
     */
    public Observable<JMessageData> getLatestJMessage(String staffId) {
        // LIMIT 0,1 keeps only the highest id, since mapToOne accepts at most one row. With no
        // message for this staff nothing is emitted. The query re-runs whenever jmessage changes.
        String sql = "SELECT  * from  jmessage WHERE staffId=? order by id desc  limit 0,1";
        return database.createQuery("jmessage", sql, staffId)
                .mapToOne(new Func1<Cursor, JMessageData>() {
                    @Override
                    public JMessageData call(Cursor c) {
                        return DbMappers.JMessageMapper.readMessage(c);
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
                    // state "1" selects repairstate 2, 3 or 4, "2" selects 5 or 6, and "3" selects
                    // 1. Any other value adds no state filter.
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
                    }
                    // Pages start at 1. A non-numeric page throws NumberFormatException before the
                    // query runs.
                    int pageNum = Integer.valueOf(page);
                    sql = "select * from gdList where staffId= ? and companyCode=?"
                            + " and type=?" + asql +" order by repairdate DESC  limit 10 OFFSET " + (((pageNum * 10) - 10));
                    Log.i("Presenter", "readGdListFromDb sql= " + sql);
                    Cursor cursor = database.query(sql, staffId, companyCode, type);
                    try {
                        while (cursor.moveToNext()) {
                            gdList.add(DbMappers.RepairListMapper.readRepairList(cursor));
                        }
                        // An empty page is still emitted as an empty list.
                        subscriber.onNext(gdList);
                    } finally {
                        cursor.close();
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
                    // Earlier items with the same taskid and taskstatus are removed, so items of
                    // other statuses of the task are kept.
                    database.delete("meterreadtaskitem",
                            "taskid=? and taskstatus=?", new String[]{taskid, taskStatus});
                    try {
                        for (MeterReadTaskItemInfo m : meterReadTaskItems) {
                            long res = database.insert("meterreadtaskitem",
                                    DbMappers.MeterReadTaskItemMapper.toMeterTaskItemValues(m, taskid, taskStatus),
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
                    // Clears the details of one building unit of the task before writing the fresh
                    // list.
                    database.delete("meterreadtaskdetail",
                            "taskid=? and buildcode=? and unitcode=?",
                            new String[]{taskId, buildCode, unitCode});

                    try {
                        for (MeterReadDetailInfo depart : taskDetails) {
                            List<MeterReadDetailSubList> subLists = depart.getSubList();
                            // Rows are written per sub-list entry, not per MeterReadDetailInfo.
                            // One true is emitted for every stored sub-row.
                            for (MeterReadDetailSubList d : subLists) {
                                long res = database.insert("meterreadtaskdetail",
                                        DbMappers.MeterReadDetailMapper.toMeterDetailValues(d, taskId, buildCode, unitCode, staffId),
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

    public boolean updateDevicePic(String taskId, String newPictureUrl,String propertyCompanyId,String oldpicUrl){

        ContentValues values = new ContentValues();
        // picId receives the propertyCompanyId argument.
        values.put("picId",propertyCompanyId);
        values.put("picUrl", newPictureUrl);
        values.put("picName", "");
        // Only the row whose picName equals oldpicUrl is updated, and picName is then set to "". A
        // second call with the same oldpicUrl therefore matches nothing and returns false.
        int rows = database.update("devicePic", values,"subTaskID = ? AND picName = ?", new String[]{taskId, oldpicUrl});

        return rows>0;
    }

    /**
     * 删除品质核查 整改 本地照片
     */
    public boolean deleteRectifyPicture(String staffId,String companyCode,String taskId,String taskScoreId,String pictureUrl){
      Boolean is_delete = true;
        int deletePlan = database.delete("qualityrectifydetailpicture", "companycode = ? and staffid = ? and taskId = ? and taskscoreid = ? and pictureUrl = ?",new String[] {companyCode,staffId,taskId,taskScoreId,pictureUrl});
        // True only when at least one picture row matched all five values.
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
    public int getChangedTaskPictureCount(String companyCode,String staffId){
        int resultCount = 0;
        try {
            String asql = "SELECT *  FROM qualitytaskdetailpicture where companycode = ? and staffid = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId);
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();
            database.close();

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
                        // COUNT(*) always yields one row, so the count, 0 included, is always
                        // emitted.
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
                // Page "0" returns every unfinished rectify without paging.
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
                        rectifyList.add(DbMappers.RectifyMapper.readRectify(cursor));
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
                                DbMappers.MeterReadDetailMapper.toMeterDetailUpdateValues(readDegree, readTime, readPicUrl),
                                "taskid = ? and meterid = ? ", new String[]{taskid, meterId});
                        // update returns the number of matched rows, never a negative value. The
                        // read-back therefore always runs, and when no detail matched it finds no
                        // row and only onCompleted follows.
                        if (res >= 0) {
                            String sql = "select * from meterreadtaskdetail" +
                                    " where taskid=? and meterid=?";
                            Cursor cursor = database.query(sql, taskid, meterId);
                            // Only the first row with this taskid and meterid is emitted.
                            if (cursor.moveToFirst()) {
                                subscriber.onNext(DbMappers.MeterReadDetailMapper.readMeterCommitInfo(cursor));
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
                return DbMappers.MeterReadItemSummaryMapper.readMeterItemSummary(cursor);
            }
        });
    }

    /**
     * 本地加载品质核查图片数据
     */
    public Observable<Map<String,List<QualityChangeTaskData>>> loadQualityChangeTasks(String companyCode, String staffId){
        AppLogger.debug("getQualityChangePicture.......................");
        return Observable.create(new Observable.OnSubscribe<Map<String,List<QualityChangeTaskData>>>() {
            @Override
            public void call(Subscriber<? super Map<String,List<QualityChangeTaskData>>> subscriber) {
                if (!subscriber.isUnsubscribed()){
                    // Result shape: planId, then tasks by taskId, then score items by scoreItemId,
                    // then their pictures.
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
                        // On an empty result moveToFirst leaves the cursor after the last row, so
                        // the loop body never runs and an empty map is emitted.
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
                            // Rows with the same planId share one task list. A null planId is also
                            // a valid HashMap key.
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
                    // The map is emitted even after an exception. It then holds only the rows
                    // grouped before the failure.
                    subscriber.onNext(listMap);
                    subscriber.onCompleted();
                }

            }
        });
    }

    public boolean deleteRectifyTask(String staffId,String companyCode,String taskId){
        AppLogger.debug("删除品质核查所有整改任务-----companyCode----->" + companyCode+"------staffId----------->"+staffId);
        // The result depends only on the qualityrectify delete. Detail, picture and log rows of
        // the task are removed in any case.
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
        try {
            String asql = "SELECT *  FROM qualityrectifydetailpicture where companycode = ? and staffid = ? and type = ? and changeflag = 1";
            Cursor cusor = database.query(asql, companyCode, staffId, type);
            // Counts only pictures of the given type with changeflag = 1.
            AppLogger.debug("cusor==null---->" + (cusor == null)+cusor.getCount());
            if (cusor != null){
                resultCount = cusor.getCount();
            }
            cusor.close();
            database.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultCount;
    }
}
