package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.belnevio.propertycommunity.data.helper.DbOpenHelper;
import com.belnevio.propertycommunity.data.model.request.QualityChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeDetailData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.data.model.response.PictureUrl;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@Singleton
public class LocalDataDao {
    private final BriteDatabase db;

    @Inject
    public LocalDataDao(DbOpenHelper dbOpenHelper) {
        // All writes must go through db so that SqlBrite queries watching the touched tables are
        // notified. As a singleton, this class holds one wrapper for the helper.
        db = SqlBrite.create().wrapDatabaseHelper(dbOpenHelper);
    }

    private boolean isMeterReadTaskLate(String id,String buildCode){
        // True when at least one row has this task ID and build code.
        String sql="select * from meterreadtasklate where taskid=? and buildcode=?;";
        Cursor cursor  = db.query(sql, id, buildCode);
        boolean singup=(cursor.getCount()>0)?true:false;
        cursor.close();
        return singup;
    }
    /**
     * 通过质量核查计划ID判断集合是否已经存在那条数据
     * @param planId  计划ID
     * */
    private boolean hasQualityChangeByPlanId(List<QualityChangeData> qualityChangeDataList,String planId){
        // Returns on the first match. Every element's getData().getPlanId() must be non-null. A
        // null planId argument finds nothing.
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
        // Returns the first element whose plan ID equals planId, or null when none does.
        for (QualityChangeData qualityChangeData:qualityChangeDataList){
            if (qualityChangeData.getData().getPlanId().equals(planId)){
                return qualityChangeData;
            }
        }
        return null;
    }
    /**
     * 查询登录用户信息
     * @return 登录用户信息列表
     */
    private Observable<List<SignInResultData>> queryUsers() {
        // createQuery re-emits the list whenever the user table is changed through this
        // BriteDatabase. The methods built with Observable.create query once per subscription and
        // do not re-emit.
        return db.createQuery("user", "SELECT * FROM user")
                .mapToList(new Func1<Cursor, SignInResultData>() {
                    @Override
                    public SignInResultData call(Cursor cursor) {
                        return CursorMappers.UserMapper.fromCursor(cursor);
                    }
                });
    }

    private boolean hasQualityChangeTaskById(List<QualityChangeTaskData> qualityChangeTaskDataList, String planId){
        // Matches on getTaskId(), which must be non-null for every element. A null argument never
        // matches.
        for (QualityChangeTaskData qualityChangeTaskData:qualityChangeTaskDataList){
            if (qualityChangeTaskData.getTaskId().equals(planId)){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the first task with this ID, or null.
     */
    private QualityChangeTaskData findQualityChangeTaskById(List<QualityChangeTaskData> qualityChangeTaskDataList, String planId){
        for (QualityChangeTaskData qualityChangeTaskData:qualityChangeTaskDataList){
            if (qualityChangeTaskData.getTaskId().equals(planId)){
                return qualityChangeTaskData;
            }
        }
        return null;
    }


    private boolean hasQualityChangeScoreById(List<QualityChangeScoreData> qualityChangeTaskScoreDataList, String scoreItemId){
        // Every element's scoreItemId must be non-null. The first match wins.
        for (QualityChangeScoreData qualityChangeTaskScoreData:qualityChangeTaskScoreDataList){
            if (qualityChangeTaskScoreData.getScoreItemId().equals(scoreItemId)){
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the first score with this scoreItemId, or null.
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
     * getData().getTaskId() must be non-null for every element.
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
     * Returns the first element with this task ID, or null.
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
     * taskScoreId must be non-null for every element.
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
     * Returns the first detail with this taskScoreId, or null.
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
        for (String value : values.split(",")) {
            String item = value.trim();
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1);
            }
            if (placeholders.length() > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
            args.add(item);
        }
        return placeholders.toString();
    }

    /**
     * 查询地址搜索历史(首页显示10条记录)
     */
    public Observable<List<String>> queryAddressHistory(final String companyCode, final String userId) {
        // Rows are sorted by the text of searchstr in descending order, and at most 10 are
        // returned.
        final String sql = "SELECT * FROM addresshistory where companycode = ?"
                + " and staffid = ?"
                + " ORDER BY searchstr DESC LIMIT 10 OFFSET 0";
        // The query runs on each subscription, on whatever thread subscribes. The cursor is closed
        // even when the mapper throws.
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> addressHistoryList = new ArrayList<>();
                Cursor cursor = db.query(sql, companyCode, userId);
                try {
                    while (cursor.moveToNext()) {
                        addressHistoryList.add(CursorMappers.AddressHistoryMapper.fromCursor(cursor));
                    }
                    subscriber.onNext(addressHistoryList);
                } finally {
                    cursor.close();
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * 查询有待办巡检任务返回true 否则返回false
     */
    public boolean hasDeviceWaitTask(String companyCode, String staffId) {
        // The table and column names are fixed literals. Only companyCode and staffId are bound as
        // arguments.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s = ?",
                "deviceWaitTask",
                "companyCode",
                "staffId"
        );
        Cursor cursor = db.query(sql, companyCode, staffId);
        try {
            // A positive count returns true. Any other case returns false after the cursor is
            // closed.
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
        boolean resultFlag;//保存结果
        ContentValues values = new ContentValues();
        values.put("checkIn", checkIn);
        // The update returns how many rows have this taskID. True is returned only if at least one
        // row changed.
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
            // The busiType filter applies only to statuses 0, 1 and 2 with a non-empty busiType.
            // Any other case deletes every row with that taskStatus.
            if (!TextUtils.isEmpty(busiType)) {
                // The whole busiType string is bound as a single value inside IN(?).
                return db.delete("deviceTask", "taskStatus = ? AND busiType IN(?)", String.valueOf(taskStatus), busiType);
            }
        }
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

        // page starts at 1. For example, page 2 gives OFFSET 10.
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
                        contactModelList.add(CursorMappers.ContactMapper.fromCursor(cursor));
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
                List<InspectionTaskData> inspectionTask = new ArrayList<>();
                String temp = "";
                List<String> args = new ArrayList<>();
                // Page numbers start at 1. The offset is page * 10 - 10, so page 1 reads rows 0 to
                // 9 and page 3 reads rows 20 to 29. Integer.valueOf throws NumberFormatException
                // when page is not a decimal integer.
                switch (taskStatus) {
                    case 0:
                        // 尚未超过剩余时间的待办任务
                        args.add(companyCode);
                        args.add(staffId);
                        if (TextUtils.isEmpty(busiType)) {
                            temp = "SELECT * FROM deviceTask"
                                    + " WHERE companyCode = ?"
                                    + " AND staffId = ?"
                                    + " AND status = '0' AND " + System.currentTimeMillis() + " < remainingTime" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);

                        } else {
                            // appendInArgs runs inside the string concatenation, after companyCode
                            // and staffId were added to args. This keeps the order of the busiType
                            // values matching their "?" positions after the two leading
                            // placeholders.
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
                        // Cases 3, 4 and 5 ignore busiType. In these cases staffId is matched
                        // against checkId, nextId, or either one instead of the staffId column.
                        temp = "SELECT * FROM deviceTask"
                                + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                + " AND checkId = ?" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        break;
                    case 4:
                        args.add(companyCode);
                        args.add(staffId);
                        temp = "SELECT * FROM deviceTask"
                                + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                + " AND nextId = ?" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        break;

                    case 5:
                        args.add(companyCode);
                        args.add(staffId);
                        // staffId is added twice because the OR clause below has two placeholders.
                        args.add(staffId);
                        temp = "SELECT * FROM deviceTask"
                                + " WHERE taskStatus=" + taskStatus + " AND companyCode = ?"
                                + " AND ( nextId = ? OR checkId = ? )" + " ORDER BY startTime DESC LIMIT 10 OFFSET " + (Integer.valueOf(page) * 10 - 10);
                        break;
                }

                // Arguments are bound in the order they were added to args, which must match the
                // order of the "?" marks in temp.
                Cursor cursor = db.query(temp, args.toArray(new String[args.size()]));
                try {
                    while (cursor.moveToNext()) {
                        InspectionTaskData task = CursorMappers.InspectionMapper.fromCursor(cursor);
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
                // The query is skipped when the subscriber has already unsubscribed before
                // subscription work starts.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                String[] projImages = {MediaStore.Images.Media._ID
                        , MediaStore.Images.Media.DATA
                        , MediaStore.Images.Media.DATE_TAKEN
                };
                String mSelectionClause = MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?";
                // 86400000 is 24 * 60 * 60 * 1000. Only photos taken after this moment are kept.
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
                    // ContentResolver.query can return null, for example when the provider is
                    // unavailable. This is reported as an error instead of an empty list.
                    if (externalCursor == null) {
                        subscriber.onError(new Throwable("没有找到24小时内的照片"));
                        return;
                    }

                    List<Uri> paths = new ArrayList<>();
                    while (externalCursor.moveToNext()) {
                        // DATE_TAKEN is compared in milliseconds against nowLong. Rows with a zero
                        // date are skipped, and so are rows taken exactly 24 hours ago or earlier.
                        // The time filter is applied here rather than in the selection, so all
                        // JPEG and PNG rows are read.
                        Long dateTime = externalCursor.getLong(externalCursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));

                        if ((dateTime != null) && (dateTime.longValue() != 0) && (dateTime > nowLong)) {
                            int dataid = externalCursor.getInt(externalCursor.getColumnIndex(MediaStore.Images.Media._ID));
                            // Each entry is a content URI built from _ID, not the file path in
                            // DATA.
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
                // When an exception is thrown before markSuccessful, end() rolls back and the
                // exception propagates out of call.
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    int resultUpdate = db.update("jmessage"
                            , CursorMappers.JMessageValues.createValues()
                            , "jpushid = ?"
                            , jMessageData.getJpushId());
                    // update returns the number of rows changed, which is never negative. So true
                    // is emitted even when no row has this jpushid.
                    if (resultUpdate >= 0) {
                        subscriber.onNext(true);
                    }
                    transaction.markSuccessful();
                    // onCompleted runs before transaction.end(). Any synchronous downstream work
                    // therefore happens while the transaction is still open, before the commit.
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
                // These deletes run after the transaction opens, so they are rolled back together
                // with the inserts if the block fails before markSuccessful.
                db.delete("gditem", "repairid=? ", String.valueOf(orderDetailresultData.getRepairid()));
                db.delete("pictureurl", "repairid=? ", String.valueOf(orderDetailresultData.getRepairid()));
                try {
                    long resultInsert = db.insert("gditem"
                            , CursorMappers.GdItemValues.toValues(orderDetailresultData)
                            , SQLiteDatabase.CONFLICT_REPLACE);
                    for (PictureUrl pictureUrl : orderDetailresultData.getPictureUrlList()) {
                        resultInsert = db.insert("pictureurl"
                                , CursorMappers.PictureUrlValues.toValues(pictureUrl, String.valueOf(orderDetailresultData.getRepairid()))
                                , SQLiteDatabase.CONFLICT_REPLACE);
                    }
                    // resultInsert holds the result of the last insert only. That is the last
                    // picture, or the gditem row when the picture list is empty. insert returns -1
                    // on failure, so an earlier failed picture insert does not stop onNext.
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
                    // The row is found by announcementId. Each matching row gets the fixed values
                    // from createValues.
                    int resultUpdate = db.update("propertynotice"
                            , CursorMappers.PropertyNoticeValues.createValues()
                            , "announcementId = ?"
                            , propertyNoticeListData.getAnnouncementId());
                    if (resultUpdate >= 0) {
                        // Emits true even when nothing was updated, because the update count is
                        // never negative.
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
        AppLogger.debug("修改品质核查任务详情------->-----companyCode----->" + companyCode + "------staffId----------->" + staffId + "-----planId,taskId---->" + planId + "," + taskId);
        return Observable.create(new Observable.OnSubscribe<QualityCheckScorePictureData>() {
            @Override
            public void call(Subscriber<? super QualityCheckScorePictureData> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    // pictureUrl is part of the match. The argument must be the URL currently
                    // stored, not the new one carried in qualityCheckScorePictureData.
                    String where = "companycode = ? and "
                            + "staffid = ? and "
                            + "planId = ? and "
                            + "scoreItemId = ? and "
                            + "type = ? and "
                            + "pictureUrl = ? and "
                            + "taskId = ? ";

                    int resultUpdate = db.update("qualitytaskdetailpicture"
                            , CursorMappers.QualityCheckPictureValues.toValues(qualityCheckScorePictureData)
                            , where
                            , companyCode, staffId, planId, scoreItemId, type, pictureUrl, taskId);
                    // The updated object is emitted even when no row matched, because the update
                    // count is never negative.
                    if (resultUpdate >= 0) {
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
                    // With isNeedReplace set, every picture of this plan, task, type and score
                    // item is removed first. The single insert below then leaves exactly one
                    // picture for that item. Both steps are in one transaction.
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

                    // CONFLICT_REPLACE deletes any row that clashes on a unique constraint and
                    // writes the new one instead of failing.
                    long resultInsert = db.insert("qualitytaskdetailpicture"
                            , CursorMappers.QualityCheckPictureValues.toInsertValues(qualityCheckScorePictureData, companyCode, staffId, planId, taskId, scoreItemId, type)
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
                    String where = "companycode = ? and "
                            + "staffid = ? and "
                            + "planId = ? and "
                            + "taskId = ? ";

                    // The row is located by all four keys. The contents of qualityCheckTaskData
                    // decide the new column values.
                    int resultUpdate = db.update("qualitytask"
                            , CursorMappers.QualityCheckTaskValues.toValues(qualityCheckTaskData)
                            , where
                            , companyCode, staffId, planId, taskId);
                    if (resultUpdate >= 0) {
                        subscriber.onNext(qualityCheckTaskData);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } catch (Exception e) {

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
                    String where = "companycode = ? and "
                            + "staffid = ? and "
                            + "planId = ? and "
                            + "scoreItemId = ? and "
                            + "taskId = ? ";

                    // Rows are matched on company, staff, plan, task and score item together.
                    int resultUpdate = db.update("qualitytaskdetail"
                            , CursorMappers.QualityCheckTaskScoreValues.toValues(qualityCheckTaskScoreData)
                            , where
                            , companyCode, staffId, planId, scoreItemId, taskId);
                    if (resultUpdate >= 0) {
                        subscriber.onNext(qualityCheckTaskScoreData);
                    }
                    transaction.markSuccessful();
                    subscriber.onCompleted();
                } catch (Exception e) {

                } finally {
                    transaction.end();
                }
            }
        });
    }
}
