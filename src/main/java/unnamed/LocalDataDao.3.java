package unnamed;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.belnevio.propertycommunity.data.model.request.QualityChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityChangePictureData;
import com.belnevio.propertycommunity.data.model.request.QualityChangePlanData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSubData;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSubList;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSynInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * One instance serves the whole app. Methods returning an Observable do their work only on
 * subscribe, except queryMeterReadDetails. The list-returning methods run immediately on the
 * calling thread.
 */
@Singleton
public class LocalDataDao{
    private final BriteDatabase database;


    /**
     * Builds a plan → task → score item tree from changed detail rows (changeflag = 1), each
     * joined to its qualitytask row on taskId, company code and staff id. Rows are grouped by plan
     * id, then by task id, in cursor order. The rows need not be sorted, because each row is
     * matched by scanning the lists built so far. For example, rows (P1,T1,S1), (P1,T2,S2),
     * (P1,T1,S3) give one plan P1 with task T1 [S1,S3] and task T2 [S2]. An IOException leaves the
     * list as built so far, and no matching rows gives an empty list.
     */
    public List<QualityChangeData> getQualityChangeData( String companyCode, String staffId, boolean isLookBase64Str) {
        AppLogger.logDebug("getQualityChangeData2.......................");

        List<QualityChangeData> changeDatas = new ArrayList<>();
        try {
            // Placeholders bind in order companyCode, staffId. Because of the join, a detail row
            // whose qualitytask row is missing for the same company and staff is not returned.
            Cursor cursor = database.query("SELECT qualitytaskdetail.*,qualitytask.taskState,qualitytask.taskTimeFlag FROM qualitytaskdetail,qualitytask where qualitytaskdetail.taskId = qualitytask.taskId and qualitytaskdetail.companycode = qualitytask.companycode and qualitytaskdetail.staffid = qualitytask.staffid and qualitytaskdetail.companycode = ?" + " and qualitytaskdetail.staffid = ?" + " and qualitytaskdetail.changeflag = 1", companyCode, staffId);
            AppLogger.logDebug("sql------>" + "SELECT qualitytaskdetail.*,qualitytask.taskState,qualitytask.taskTimeFlag FROM qualitytaskdetail,qualitytask where qualitytaskdetail.taskId = qualitytask.taskId and qualitytaskdetail.companycode = " + companyCode + " and qualitytaskdetail.staffid = " + staffId + " and qualitytaskdetail.changeflag = 1");
            AppLogger.logDebug("cusor==null---->" + (cursor == null) + cursor.getCount());
            // 把游标移到第一项
            cursor.moveToFirst();

            // With zero rows, moveToFirst leaves the cursor after the last row, so the loop body
            // never runs.
            while( cursor != null && !cursor.isAfterLast()){
                String planId = cursor.getString(cursor.getColumnIndex("planId"));
                String taskId = cursor.getString(cursor.getColumnIndex("taskId"));
                String scoreItemId = cursor.getString(cursor.getColumnIndex("scoreItemId"));
                String taskScoreId = cursor.getString(cursor.getColumnIndex("taskScoreId"));
                String reduceReason = cursor.getString(cursor.getColumnIndex("reduceReason"));
                String suggest = cursor.getString(cursor.getColumnIndex("suggest"));
                String currentScore = cursor.getString(cursor.getColumnIndex("currentScore"));
                String failLine = cursor.getString(cursor.getColumnIndex("failLine"));
                // The item's flag is read from the commitflag column. taskState and taskTimeFlag
                // come from qualitytask through the select list; every other column comes from
                // qualitytaskdetail.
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
                    // Only with isLookBase64Str true does each score item carry its type "1"
                    // pictures. This costs one extra query per row.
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
                    // The plan is already present, so the row either joins an existing task or
                    // starts a new task under this plan. A task's state and time flag come from
                    // the first row seen for it. Later rows only add score items.
                    QualityChangeData existPlanChangeData = findQualityChangeByPlanId(changeDatas,planId);
                    List<QualityChangeTaskData> taskList = existPlanChangeData.getList();
                    // The task lookup is scoped to this plan's task list, so the same task id
                    // under two plans yields two separate task entries.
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
            // 关闭数据库
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return changeDatas;
    }

    public Observable<List<MeterReadDetailSynInfo>> queryUnsyncedMeterReadDetails() {
        String sql = "select * from meterreadtaskdetail where synchronization=0";
        // Live query: BriteDatabase re-runs it and emits a new list each time meterreadtaskdetail
        // is changed through this instance.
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
        // Pages are 1-based with 10 rows each, newest id first. Page 1 gives OFFSET 0 and page 3
        // gives OFFSET 20. The SQL text is fixed when the method is called, but the query runs
        // only on subscribe.
        final String sql = "SELECT * FROM whiteNode WHERE  companyCode = ? AND userId = ? ORDER BY id DESC LIMIT " + 10 + " OFFSET " + (page * 10 - 10);

        return Observable.create(new Observable.OnSubscribe<List<ServiceControlWhiteNodeData>>() {
            @Override
            public void call(Subscriber<? super List<ServiceControlWhiteNodeData>> subscriber) {
                List<ServiceControlWhiteNodeData> nodes = new ArrayList<>();
                // The cursor closes in finally even if mapping throws. onCompleted is reached only
                // after onNext succeeded.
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

    /**
     * Writes the flag values from toRectifyDetailFlagValues onto rows matching company, staff,
     * task score id and task id. update returns a count of 0 or more, so the data is emitted even
     * when no row matched.
     */
    public Observable<QualityRectifyDetailData> updateQualityRectifyDetail2(QualityRectifyDetailData data, final String staffId
            , final String companyCode, final String taskId, final String taskScoreId) {
        AppLogger.logDebug("修改品质核查整改任务详情------->-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----taskId---->" + taskId);

        final QualityRectifyDetailData rectifyDetail = data;
        return Observable.create(new Observable.OnSubscribe<QualityRectifyDetailData>() {
            @Override public void call(Subscriber<? super QualityRectifyDetailData> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                // markSuccessful must run before end(). If an exception skips markSuccessful,
                // end() in finally rolls the transaction back.
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    final ContentValues values = DatabaseMappers.RectifyDetailMapper.toRectifyDetailFlagValues(rectifyDetail);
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

    public Observable<List<MenuList>> queryFirstMenus(final String companyCode) {

        return Observable.create(new Observable.OnSubscribe<List<MenuList>>() {
            @Override
            public void call(Subscriber<? super List<MenuList>> subscriber) {
                List<MenuList> nodes = new ArrayList<>();
                // Menus come back ordered by menusort, which sets their display order.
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
                // Second-level menus are limited to one first-level menu and ordered by menusort.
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
        // Live query on qualitytask that re-emits whenever that table is changed through this
        // instance. The arguments are passed as companyCode, staffId, planId to match the
        // placeholders.
        return database.createQuery("qualitytask", "SELECT * FROM qualitytask where companycode = ?" + " and staffid = ?" + " and planId = ?", companyCode, staffId, planId)
                .mapToList(new Func1<Cursor, QualityCheckTaskData>() {
                    @Override public QualityCheckTaskData call(Cursor cursor) {
                        return new QualityCheckTaskData(DatabaseMappers.CheckTaskMapper.readCheckTask(cursor));
                    }
                });
    }

    /**
     * Unlike the other query methods, both selects run at call time, not on subscribe. Every
     * subscriber receives the same prebuilt list. The list always has exactly two entries: index 0
     * holds checkState=0 rows and index 1 holds checkState=1 rows. Both entries share one
     * MeterReadDetailSubData carrying the given unit code and name.
     */
    public Observable<List<MeterReadDetailInfo>> queryMeterReadDetails(final String taskId,final String buildCode, final String unitCode, final String unitName) {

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
        final MeterReadDetailSubData subData = new MeterReadDetailSubData();
        subData.unitCode = unitCode;
        subData.unitName = unitName;
        info1.setSubData(subData);
        info2.setSubData(subData);

        // Guarding the do-while with moveToFirst means an empty result leaves the sub list empty
        // instead of reading an invalid row.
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
                transaction.end();
            }
        });
    }

    /**
     * Inserts each contact into recordContact without deleting existing rows first.
     * CONFLICT_REPLACE overwrites a row that clashes on a unique key. The whole input list is
     * emitted once, including when it is empty.
     */
    public Observable<List<ServiceControlContactsListData>> saveContacts(final String companyCode, final String staffId,
            final List<ServiceControlContactsListData> data) {
        final List<ServiceControlContactsListData> nodes = data;

        return Observable.create(new Observable.OnSubscribe<List<ServiceControlContactsListData>>() {
            @Override
            public void call(Subscriber<? super List<ServiceControlContactsListData>> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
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

    /**
     * Replaces a company's first-level menus: the delete and all inserts commit or roll back
     * together. An item is emitted only when its insert returns a row id, because insert gives -1
     * on failure. An empty collection leaves the company with no menus.
     */
    public Observable<MenuList> saveMenuList(final Collection<MenuList> menuLists, final String companyCode) {
        AppLogger.logDebug("setMenuList.............");

        return Observable.create(new Observable.OnSubscribe<MenuList>() {
            @Override
            public void call(Subscriber<? super MenuList> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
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

    /**
     * Replaces every step stored for repairId. Each successful insert emits true, so an empty list
     * emits only completion.
     */
    public Observable<Boolean> saveOrderDetailSteps(List<OrderDetailStepData> data, final String repairId) {

        final List<OrderDetailStepData> nodes = data;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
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

    /**
     * Replaces the units for one task and building. buildCode is matched and stored in the
     * buildingcode column. Each successful insert emits true.
     */
    public Observable<Boolean> saveMeterReadUnits(List<MeterReadUnitInfo> data, String taskId, String buildCode) {

        final List<MeterReadUnitInfo> nodes = data;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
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

    /**
     * Deletes this task's existing detail rows for company, staff and plan, then inserts the given
     * list, all in one transaction. Since data.size() is logged at call time, a null list throws
     * before any Observable is returned.
     */
    public Observable<QualityCheckTaskScoreData> saveQualityCheckTaskScores(List<QualityCheckTaskScoreData> data, final String staffId
            , final String companyCode, final String planId, final String taskId) {
        AppLogger.logDebug("保存品质核查任务详情---qualityCheckTaskScoreDatas.size---->" + data.size()+ "-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----planId,taskId---->"  + planId + "," + taskId);

        final List<QualityCheckTaskScoreData> nodes = data;
        return Observable.create(new Observable.OnSubscribe<QualityCheckTaskScoreData>() {
            @Override public void call(Subscriber<? super QualityCheckTaskScoreData> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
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

    /**
     * Counts this plan's changed detail rows (changeflag = 1) for the company and staff. Any
     * exception returns -1, so callers must treat a negative value as failure rather than as zero
     * rows.
     */
    public int countChangedQualityDetails(String companyCode, String staffId, String planId){
        try {
            Cursor cursor = database.query("SELECT *  FROM qualitytaskdetail where companycode = ?" + " and staffid = ?" + " and planId = ?" + " and changeflag = 1", companyCode, staffId, planId);
            AppLogger.logDebug("cusor==null---->" + (cursor == null) + cursor.getCount());
            int count = 0;
            if (cursor != null) count = cursor.getCount();
            //关闭cursor
            cursor.close();
            // 关闭数据库
            database.close();
            return count;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Binding order follows the placeholders, so pictureType is passed before scoreItemId. Rows
     * whose pictureUrl contains "http" are skipped and only the others are returned. A null
     * pictureUrl throws a NullPointerException, which the IOException handler does not catch.
     */
    public List<QualityChangePictureData> queryQualityChangePictures(String staffId, String companyCode, String planId, String taskId, String scoreItemId, String pictureType) {
        List<QualityChangePictureData> qualityChangePictures = new ArrayList<>();
        try {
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
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return qualityChangePictures;
    }

    public Observable<List<HashMap<String, String>>> queryPhoneRecords() {

        return Observable.create(new Observable.OnSubscribe<List<HashMap<String, String>>>() {
            @Override
            public void call(Subscriber<? super List<HashMap<String, String>>> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                List<HashMap<String, String>> nodes = new ArrayList<>();
                // OFFSET is fixed at 0, so this always returns only the ten newest records by id.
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

    /**
     * Applies toReadStateValues to every propertynotice row of this type. Emits true even when no
     * row matched, because update returns a count of 0 or more.
     */
    public Observable<Boolean> clearPropertyNoticeFlags(String noticeType) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    final ContentValues values = DatabaseMappers.PropertyNoticeMapper.toReadStateValues();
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

    /**
     * Only taskId and meterId select the row. unitCode and buildCode are written as values, not
     * used as filters.
     */
    public Observable<Boolean> updateMeterReadDetailState(String taskId, String meterId, String unitCode, String buildCode) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) return;
                BriteDatabase.Transaction transaction = database.newTransaction();
                try {
                    final ContentValues values = DatabaseMappers.MeterReadDetailMapper.toMeterDetailSyncValues("1", unitCode, buildCode);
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
}
