package unnamed;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import com.belnevio.propertycommunity.data.model.request.QualityChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityChangePlanData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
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
 */
@Singleton
public class LocalDataDao {

    private final BriteDatabase database;

    /**
     * 修改品质核查整改任务
     */
    public Observable<QualityRectifyData> updateQualityRectify(final QualityRectifyData qualityRectifyData, final String staffid, final String companycode, final String taskId) {
        AppLogger.debug("修改品质核查整改任务详情------->-----companyCode----->" + companycode + "------staffId----------->" + staffid + "-----taskId---->" + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityRectifyData>() {
            @Override
            public void call(Subscriber<? super QualityRectifyData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // update returns the number of rows changed, which is never negative, so
                        // the data is emitted even when no row matched the four keys.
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
                        // The row is matched on all four keys. As above, the data is emitted even
                        // when zero rows were updated.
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
                        // Matching includes pictureUrl, so only the row with exactly this URL and
                        // type is changed. The result counts rows and is never negative, so the
                        // emission always happens.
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
                        // In modify mode, every picture of this type for the task score is removed
                        // before the new one is inserted, leaving just one. Both run in the same
                        // transaction, so an exception from the insert also undoes the delete.
                        if (ismodify) {
                            database.delete("qualityrectifydetailpicture", "companycode = ? and staffid = ? and type = ? and taskId = ? and taskscoreid = ? ", companyCode, staffId, type, taskId, taskScoreId);
                        }
                        long result = database.insert("qualityrectifydetailpicture",
                                DatabaseMappers.RectifyPictureMapper.toRectifyPictureValues(qualityRectifyPictureData, companyCode, staffId, taskId, taskScoreId, type),
                                SQLiteDatabase.CONFLICT_REPLACE);
                        // insert returns -1 on failure, so a failed row is not emitted but the
                        // transaction is still committed.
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
                        // The insert result is not checked, so the node is emitted and committed
                        // even when the insert returns -1.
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
        // A null or empty phone does not filter at all and returns queryUsers() instead.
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
        // mapToOne emits nothing when no user matches and errors when more than one row matches,
        // so companyCode plus staffCode is expected to identify at most one user. As a
        // createQuery, it re-runs whenever the user table is changed through this BriteDatabase.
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
                // flag is an int, so concatenating it can only add digits to the SQL; the string
                // keys go in as bind arguments.
                final String SQL = "SELECT * FROM menusecondrole where companycode = ? and staffid = ? and roleflag = " + flag;
                // This is a one-shot query, not a live createQuery, so the list is emitted once
                // and is not refreshed when menusecondrole changes.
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
                // onCompleted is reached only if reading the cursor did not throw; the cursor is
                // closed in either case.
                subscriber.onCompleted();
            }
        });
    }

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
                    // pagenum counts from 1 and pages hold 10 rows: "1" gives OFFSET 0 and "3"
                    // gives OFFSET 20. Any value other than "0" must parse as an integer, or
                    // Integer.valueOf throws inside the subscription.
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
        // This is a live query: it re-emits the full list each time qualitytaskdetail is written
        // through this BriteDatabase, for example by the update methods here.
        return database.createQuery("qualitytaskdetail", SQL, companyCode, staffId, planId, taskId)
                .mapToList(new Func1<Cursor, QualityCheckTaskScoreData>() {
                    @Override
                    public QualityCheckTaskScoreData call(Cursor cursor) {
                        return new QualityCheckTaskScoreData(DatabaseMappers.CheckTaskScoreMapper.readCheckScore((cursor)));
                    }
                });
    }


    public Observable<InspectionSubTaskData> saveSubTasks(final String taskId, final String updateTime, final List<InspectionSubTaskData> subTasks) {
        return Observable.create(new Observable.OnSubscribe<InspectionSubTaskData>() {
            @Override
            public void call(Subscriber<? super InspectionSubTaskData> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // An empty list writes nothing, not even the timeFlag, and completes
                        // without emitting.
                        if (!subTasks.isEmpty()) {
                            ContentValues flag = new ContentValues();
                            flag.put("timeFlag", updateTime);
                            // The parent task's timeFlag is set to updateTime before its subtasks
                            // are written. Because it is in the same transaction, an exception
                            // while inserting subtasks also undoes this update.
                            int updatePic = database.update("deviceTask",
                                    flag,
                                    "taskID = ?", taskId);
                            AppLogger.debug("update %d", updatePic);
                            for (InspectionSubTaskData bean : subTasks) {
                                // CONFLICT_REPLACE replaces any existing subtask row that has the
                                // same unique key, so saving the same subtasks again overwrites
                                // rather than duplicates.
                                long result = database.insert("deviceSubTask",
                                        DatabaseMappers.InspectionMapper.toSubTaskValues(bean, taskId),
                                        SQLiteDatabase.CONFLICT_REPLACE);
                                if (result >= 0L) {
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
                            String flag = cursor.getString(cursor.getColumnIndex("commitflag"));
                            String tasksatte = cursor.getString(cursor.getColumnIndex("taskState"));
                            String taskTimeFlag = cursor.getString(cursor.getColumnIndex("taskTimeFlag"));
                            // A planId not yet in changeDatas starts a new plan holding one task
                            // with this single score item. Otherwise the row is added under that
                            // plan, to the existing task or to a new one.
                            if (changeDatas.size() == 0 || !hasQualityChangeByPlanId(changeDatas, planId)) {
                                QualityChangeData qualityChangeData = new QualityChangeData();
                                QualityChangePlanData qualityChangePlanData = new QualityChangePlanData();
                                qualityChangePlanData.setStaffId(staffId);
                                qualityChangePlanData.setCompanyCode(companyCode);
                                qualityChangePlanData.setPlanId(planId);
                                qualityChangeData.setData(qualityChangePlanData);

                                QualityChangeScoreData qualityChangeScoreData = new QualityChangeScoreData();
                                // Pictures are attached only when isUser is true; otherwise the
                                // score item has no picture list set.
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
                        // Users are replaced on conflict. Each row that is written is emitted on
                        // its own, so the observable emits once per stored user rather than once
                        // per call.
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
        // This line runs when the method is called, not on subscribe, so a null menuSeconds throws
        // right away.
        AppLogger.debug("循环保存二级菜单------->" + firstMenuId + "----menuSecond.size---->" + menuSeconds.size());
        return Observable.create(new Observable.OnSubscribe<MenuSecond>() {
            @Override
            public void call(Subscriber<? super MenuSecond> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // All second-level menus under this first menu are cleared first, so the
                        // table ends up holding exactly the given collection. An empty collection
                        // leaves none. If an insert throws, the old rows are restored by the
                        // rollback.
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
                        for (JMessageData bean : jMessageDatas) {
                            long result = database.insert("jmessage",
                                    DatabaseMappers.JMessageMapper.toMessageValues(bean),
                                    SQLiteDatabase.CONFLICT_REPLACE);
                            if (result >= 0) {
                                // true is emitted once for each stored message, not once for the
                                // whole batch. An empty list emits nothing and just completes.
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

    public Observable<List<InspectionTaskData>> saveInspectionTasks(final List<InspectionTaskData> inspectionTasks, final int flag, final String staffId) {
        return Observable.create(new Observable.OnSubscribe<List<InspectionTaskData>>() {
            @Override
            public void call(Subscriber<? super List<InspectionTaskData>> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    BriteDatabase.Transaction transaction = database.newTransaction();
                    try {
                        // Child rows are written only when their parent insert succeeded: subtasks
                        // under a task, then pictures and standard items under each subtask.
                        // subTaskList, picList, standardList and itemList must be non-null,
                        // because isEmpty is called on each.
                        if (!inspectionTasks.isEmpty()) {
                            for (InspectionTaskData log : inspectionTasks) {
                                long result = database.insert("deviceTask",
                                        DatabaseMappers.InspectionMapper.toTaskValues(log, flag, staffId),
                                        SQLiteDatabase.CONFLICT_REPLACE);
                                if (result >= 0L) {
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
                        // The whole input list is emitted once, whatever the individual insert
                        // results were, and an empty list is still emitted and committed.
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
}
