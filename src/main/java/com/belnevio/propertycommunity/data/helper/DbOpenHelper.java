/*
 * Creates and upgrades the app's local SQLite database, "property.db", which caches menus, user,
 * notices, quality checks, meter reading, repair orders, device inspection and call-recording
 * data. The schema version passed to the base helper comes from UpdateUtils.getVersionCode, so the
 * app's version code doubles as the schema version. On the first open, onCreate builds every table
 * inside one transaction. When a stored database has a lower version than the current one,
 * onUpgrade runs. It first recreates the later tables with IF NOT EXISTS, then adds columns in
 * blocks keyed on the old version.
 */
package com.belnevio.propertycommunity.data.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import javax.inject.Inject;

import unnamed.UpdateUtils;

/**
 * Hands SQLiteOpenHelper the file name and version; the framework decides whether to call onCreate
 * or onUpgrade the first time a database is requested.
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * Tag for the version log written in onUpgrade; it holds the simple class name,
     * "DbOpenHelper".
     */
    private static final String logTag = DbOpenHelper.class.getSimpleName();
    /**
     * Built by dependency injection, so one instance can be shared by the data layer.
     */
    @Inject
    public DbOpenHelper(Context context) {
        // SQLiteOpenHelper rejects a version below 1. If the stored version is higher than this
        // value, the base class's default downgrade handling throws, so the version code must
        // never go down between installs.
        super(context, "property.db", null, UpdateUtils.getVersionCode(context));
    }

    /**
     * Runs only when the database file has no schema yet, and must leave the full current schema,
     * including every column that onUpgrade adds. Tables are independent rows keyed by text ids,
     * and parent and child tables are joined by shared values such as taskId, repairid or
     * subTaskID. The FOREIGN KEY clauses in the device tables take effect only if foreign key
     * enforcement is turned on for the connection, which this class does not do.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Groups all CREATE TABLE statements so a failure partway through leaves no half-built
        // schema.
        db.beginTransaction();
        // The last nine tables use IF NOT EXISTS because onUpgrade issues the same statements.
        // Keep both copies identical when changing them, or fresh and upgraded databases will
        // differ.
        try {
            //菜单-一级菜单
            db.execSQL("CREATE TABLE menufirst (firstmenuid TEXT PRIMARY KEY , companycode TEXT, firstmenuname TEXT, menutitle TEXT, menusort TEXT, targettype INTEGER, targeturl TEXT, menuicon TEXT ); ");
            //菜单-二级菜单
            db.execSQL("CREATE TABLE menusecond (secondmenucode TEXT, companycode TEXT, firstmenuid TEXT, secondmenuname TEXT, menusort INTEGER, targettype INTEGER, targeturl TEXT, menuicon TEXT ); ");
            //菜单-二级菜单权限
            db.execSQL("CREATE TABLE menusecondrole (roleflag INTEGER, staffid TEXT, menusecondcode TEXT, companycode TEXT ); ");
            //用户
            db.execSQL("CREATE TABLE user (staffId TEXT NOT NULL, staffName TEXT NOT NULL, staffPhone TEXT NOT NULL, staffCode TEXT NOT NULL PRIMARY KEY, companyName TEXT NOT NULL, companyLogo TEXT, headImage TEXT, userId TEXT NOT NULL, deptNmae TEXT NOT NULL, deptId TEXT NOT NULL, companyCode TEXT NOT NULL  ); ");
            //通知
            db.execSQL("CREATE TABLE propertynotice (_id integer primary key autoincrement, announcementUrl TEXT, announcementId TEXT, announcementTitle TEXT, createTime TEXT, state TEXT, staffCode TEXT,staffId TEXT,noticeType TEXT ); ");
            //质检计划
            db.execSQL("CREATE TABLE qualityplan (companycode TEXT, staffid TEXT, planId TEXT PRIMARY KEY, planName TEXT, cycleType TEXT, cycleTypeDes TEXT, planHandPerson INTEGER, planFinish TEXT, historyCount TEXT ); ");
            //质检任务列表
            db.execSQL("CREATE TABLE qualitytask (companycode TEXT, staffid TEXT, planId TEXT, executeTime TEXT, taskId TEXT PRIMARY KEY, taskName TEXT, taskType TEXT, taskState INTEGER, taskTimeFlag TEXT, scoreItemCount TEXT, finshScoreItemCount TEXT, checkStaffName TEXT, checkStaffCode TEXT ); ");
            //质检任务详情列表
            db.execSQL("CREATE TABLE qualitytaskdetail (companycode TEXT, staffid TEXT, planId TEXT, executeTime TEXT, taskId TEXT, checkStandard TEXT, reduceStandard TEXT, scoreItemId INTEGER, scoreItemName TEXT, reduceReason TEXT, suggest TEXT, fullScore TEXT, failLine TEXT, goodLine TEXT, currentScore TEXT, currentFlag TEXT, taskScoreId TEXT,changeflag TEXT, commitflag TEXT ); ");
            //质检任务详情列表中的照片
            db.execSQL("CREATE TABLE qualitytaskdetailpicture (companycode TEXT, staffid TEXT, planId TEXT, executeTime TEXT, taskId TEXT, scoreItemId INTEGER, changeflag TEXT, type TEXT, pictureUrl TEXT, pictureSmallUrl TEXT ); ");
            //质检计划编辑情况
            db.execSQL("CREATE TABLE qualitycheckdatachange (companycode TEXT, staffid TEXT, planId TEXT, taskId TEXT, scoreItemId INTEGER  ); ");
            //极光推送消息
            db.execSQL("CREATE TABLE jmessage (id integer primary key autoincrement, jpushid TEXT, staffId TEXT, date TEXT, content TEXT, messageType TEXT, isCheck TEXT ); ");
            //抄表的无表的用户信息
            db.execSQL("CREATE TABLE meterreadtasklate (_id integer primary key autoincrement, taskid TEXT, pacent TEXT, buildname TEXT, buildcode TEXT, metertypename TEXT, metertype TEXT ); ");
            //抄表任务集合
            db.execSQL("CREATE TABLE meterreadtask (_id integer primary key autoincrement, staffcode TEXT, companyCode TEXT, taskid TEXT, taskname TEXT, cellid TEXT, taskstatus TEXT, selectFlag TEXT  ); ");
            //抄表任务-表类型统计
            db.execSQL("CREATE TABLE meterreadtaskitem (_id integer primary key autoincrement, taskid TEXT, taskstatus TEXT, metertype TEXT, meterTypename TEXT, buildingname TEXT, buildingcode TEXT, finishpercent TEXT  ); ");
            //抄表任务-楼栋数统计
            db.execSQL("CREATE TABLE meterreadtaskunit (_id integer primary key autoincrement, taskid TEXT, buildingcode TEXT, unitname TEXT, unitcode TEXT ); ");
            //抄表任务详情
            db.execSQL("CREATE TABLE meterreadtaskdetail (_id integer primary key autoincrement, taskid TEXT, buildcode TEXT, unitname TEXT, unitcode TEXT, houseName TEXT, houseCode TEXT, checkState TEXT, beforerecorddata TEXT, currenterecorddata TEXT, currenterecorddate TEXT, meterid TEXT, meterserial TEXT, taskdate TEXT, lasttaskdate TEXT, synchronization TEXT ); ");
            //报修的集合
            db.execSQL("CREATE TABLE gdList (staffId TEXT, companyCode TEXT, type TEXT, repairid TEXT PRIMARY KEY, repairperson TEXT, repairtype TEXT, satisfaction TEXT, repairdate TEXT, repairaddress INTEGER, repairstate TEXT, repairtypename TEXT, assistflag TEXT, assisname TEXT, visitorStar TEXT,importantFlag TEXT,companyName TEXT ); ");
            //报修单个的详情
            db.execSQL("CREATE TABLE gditem (_id TEXT PRIMARY KEY, repairid TEXT, repairperson TEXT, repairtype TEXT, satisfaction TEXT, repairstate TEXT, repairaddress TEXT, repairreason TEXT, repairtel TEXT, remarks TEXT, url1 TEXT, url2 TEXT, url3 TEXT, url4 TEXT, equipmentName TEXT, equipmentAddress TEXT, equipmentId TEXT, cellid TEXT, repairTypeName TEXT, assistPersonGroup TEXT, satisfactionmsg TEXT ); ");
            //报修详情的跟踪条动态集合
            db.execSQL("CREATE TABLE gditemstep (_id TEXT PRIMARY KEY, repairid TEXT, successFlag TEXT, updataTime TEXT, firstParam TEXT, secondParam TEXT ); ");
            //报修详情的图片
            db.execSQL("CREATE TABLE pictureurl (_id TEXT PRIMARY KEY, repairid TEXT, entireurl TEXT, entiresmallurl TEXT ); ");
            //设备巡检任务主表
            db.execSQL("CREATE TABLE deviceTask (taskID TEXT NOT NULL PRIMARY KEY, taskName TEXT NOT NULL, startTime TEXT, limits TEXT, dutyStart TEXT, dutyEnd TEXT, typeFlag TEXT, busiType TEXT, busiTypeName TEXT, finishTime TEXT NOT NULL, companyCode TEXT NOT NULL, staffName TEXT NOT NULL, staffId TEXT NOT NULL, staffTel TEXT NOT NULL, checkId TEXT, checkName TEXT, checkIn TEXT, nextId TEXT, nextName TEXT, dept TEXT NOT NULL, planType TEXT NOT NULL, taskType TEXT NOT NULL, status TEXT NOT NULL, result TEXT NOT NULL, devNum TEXT NOT NULL, checkNum TEXT NOT NULL, badNum TEXT NOT NULL, checkStatus TEXT, dutyStatus TEXT, isJump TEXT NOT NULL, jumpReason TEXT, checkTime TEXT, checkText TEXT, postStatus TEXT, nextTaskId TEXT, timeFlag TEXT NOT NULL, taskStatus INTEGER NOT NULL, remainingTime INTEGER NOT NULL  ); ");
            //设备巡检任务子表
            db.execSQL("CREATE TABLE deviceSubTask (subTaskID TEXT NOT NULL PRIMARY KEY, taskID TEXT NOT NULL , devId TEXT NOT NULL, devName TEXT NOT NULL, devAddr TEXT, devPic TEXT, checkIn TEXT, distance TEXT, recTime TEXT, latitude TEXT, longitude TEXT, subStatus TEXT NOT NULL, subResult TEXT NOT NULL, subDesc TEXT, isJump TEXT NOT NULL, jumpReason TEXT,  FOREIGN KEY (taskID) REFERENCES deviceTask(taskID) ); ");
            //设备巡检标准子表
            db.execSQL("CREATE TABLE deviceStandardItem (recId TEXT NOT NULL PRIMARY KEY, itemId TEXT NOT NULL, itemName TEXT NOT NULL, subTaskID TEXT NOT NULL, taskID TEXT NOT NULL, standardId TEXT NOT NULL, standardName TEXT NOT NULL, devId TEXT NOT NULL, itemClass TEXT, itemDesc TEXT, itemResult TEXT, itemText TEXT,  FOREIGN KEY (taskID) REFERENCES deviceTask(taskID) FOREIGN KEY (subTaskID) REFERENCES deviceSubTask(subTaskID) FOREIGN KEY (devId) REFERENCES deviceSubTask(devId) ); ");
            //巡检设备照片子表
            db.execSQL("CREATE TABLE devicePic (picId TEXT NOT NULL PRIMARY KEY, devId TEXT NOT NULL, subTaskID TEXT NOT NULL,picUrl TEXT, smallUrl TEXT, picName TEXT,  FOREIGN KEY (devId) REFERENCES deviceSubTask(devId) FOREIGN KEY (subTaskID) REFERENCES deviceSubTask(subTaskID) ); ");
            //巡检待上传任务缓存表
            db.execSQL("CREATE TABLE deviceWaitTask (subTaskID TEXT NOT NULL PRIMARY KEY, taskID TEXT NOT NULL, staffId TEXT NOT NULL,companyCode TEXT NOT NULL ); ");
            //巡检待上传图片表
            db.execSQL("CREATE TABLE deviceWaitPicTask (subTaskID TEXT NOT NULL PRIMARY KEY, taskID TEXT NOT NULL, staffId TEXT NOT NULL,companyCode TEXT NOT NULL ); ");
            //录音
            db.execSQL("CREATE TABLE IF NOT EXISTS recordContact (id TEXT NOT NULL PRIMARY KEY, createTime TEXT NOT NULL, gender TEXT, username TEXT, address TEXT, telNo TEXT, recordType TEXT, companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ");
            //白名单
            db.execSQL("CREATE TABLE IF NOT EXISTS whiteNode (id TEXT NOT NULL PRIMARY KEY, telNo TEXT, telName TEXT, companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ");
            //录音记录
            db.execSQL("CREATE TABLE IF NOT EXISTS phoneRecord (id TEXT NOT NULL PRIMARY KEY, telNo TEXT, recordType TEXT, duration TEXT, successFlag TEXT, file TEXT, createTime TEXT NOT NULL, companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ");
            //地址搜索历史
            db.execSQL("CREATE TABLE IF NOT EXISTS addresshistory (searchstr TEXT PRIMARY KEY , companycode TEXT, staffid TEXT ); ");
            //质量整改任务列表
            db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectify (companycode TEXT, staffid TEXT, taskId TEXT PRIMARY KEY, planName TEXT, taskTime TEXT, finishflag TEXT, taskTimeFlag TEXT ); ");
            //质量整改详情
            db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectifydetail (companycode TEXT, staffid TEXT, taskId TEXT, checkStandard TEXT, reduceStandard TEXT, scoreItemId INTEGER, scoreItemName TEXT, reduceReason TEXT, suggest TEXT, fullScore TEXT, failLine TEXT, goodLine TEXT, currentScore TEXT, currentFlag TEXT, taskScoreId TEXT, feedBack TEXT, changeflag TEXT, commitflag TEXT ); ");
            //质量整改详情照片
            db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectifydetailpicture (companycode TEXT, staffid TEXT, taskId TEXT, taskscoreid INTEGER, changeflag TEXT, type TEXT, pictureId TEXT, pictureUrl TEXT, pictureSmallUrl TEXT ); ");
            //质量整改日志
            db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectifylog (companycode TEXT, staffid TEXT, taskId TEXT, state TEXT, reason TEXT, operation TEXT, time TEXT ); ");
            // Without this mark, endTransaction rolls back every table created above.
            db.setTransactionSuccessful();
        } finally {
            // Runs even when a statement throws; the transaction is then rolled back and the
            // exception still reaches the caller.
            db.endTransaction();
        }
    }

    /**
     * Called with oldVersion lower than newVersion. It does not replay onCreate; it only brings an
     * older file up to date. The version blocks below are cumulative, not exclusive. For example,
     * going from 3 to 8 runs all four blocks (3 ≤ 3, 3 ≤ 6, 3 ≤ 7), while going from 7 runs only
     * the last one.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Writes a line like "onUpgrade..............3>>>8" at verbose level.
        Log.v(logTag,"onUpgrade.............."+oldVersion+">>>"+newVersion);
        //录音
        db.execSQL("CREATE TABLE IF NOT EXISTS recordContact (id TEXT NOT NULL PRIMARY KEY, createTime TEXT NOT NULL, gender TEXT, username TEXT, address TEXT, telNo TEXT, recordType TEXT, companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ");
        //白名单
        db.execSQL("CREATE TABLE IF NOT EXISTS whiteNode (id TEXT NOT NULL PRIMARY KEY, telNo TEXT, telName TEXT, companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ");
        //录音记录
        db.execSQL("CREATE TABLE IF NOT EXISTS phoneRecord (id TEXT NOT NULL PRIMARY KEY, telNo TEXT, recordType TEXT, duration TEXT, successFlag TEXT, file TEXT, createTime TEXT NOT NULL, companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ");
        //地址搜索历史
        db.execSQL("CREATE TABLE IF NOT EXISTS addresshistory (searchstr TEXT PRIMARY KEY , companycode TEXT, staffid TEXT ); ");
        //质量整改任务列表
        db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectify (companycode TEXT, staffid TEXT, taskId TEXT PRIMARY KEY, planName TEXT, taskTime TEXT, finishflag TEXT, taskTimeFlag TEXT ); ");
        //质量整改详情
        db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectifydetail (companycode TEXT, staffid TEXT, taskId TEXT, checkStandard TEXT, reduceStandard TEXT, scoreItemId INTEGER, scoreItemName TEXT, reduceReason TEXT, suggest TEXT, fullScore TEXT, failLine TEXT, goodLine TEXT, currentScore TEXT, currentFlag TEXT, taskScoreId TEXT, feedBack TEXT, changeflag TEXT, commitflag TEXT ); ");
        //质量整改详情照片
        db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectifydetailpicture (companycode TEXT, staffid TEXT, taskId TEXT, taskscoreid INTEGER, changeflag TEXT, type TEXT, pictureId TEXT, pictureUrl TEXT, pictureSmallUrl TEXT ); ");
        //质量整改日志
        db.execSQL("CREATE TABLE IF NOT EXISTS qualityrectifylog (companycode TEXT, staffid TEXT, taskId TEXT, state TEXT, reason TEXT, operation TEXT, time TEXT ); ");
        // ALTER TABLE ADD COLUMN throws if the column already exists. Each block therefore assumes
        // a database at or below that version lacks these columns, and a failure here aborts the
        // upgrade.
        if(oldVersion <= 3) {
            // Adds the check-in field to the main inspection task table.
            db.execSQL("ALTER TABLE deviceTask ADD COLUMN checkIn TEXT");
            // The five sub-task columns added here match ones onCreate declares for deviceSubTask:
            // check-in, distance, record time and coordinates.
            db.execSQL("ALTER TABLE deviceSubTask ADD COLUMN checkIn TEXT");
            db.execSQL("ALTER TABLE deviceSubTask ADD COLUMN distance TEXT");
            db.execSQL("ALTER TABLE deviceSubTask ADD COLUMN recTime TEXT");
            // Latitude and longitude stay TEXT, as in onCreate, so callers store and read
            // coordinates as strings.
            db.execSQL("ALTER TABLE deviceSubTask ADD COLUMN latitude TEXT");
            db.execSQL("ALTER TABLE deviceSubTask ADD COLUMN longitude TEXT");
        }
        // Same condition as the block above, kept separate for the user table; both blocks run
        // together for any oldVersion up to 3.
        if(oldVersion <= 3) {
            // onCreate declares deptNmae and deptId NOT NULL, but SQLite can only add a NOT NULL
            // column with a non-null default. Here they are added as plain TEXT, so existing user
            // rows get null in the new columns. The column name deptNmae must stay exactly as
            // spelled in onCreate, or queries will miss it.
            db.execSQL("ALTER TABLE user ADD COLUMN headImage TEXT");
            // Added with no default, so any user row already present holds null here until it is
            // rewritten.
            db.execSQL("ALTER TABLE user ADD COLUMN deptNmae TEXT");
            // Same as deptNmae: nullable on upgraded databases, though required on fresh ones.
            db.execSQL("ALTER TABLE user ADD COLUMN deptId TEXT");
        }
        // Runs for any database at version 6 or lower.
        if(oldVersion <= 6) {
            // The DEFAULT clause fills every existing notice row with '0' for noticeType, so
            // readers see '0' instead of null for notices stored before the upgrade.
            db.execSQL("ALTER TABLE propertynotice ADD COLUMN noticeType TEXT DEFAULT '0'");
        }
        // Largest block, for databases at version 7 or lower. It touches four tables, each
        // matching columns onCreate declares.
        if(oldVersion <= 7) {
            // Adds the picture type column; older picture rows hold null in it.
            db.execSQL("ALTER TABLE qualitytaskdetailpicture ADD COLUMN type TEXT");
            // Adds the three business-type columns that deviceTask declares in onCreate after
            // startTime.
            db.execSQL("ALTER TABLE deviceTask ADD COLUMN typeFlag TEXT");
            db.execSQL("ALTER TABLE deviceTask ADD COLUMN busiType TEXT");
            // The last of the deviceTask additions; rows stored before the upgrade keep null in
            // all three.
            db.execSQL("ALTER TABLE deviceTask ADD COLUMN busiTypeName TEXT");
            //报修的集合
            db.execSQL("ALTER TABLE gdList ADD COLUMN importantFlag TEXT");
            // Adds the last column of gdList; together with importantFlag above, this matches the
            // repair list table that onCreate builds.
            db.execSQL("ALTER TABLE gdList ADD COLUMN companyName TEXT");
            //通知
            db.execSQL("ALTER TABLE propertynotice ADD COLUMN staffId TEXT DEFAULT '0'");
        }
    }
}
