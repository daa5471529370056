package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.belnevio.propertycommunity.data.model.response.InspectionDeviceUploadData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Reads and writes the app's local SQLite tables through one BriteDatabase. Plain return values
 * are computed on the calling thread. Observable results either run once per subscription
 * (Observable.create) or re-run whenever the named table changes through this database
 * (createQuery).
 */
@Singleton
public class QualityCheckPlanRepository {

    private final BriteDatabase database;

    /**
     * Returns the file of the first matching phoneRecord row, or null when no row has this id.
     */
    public String queryRecordFile(String id) {
        String sql = "SELECT file FROM phoneRecord WHERE id = ?";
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
        // Re-emits the list whenever meterreadtaskunit changes through this database. Both taskid
        // and buildingcode must match.
        String tables = "meterreadtaskunit";
        String sql = "select * from " + tables + " where taskid=? and buildingcode=?";
        return database.createQuery(tables, sql, taskid, buildingcode).mapToList(new Func1<Cursor,
                MeterReadUnitInfo>() {
            @Override
            public MeterReadUnitInfo call(Cursor cursor) {
                return TableMappers.MeterReadUnitMapper.readMeterUnit(cursor);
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
        // The bind order follows the where clause: companycode first, then staffid. msgCode is
        // compared with the type column.
        int affectedRows = database.delete("gdList",
                "companyCode = ? and staffId = ? and type = ? ",
                companycode, staffid, msgCode);
        // Returns false when no row matched, which also covers a second call with the same
        // arguments.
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
            // Unlike queryRecordFile, a missing task throws AssertionError instead of returning
            // null. Only the first row's devNum is returned.
            if (!cursor.moveToNext()) {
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

                // The transaction wraps only reads and is ended without markSuccessful, so it
                // commits nothing.
                BriteDatabase.Transaction transaction = database.newTransaction();
                List<MeterReadTaskInfo> items = new ArrayList<MeterReadTaskInfo>();

                String sql = "select * from meterreadtask where staffcode=? and " +
                        "companyCode=?";
                Cursor cursor = database.query(sql, staffcode, companyCode);
                try {
                    while (cursor.moveToNext()) {
                        items.add(TableMappers.MeterReadTaskMapper.readMeterTask(cursor));
                    }
                    // The list is emitted before the cursor is closed. Each item is built by the
                    // mapper while the cursor is still open.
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
        final String sql = "SELECT taskID FROM deviceSubTask WHERE devId = ?";
        return Observable.create(new Observable.OnSubscribe<InspectionTaskData>() {
            @Override
            public void call(Subscriber<? super InspectionTaskData> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                // The isUnsubscribed check above runs only once, before any query. Unsubscribing
                // later does not stop the remaining queries.
                Cursor cursor = database.query(sql, String.valueOf(devId));

                List<String> tasks = new ArrayList<String>();
                try {
                    while (cursor.moveToNext()) {
                        tasks.add(cursor.getString(cursor.getColumnIndexOrThrow("taskID")));
                    }
                } finally {
                    cursor.close();
                }

                if (tasks.isEmpty()) {
                    subscriber.onError(new Throwable("此设备没有要处理的巡检任务！"));
                } else {
                    // The map keeps one task id per status, the last one read for that status.
                    // Statuses other than 0 and 2 are ignored.
                    Map<String, String> maps = new HashMap<>();
                    for (String id : tasks) {
                        String query = "SELECT taskStatus FROM deviceTask WHERE taskID = ?";
                        Cursor c = database.query(query, String.valueOf(id));
                        try {
                            // Every taskID found in deviceSubTask must exist in deviceTask.
                            // Otherwise an AssertionError is thrown inside the subscription.
                            if (!c.moveToNext()) {
                                throw new AssertionError("No rows");
                            }
                            if (c.getInt(0) == 0) {
                                maps.put("0", id);
                            } else if (c.getInt(0) == 2) {
                                maps.put("2", id);
                            }
                        } finally {
                            c.close();
                        }
                    }

                    // Prefers a task with status 0 and falls back to one with status 2. If neither
                    // exists, taskid stays null. String.valueOf then binds the text "null", which
                    // matches no row, and the "no task" error is emitted.
                    String taskid = maps.get("0");
                    if (TextUtils.isEmpty(taskid)) {
                        taskid = maps.get("2");
                    }

                    maps.clear();

                    AppLogger.debug("------------------" + taskid + "---------------------");

                    String sql = "SELECT * FROM deviceTask WHERE companyCode = ? AND staffId = ?" +
                            " AND taskID = ? AND ( taskStatus = 0 OR taskStatus = 2 )";

                    Cursor taskCursor = database.query(sql, String.valueOf(companyCode),
                            String.valueOf(staffId), String.valueOf(taskid));
                    try {
                        List<InspectionTaskData> items = new ArrayList<>();
                        while (taskCursor.moveToNext()) {
                            items.add(TableMappers.InspectionMapper.readTask(taskCursor));
                        }
                        if (items.isEmpty()) {
                            subscriber.onError(new Throwable("此设备没有要处理的巡检任务！"));
                        } else {
                            // Only the first matching task is emitted, even if the query returns
                            // more.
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

                // Read-only transaction, as in loadMeterReadTasks. It is ended in finally without
                // being marked successful.
                BriteDatabase.Transaction transaction = database.newTransaction();
                List<MeterReadTaskItemInfo> items = new ArrayList<MeterReadTaskItemInfo>();

                String sql = "select * from meterreadtaskitem where taskid=? and " +
                        "taskstatus=?";
                Cursor cursor = database.query(sql, taskid, taskstatus);
                try {
                    while (cursor.moveToNext()) {
                        items.add(TableMappers.MeterReadTaskItemMapper.readMeterTaskItem(cursor));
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
        String query = "SELECT * FROM whiteNode WHERE companyCode = ? AND userId = ? AND telNo = ?";
        // String.valueOf turns a null argument into the text "null", so a null value matches only
        // rows that store that text. keyWords is compared with telNo and operatorCode with userId.
        Cursor cursor = database.query(query, String.valueOf(companyCode),
                String.valueOf(operatorCode), String.valueOf(keyWords));
        int count;
        try {
            count = cursor.getCount();
        } finally {
            cursor.close();
        }
        // getCount is never negative, so any matching row gives true.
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

                // markSuccessful followed by end() in finally commits the update. If update
                // throws, end() runs without markSuccessful and the change is rolled back.
                BriteDatabase.Transaction transaction = database.newTransaction();

                try {
                    ContentValues values = new ContentValues();
                    values.put("repairstate", repairState);
                    int affectedRows = database.update("gdList", values, "repairid = ?", new
                            String[]{repairId});
                    AppLogger.debug("update %d", affectedRows);

                    // update never returns a negative count, so true is emitted even when no row
                    // has this repairid.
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
        // CONFLICT_REPLACE replaces any row that violates a uniqueness constraint instead of
        // failing. insert returns -1 on error, which gives false here.
        long affectedRows = database.insert("addresshistory", TableMappers.AddressHistoryMapper.toSearchValues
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
                    int affectedRows = database.update("gditem", values, "repairid = ?", new
                            String[]{repairId});
                    AppLogger.debug("update %d", affectedRows);

                    // Same as updateGdListState but on gditem: true is emitted whenever update
                    // returns, including when zero rows match.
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
                // startNum "0" returns every subtask. Any other value is a 1-based page of 10. For
                // example, "1" gives OFFSET 0 and "3" gives OFFSET 20. A non-numeric startNum
                // throws NumberFormatException from Integer.valueOf.
                String sql = "0".equals(startNum) ? ("SELECT * FROM deviceSubTask WHERE taskID = ?")
                        : ("SELECT * FROM deviceSubTask WHERE taskID = ?" +
                        " LIMIT 10 OFFSET " + (Integer.valueOf(startNum) * 10 - 10));

                Cursor cursor = database.query(sql, String.valueOf(taskId));
                try {
                    while (cursor.moveToNext()) {
                        items.add(TableMappers.InspectionMapper.readSubTask(cursor));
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
        // Re-emits whenever devicePic changes through this database. Null arguments are bound as
        // the text "null".
        return database.createQuery(tables, sql, String.valueOf(devId), String.valueOf(id)).mapToList(new Func1<Cursor,
                InspectionSubTaskPicData>() {
            @Override
            public InspectionSubTaskPicData call(Cursor cursor) {
                return TableMappers.InspectionMapper.readSubTaskPic(cursor);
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
        // Groups consecutive rows that share a standardId into one InspectionSubTaskStandardData
        // each. The ORDER BY keeps all rows of one standard together; without it the same
        // standardId could appear as several groups. An empty result gives an empty list.
        return database.createQuery(tables, sql, String.valueOf(devId), String.valueOf(subtaskId))
                .map(new Func1<SqlBrite.Query, List<InspectionSubTaskStandardData>>() {
                    @Override
                    public List<InspectionSubTaskStandardData> call(SqlBrite.Query query) {
                        Cursor cursor = query.run();
                        List<InspectionSubTaskStandardData> standards = new ArrayList<>();

                        InspectionSubTaskStandardData standard = new
                                InspectionSubTaskStandardData();

                        List items = new ArrayList<>();

                        String standardId = "";
                        // Example with standardIds A, A, B. Rows 1 and 2 add to items. Row 3 sees
                        // a change and emits A with 2 items. Row 3 is also last, so it emits B
                        // with 1 item.
                        while (cursor.moveToNext()) {
                            String id = cursor.getString(cursor.getColumnIndexOrThrow
                                    ("standardId"));
                            // Seeds standardId from the first row, so the first row never counts
                            // as a change.
                            if (TextUtils.isEmpty(standardId)) {
                                standardId = id;
                            }
                            boolean different = !id.equals(standardId);
                            // On a change, standard still holds the previous row's id and name,
                            // because they are overwritten only after this flush. The group
                            // emitted is therefore the one that just ended.
                            if (different) {
                                List standardItems = new ArrayList<>();

                                InspectionSubTaskStandardData standardData = new
                                        InspectionSubTaskStandardData();
                                standardData.standardId = standard.standardId;
                                standardData.standardName = standard.standardName;
                                // Copies items into a new list because items is cleared and reused
                                // for the next group.
                                standardItems.addAll(items);

                                standardData.itemList = standardItems;

                                standards.add(standardData);
                                items.clear();
                            }

                            items.add(TableMappers.InspectionMapper.readSubTaskItem(cursor));
                            standard.standardId = id;
                            standard.standardName = cursor.getString(cursor.getColumnIndexOrThrow
                                    ("standardName"));

                            // The last row flushes the group still open, which would otherwise be
                            // lost when the loop ends. A single-row result is emitted here.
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
        // Re-runs the whole chain whenever deviceWaitTask changes through this database. The
        // nested queries to deviceTask, deviceSubTask, deviceStandardItem and devicePic do not
        // trigger it.
        String taskIdsSql = "SELECT * FROM deviceWaitTask WHERE companyCode = ? AND staffId = ?";
        String sql = taskIdsSql;
        return database.createQuery("deviceWaitTask", sql, String.valueOf(companyCode), String.valueOf(staffId))
                .mapToList(new Func1<Cursor, InspectionDeviceUploadData>() {
                    @Override
                    public InspectionDeviceUploadData call(Cursor cursor) {
                        return TableMappers.InspectionMapper.readDeviceUpload(cursor);
                    }
                }).map(new Func1<List<InspectionDeviceUploadData>, HashMap<String, List<String>>>() {
                    @Override
                    public HashMap<String, List<String>> call(List<InspectionDeviceUploadData> items) {
                        List<String> whereTaskIds = new ArrayList<String>(items.size());
                        for (InspectionDeviceUploadData uploaadData : items) {
                            whereTaskIds.add(uploaadData.taskId);
                        }

                        HashMap<String, List<String>> datas = new HashMap<>();

                        // Removes duplicate task ids through a HashSet, so the order of tasks in
                        // the result does not follow the table order.
                        HashSet<String> h = new HashSet<String>(whereTaskIds);
                        whereTaskIds.clear();
                        whereTaskIds.addAll(h);

                        // Builds taskId → the list of its subTaskIds from deviceWaitTask.
                        // Duplicate subTaskIds are kept.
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

                            // A subTaskId of the form "full" + taskId + "pt" switches the task
                            // query from status=0 to status=1.
                            String l = "full" + taskId + "pt";
                            String sqlTable = "";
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
                                // If several deviceTask rows match, the last one read is used.
                                while (cursor.moveToNext()) {
                                    task = TableMappers.InspectionMapper.readTask(cursor);
                                }
                            } finally {
                                cursor.close();
                            }

                            if (task != null) {
                                AppLogger.debug(task.toString());

                                List<InspectionSubTaskData> subTaskList = new ArrayList<>();
                                // When none of the "full…pt", "full…jb" or "full…qr" markers is
                                // present, only the listed subtasks are loaded. Otherwise every
                                // subtask of the task is loaded.
                                boolean notFull = !subTaskIds.contains(l) && !subTaskIds.contains("full" + taskId +
                                        "jb") && !subTaskIds.contains("full" + taskId + "qr");
                                if (notFull) {
                                    for (String subTaskId : subTaskIds) {
                                        // A listed subTaskId with no deviceSubTask row adds
                                        // nothing to the list.
                                        cursor = database.query("SELECT * FROM deviceSubTask WHERE " +
                                                "subTaskID = ? ", subTaskId);
                                        try {
                                            while (cursor.moveToNext()) {
                                                subTaskList.add(TableMappers.InspectionMapper.readSubTask(cursor));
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
                                            subTaskList.add(TableMappers.InspectionMapper.readSubTask(cursor));
                                        }
                                    } finally {
                                        cursor.close();
                                    }

                                }

                                for (InspectionSubTaskData subTask : subTaskList) {
                                    AppLogger.debug(subTask.toString());

                                    // Standards are grouped as in loadDeviceStandardItems. A new
                                    // group starts whenever standardId differs from the previous
                                    // row, so rows must arrive grouped by standardId to produce
                                    // one entry per standard.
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

                                            items.add(TableMappers.InspectionMapper.readSubTaskItem(cursor));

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


                                    // Pictures are matched by subTaskID only, unlike
                                    // loadDevicePics, which also filters by devId.
                                    sqlTable = "SELECT * FROM devicePic WHERE subTaskID = ?";
                                    cursor = database.query(sqlTable, String.valueOf(subTask.subTaskId));
                                    try {
                                        while (cursor.moveToNext()) {
                                            pics.add(TableMappers.InspectionMapper.readSubTaskPic(cursor));
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                    subTask.picList = pics;
                                }

                                task.subTaskList = subTaskList;
                                tasks.add(task);

                            } else {
                                // A waiting task with no matching deviceTask row is passed to
                                // deleteDeviceWaitTask. The break then stops the loop, so task ids
                                // after it are left out of this emission.
                                if (QualityCheckPlanRepository.this.deleteDeviceWaitTask(taskId)) {
                                    AppLogger.debug("not query data by taskId , delete for taskId %s",
                                            taskId);
                                } else {
                                    AppLogger.debug("not query data by taskId ," +
                                            "delete for taskId %s err", taskId);
                                }
                                break;
                            }
                        }
                        // tasks holds only tasks that were found. With no waiting rows, an empty
                        // list is emitted.
                        return Observable.just(tasks);
                    }
                });
    }

    /**
     * 取得所有的待上传的设备照片。
     *
     * @return 设备照片
     */
    public Observable<HashMap<String, List<HashMap<String, List<String>>>>> loadWaitPicTasks(final
                                                                                             String companyCode, final String staffId) {
        // Re-runs whenever deviceWaitPicTask changes through this database. Changes to devicePic
        // alone do not trigger it.
        String taskIdsSql = "SELECT * FROM deviceWaitPicTask WHERE companyCode = ? AND staffId = ?";
        String sql = taskIdsSql;
        return database.createQuery("deviceWaitPicTask", sql, String.valueOf(companyCode), String.valueOf(staffId))
                .mapToList(new Func1<Cursor, InspectionDeviceUploadData>() {
                    @Override
                    public InspectionDeviceUploadData call(Cursor cursor) {
                        return TableMappers.InspectionMapper.readDeviceUpload(cursor);
                    }
                }).map(new Func1<List<InspectionDeviceUploadData>, HashMap<String, List<String>>>() {
                    @Override
                    public HashMap<String, List<String>> call(List<InspectionDeviceUploadData> items) {
                        List<String> whereTaskIds = new ArrayList<String>(items.size());
                        for (InspectionDeviceUploadData uploaadData : items) {
                            whereTaskIds.add(uploaadData.taskId);
                        }

                        HashMap<String, List<String>> datas = new HashMap<>();

                        // Same deduplication as in loadWaitTasks: each taskId gets every subTaskId
                        // recorded for it in deviceWaitPicTask.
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
                // The result maps taskId → a list of single-entry maps, one per subTaskId, each
                // mapping subTaskId → picture paths. A subtask without qualifying pictures still
                // gets an entry with an empty list.
                HashMap<String, List<HashMap<String, List<String>>>> picMaps = new HashMap<>();
                for (Map.Entry<String, List<String>> e : whereTaskIds.entrySet()) {
                    String taskId = e.getKey();
                    AppLogger.debug(taskId);
                    List<String> subTaskIds = e.getValue();
                    AppLogger.debug(subTaskIds.toString());

                    List<HashMap<String, List<String>>> pics = new ArrayList<>();
                    //处理图片
                    for (String subTaskId : subTaskIds) {
                        List<String> picList = new ArrayList<>(subTaskIds.size());
                        HashMap<String, List<String>> picMap = new HashMap<>(subTaskIds.size());

                        String sql = "SELECT * FROM " + "devicePic" + " WHERE subTaskID = ?";
                        Cursor cursor = database.query(sql, String.valueOf(subTaskId));

                        try {
                            while (cursor.moveToNext()) {
                                String file = cursor.getString(cursor.getColumnIndexOrThrow("picUrl"));
                                AppLogger.debug(file);
                                // Only picUrl values that do not contain "http" are collected. A
                                // null picUrl would throw here.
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
        // Returns false when no deviceTask row has this taskID. Every matching row gets the same
        // timeFlag.
        int affectedRows = database.update("deviceTask", tpvalue, "taskID = ?", new String[]{taskid});
        return affectedRows > 0;
    }

    /**
     * 只检查第一条记录：menusecondcode 非空时表示有定位权限
     */
    public boolean hasLocationRole(final String staffId, final String companyCode) {
        String role = "location";
        String roleFlag = "1";

        // roleflag and menusecondcode are fixed values written into the SQL. Only companycode and
        // staffid are bound parameters.
        String sql = "SELECT menusecondcode FROM menusecondrole WHERE companycode = ? AND staffid" +
                " = ? AND roleflag = " + roleFlag + " AND menusecondcode = '" + role + "'";

        Cursor cursor = database.query(sql, String.valueOf(companyCode), String.valueOf(staffId));
        try {
            // The filter on menusecondcode means any row returned has the value "location". A
            // match is therefore enough to return true.
            if (cursor.moveToNext()) {
                String mode = cursor.getString(0);
                AppLogger.debug("getLocationRole " + mode + "----------------");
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
        // Returns false when no history row matches. The boxed result is never null.
        int affectedRows = database.delete("addresshistory",
                "companycode = ? and staffid = ? ", companycode, staffid);
        return affectedRows > 0;
    }

}
