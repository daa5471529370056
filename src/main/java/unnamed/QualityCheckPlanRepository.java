package unnamed;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * The Observable methods write nothing until they are subscribed, and each new subscription runs
 * the whole save again. The methods that return a boolean or a list work at once on the calling
 * thread.
 */
@Singleton
public class QualityCheckPlanRepository {

    private final BriteDatabase database;

    /**
     * 保存抄表任务
     * @param meterItemInfos
     * @param staffId
     */
    public  Observable<Boolean> saveMeterReadTasks(final List<MeterReadTaskItemInfo> meterItemInfos, final String staffId){

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                // deleteMeterReadTaskLate runs after the transaction has opened, so if the inserts
                // roll back, its changes roll back with them.
                BriteDatabase.Transaction transaction = database.newTransaction();
                deleteMeterReadTaskLate(staffId);
                try {
                    for (MeterReadTaskItemInfo meterItemInfo : meterItemInfos) {

                            /**
                             * 过滤抄表任务，相同抄表任务
                             */
                            if(!isMeterReadTaskLate(staffId,meterItemInfo.buildingCode)) {
                                long result = database.insert("meterreadtasklate",
                                        DatabaseMappers.MeterReadItemSummaryMapper.toMeterItemSummaryValues(meterItemInfo, staffId),
                                        SQLiteDatabase.CONFLICT_REPLACE);

                                // One true is emitted per stored task. An empty list, or one where
                                // every building is filtered out, completes with no items.
                                if (result >= 0) {
                                    subscriber.onNext(true);
                                }
                            }
                        }
                        // This is reached only when the loop finished. An exception skips it, and
                        // end() then rolls back everything written since the transaction opened.
                        transaction.markSuccessful();
                        subscriber.onCompleted();

                } finally {
                    transaction.end();
                }
            }
        });
    }




    public Observable<Boolean> saveQualityRectifyTasks(final List<QualityRectifyData> qualityCheckRectifyTimedDatas, final String staffId, final String companyCode){


        // size() is read as soon as this method is called, so the list must be non-null before the
        // Observable is even subscribed.
        AppLogger.log("保存品质核查整改任务---qualityCheckPlanDatas.size---->"+qualityCheckRectifyTimedDatas.size()+"-----companyCode----->"+companyCode+"------staffId----------->"+staffId);
        return Observable.create(new Observable.OnSubscribe<QualityRectifyData>(){
            @Override
            public void call(Subscriber<? super QualityRectifyData> subscriber) {
                if(subscriber.isUnsubscribed()) return;

                // BriteDatabase holds table change notifications until the outermost transaction
                // ends, so observers of these tables are told once, after the whole batch.
                BriteDatabase.Transaction transaction = database.newTransaction();



                try {

                    for (QualityRectifyData qualityCheckRectifyTimedData : qualityCheckRectifyTimedDatas) {
                        long result = database.insert("qualityrectify",
                                DatabaseMappers.QualityCheckRectifyTaskTimedValues.toRectifyValues(qualityCheckRectifyTimedData, companyCode, staffId),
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

                  // The task's detail and log rows are cleared before the next two stages insert
                  // them again. Saving the same task twice replaces its children instead of adding
                  // a second copy.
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


                final List<QualityRectifyLogData> datas = qualityRectifyData.getLogList();
                for (QualityRectifyLogData data : datas) {

                    database.insert("qualityrectifylog",
                            DatabaseMappers.QualityCheckRectifyLogTimedValues.toRectifyLogValues(data, companyCode, staffId,qualityRectifyData.getTaskId()),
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
                            DatabaseMappers.QualityCheckRectifyTaskScoreTimedValues.toRectifyDetailValues(qualityRectifyDetailData, companyCode, staffId,qualityRectifyData.getTaskId()),
                            SQLiteDatabase.CONFLICT_REPLACE);
                }
                return Observable.<QualityRectifyDetailData>from(qualityRectifyDetailDatas);
            }
        }).flatMap(new Func1<QualityRectifyDetailData, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(QualityRectifyDetailData qualityRectifyDetailData) {
                // count adds up the pictures written across all three types and is only logged.
                // For example, 2 + 1 + 0 pictures logs "count--->3".
                int count = 0;

                AppLogger.log("taskid--->"+qualityRectifyDetailData.getTaskId());
                    // Each picture list is stored under its own type: "1" for the picture list,
                    // "0" for the standard list and "2" for the fd list. Each type is cleared for
                    // this task and score id just before its own list is written, so the other
                    // types stay as they are until their own step.
                    database.delete("qualityrectifydetailpicture",
                            "companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ",
                            companyCode,staffId, qualityRectifyDetailData.getTaskId(),"1",qualityRectifyDetailData.getTaskScoreId());
                    for (QualityRectifyPictureData recifyDetailPictureData : qualityRectifyDetailData.getPictureList()) {
                        database.insert("qualityrectifydetailpicture",
                                DatabaseMappers.QualityCheckRectifyTaskPictureTimedValues.toRectifyPictureValues(recifyDetailPictureData, companyCode, staffId, qualityRectifyDetailData.getTaskId(), qualityRectifyDetailData.getTaskScoreId(),"1"),
                                SQLiteDatabase.CONFLICT_REPLACE);

                        count++;
                    }

                    database.delete("qualityrectifydetailpicture",
                            "companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ",
                            companyCode,staffId, qualityRectifyDetailData.getTaskId(),"0",qualityRectifyDetailData.getTaskScoreId());
                    for (QualityRectifyPictureData recifyDetailPictureData : qualityRectifyDetailData.getStandardPicList()) {
                    database.insert("qualityrectifydetailpicture",
                            DatabaseMappers.QualityCheckRectifyTaskPictureTimedValues.toRectifyPictureValues(recifyDetailPictureData, companyCode, staffId, qualityRectifyDetailData.getTaskId(), qualityRectifyDetailData.getTaskScoreId(),"0"),
                            SQLiteDatabase.CONFLICT_REPLACE);

                        count++;

                    }

                database.delete("qualityrectifydetailpicture",
                        "companycode = ? and staffid = ? and taskId = ? and type = ? and taskscoreid = ? ",
                        companyCode,staffId, qualityRectifyDetailData.getTaskId(),"2",qualityRectifyDetailData.getTaskScoreId());
                for (QualityRectifyPictureData recifyDetailPictureData : qualityRectifyDetailData.getFdPicList()) {
                    database.insert("qualityrectifydetailpicture",
                            DatabaseMappers.QualityCheckRectifyTaskPictureTimedValues.toRectifyPictureValues(recifyDetailPictureData, companyCode, staffId, qualityRectifyDetailData.getTaskId(), qualityRectifyDetailData.getTaskScoreId(),"2"),
                            SQLiteDatabase.CONFLICT_REPLACE);

                    count++;
                    }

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

                    // The delete above runs in the same transaction, so readers never see a
                    // half-replaced role set. Rows for other flags, staff or companies are
                    // untouched, and an empty list leaves no roles for this flag. The flag is
                    // stored as text, so 2 becomes "2".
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
                        // No delete runs before this loop. Plans, tasks and score items missing
                        // from the list stay in their tables, and only rows with conflicting keys
                        // are replaced.
                        for (QualityCheckPlanData qualityCheckPlanData : qualityCheckPlanDatas) {
                            long result = database.insert("qualityplan",
                                    DatabaseMappers.CheckPlanMapper.toCheckPlanValues(qualityCheckPlanData, companyCode, staffId),
                                    SQLiteDatabase.CONFLICT_REPLACE);

                            // A failed plan insert (-1) skips all its tasks, so tasks are never
                            // written without their plan row.
                            if (result >= 0) {
                                for (QualityCheckTaskData qualityCheckTaskData : qualityCheckPlanData.getTaskList()) {
                                    long resultTask = database.insert("qualitytask",
                                            DatabaseMappers.QualityCheckTaskValues.toCheckTaskValues(qualityCheckTaskData, companyCode, staffId, qualityCheckPlanData.getPlanId()),
                                            SQLiteDatabase.CONFLICT_REPLACE);
                                    // Score items and their pictures are written only when the
                                    // task insert returned a positive row id.
                                    if (resultTask > 0) {

                                        for (QualityCheckTaskScoreData qualityCheckTaskScoreData : qualityCheckTaskData.getScoreItemList()) {
                                            long scoreResult = database.insert("qualitytaskdetail",
                                                    DatabaseMappers.QualityCheckTaskScoreValues.toCheckScoreTimedValues(qualityCheckTaskScoreData, companyCode, staffId, qualityCheckPlanData.getPlanId(), excuteTime, qualityCheckTaskData.getTaskId()),
                                                    SQLiteDatabase.CONFLICT_REPLACE);

                                            if (scoreResult > 0) {

                                                // For this score item, type "1" pictures (picture
                                                // list) and type "0" pictures (standard list) are
                                                // cleared and rewritten. Type "2" rows are not
                                                // touched here.
                                                database.delete("qualitytaskdetailpicture",
                                                        "companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ? ",
                                                        companyCode,staffId,qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(),"1",qualityCheckTaskScoreData.getScoreItemId());
                                                for (QualityCheckScorePictureData qualityCheckPictureData : qualityCheckTaskScoreData.getPictureList()) {
                                                    database.insert("qualitytaskdetailpicture",
                                                            DatabaseMappers.QualityCheckPictureValues.toCheckPictureValues(qualityCheckPictureData, companyCode, staffId, qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(), qualityCheckTaskScoreData.getScoreItemId(),"1"),
                                                            SQLiteDatabase.CONFLICT_REPLACE);

                                                }
                                                database.delete("qualitytaskdetailpicture",
                                                        "companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ? ",
                                                        companyCode,staffId,qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(),"0",qualityCheckTaskScoreData.getScoreItemId());
                                                for (QualityCheckScorePictureData qualityCheckStandardPictureData : qualityCheckTaskScoreData.getStandardPicList()) {
                                                    database.insert("qualitytaskdetailpicture",
                                                            DatabaseMappers.QualityCheckPictureValues.toCheckPictureValues(qualityCheckStandardPictureData, companyCode, staffId, qualityCheckPlanData.getPlanId(), qualityCheckTaskData.getTaskId(), qualityCheckTaskScoreData.getScoreItemId(),"0"),
                                                            SQLiteDatabase.CONFLICT_REPLACE);

                                                }

                                            }


                                        }

                                    }
                                }
                            }
                        }

                        // The whole input list is emitted once, after all writes and before the
                        // commit.
                        subscriber.onNext(qualityCheckPlanDatas);

                    transaction.markSuccessful();
                    subscriber.onCompleted();

                } catch (Exception e){

                    // On any exception the subscriber gets an empty list instead of onError.
                    // Because markSuccessful was not reached, every row written in this call is
                    // rolled back.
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
                    // Every task of this plan for the company and staff is removed first. The list
                    // then replaces the plan's task set, and an empty list clears it.
                    // qualitytaskdetail rows are not deleted here.
                    database.delete("qualitytask",
                            "companycode = ? and staffid = ? and planId = ? ",
                            companyCode,staffId, planId);


                        for (QualityCheckTaskData qualityCheckTaskData : qualityCheckTaskDatas) {
                            long result = database.insert("qualitytask",
                                DatabaseMappers.QualityCheckTaskValues.toCheckTaskTimedValues(qualityCheckTaskData, companyCode, staffId, planId,excuteTime),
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
                    // Nothing is deleted first. Rows are added, or replaced when their key
                    // conflicts with an existing row.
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

                    // Only rows of the given type for this score item are cleared. With isClear
                    // false, the new pictures join the ones already stored.
                    if (isClear){
                        database.delete("qualitytaskdetailpicture",
                                "companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ? ",
                                companyCode, staffId, planId, taskId, type, scoreItemId);
                    }
                    for (QualityCheckScorePictureData qualityCheckScorePictureData : qualityCheckScorePictureDatas) {
                        long result = database.insert("qualitytaskdetailpicture",
                                DatabaseMappers.QualityCheckPictureValues.toCheckPictureValues(qualityCheckScorePictureData, companyCode, staffId, planId, taskId, scoreItemId, type),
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
        // A null where clause deletes every row of the user table.
        database.delete("user", null);
    }

    /**
     * 保存phoneRecord记录
     */
    public boolean savePhoneRecord(ContentValues values) {
        long result = database.insert("phoneRecord", values,
                        SQLiteDatabase.CONFLICT_REPLACE);
        // Only a positive row id counts as saved; insert returns -1 on failure.
        return result > 0;
    }


    /**删除本地图片*/
    public boolean removeLocalTaskPictures(final String staffId, final String companyCode, final String planId, final String taskId, final String scoreItemId) {

        int result = 0;
        boolean isSucceed = true;
        try {
            Cursor cursor = database.query("select * from qualitytaskdetailpicture where companycode = ? and staffid = ? and planId = ? and taskId = ? and scoreItemId = ? ", companyCode, staffId, planId, taskId, scoreItemId);

            cursor.moveToFirst();

            while (cursor != null && !cursor.isAfterLast()) {
                String pictureUrl = cursor.getString(cursor.getColumnIndex("pictureUrl"));
                // Only rows whose url contains "/storage" are deleted. Other rows for the score
                // item are kept, and type is not checked.
                if ((pictureUrl.contains("/storage"))) {
                    int back = database.delete("qualitytaskdetailpicture",
                            "companycode = ? and staffid = ? and planId = ? and taskId = ? and scoreItemId = ? and pictureUrl = ?",
                            companyCode, staffId, planId, taskId, scoreItemId, pictureUrl);


                    // result counts delete calls that removed something, not rows. Two rows
                    // sharing one url are both removed by the first call; the second pass deletes
                    // 0 and is not counted.
                    if (back > 0) {
                        result++;
                    }

                }
                cursor.moveToNext();
            }
            cursor.close();
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns false when no row was removed, including when the score item has no matching
        // local pictures.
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
            // The where clause has no type, so a matching url is removed from every picture type
            // of the score item.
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
        ContentValues values = new ContentValues();
        values.put("pictureUrl", bigFileName);
        values.put("pictureSmallUrl", smallFileName);
        values.put("companycode", companyCode);
        values.put("staffid", staffId);
        values.put("type", type);
        values.put("taskId", taskId);
        values.put("taskscoreid", taskScoreId);
        values.put("changeflag", changeFlag);


        // Rectify pictures are keyed by taskscoreid and carry no planId, unlike the check pictures
        // saved below.
        long result = database.insert("qualityrectifydetailpicture",
                values,
                SQLiteDatabase.CONFLICT_REPLACE);

        // Only -1 means failure; any other row id counts as saved.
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
        try {
            Cursor cursor = database.query("SELECT * FROM qualityrectifydetailpicture where companycode = ? and staffid = ? and type = ? and taskId = ? and taskscoreid = ?",
                    companyCode, staffId, type, taskId, taskScoreId);
            cursor.moveToFirst();

            // With no matching rows, moveToFirst fails and isAfterLast is true, so the loop is
            // skipped and an empty list is returned.
            while (cursor != null && !cursor.isAfterLast()) {
                QualityRectifyPictureData qualityRectifyPictureData = new QualityRectifyPictureData();
                qualityRectifyPictureData.setPictureUrl(cursor.getString(cursor.getColumnIndex("pictureUrl")));
                qualityRectifyPictureData.setPictureSmallUrl(cursor.getString(cursor.getColumnIndex("pictureSmallUrl")));
                // pictureId is read only for rectify pictures; loadCheckPictures leaves it unset.
                qualityRectifyPictureData.setPictureId(cursor.getString(cursor.getColumnIndex("pictureId")));

                qualityRectifyPictureDatas.add(qualityRectifyPictureData);

                cursor.moveToNext();
            }
            cursor.close();
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return qualityRectifyPictureDatas;
    }

    /**加载品质核查图片*/
    public List<QualityCheckScorePictureData> loadCheckPictures(final String staffId, String companyCode, String planId,  String taskId, String scoreItemId, String type) {

        List<QualityCheckScorePictureData> qualityCheckScorePictureDatas = new ArrayList<>();
        try {
            Cursor cursor = database.query("SELECT * FROM qualitytaskdetailpicture where companycode = ? and staffid = ? and planId = ? and taskId = ? and type = ? and scoreItemId = ?",
                    companyCode, staffId, planId, taskId, type, scoreItemId);

            // An empty result skips the loop and returns an empty list.
            cursor.moveToFirst();

            while (cursor != null && !cursor.isAfterLast()) {
                QualityCheckScorePictureData qualityCheckScorePictureData = new QualityCheckScorePictureData();
                qualityCheckScorePictureData.setPictureUrl(cursor.getString(cursor.getColumnIndex("pictureUrl")));
                qualityCheckScorePictureData.setPictureSmallUrl(cursor.getString(cursor.getColumnIndex("pictureSmallUrl")));

                qualityCheckScorePictureDatas.add(qualityCheckScorePictureData);

                cursor.moveToNext();
            }
            cursor.close();
            database.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return qualityCheckScorePictureDatas;
    }
}
