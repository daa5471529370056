/*
 * Converts between the app's response model objects and SQLite rows, with one static nested class
 * per table or record kind. Each writer builds a ContentValues whose keys are column names,
 * filling some columns from the model and others (company code, staff id, task id and similar
 * keys) from caller arguments. Each reader copies the columns of the cursor's current row back
 * into a fresh model object, throwing IllegalArgumentException when a named column is absent from
 * the query. The "Flag", "Update" and "Sync" writers build partial ContentValues that touch only a
 * few columns, for use as update values on rows already stored. Writers and readers of one table
 * must keep using the same column-name strings, because those strings are the only link between
 * them.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.response.InspectionDeviceUploadData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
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

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Acts only as a namespace: it has no fields or instance methods, and every nested mapper is
 * abstract with static members, so none of them is meant to be instantiated. Column names are
 * plain string literals repeated in each writer and reader rather than shared constants, so a
 * rename has to be made in both places and in whatever table definition the database uses.
 */
public class DatabaseMappers {

    /**
     * Maps push-style message records to and from their table, and supplies the update that marks
     * a message as checked.
     */
    public static abstract class JMessageMapper {
        /**
         * Builds insert values for one message. No "id" column is written here, although
         * readMessage requires one, so that column has to be supplied by the table itself for rows
         * inserted through this method.
         */
        public static ContentValues toMessageValues(JMessageData jMessageData) {
            ContentValues values = new ContentValues();
            values.put("jpushid", jMessageData.getJpushId());
            values.put("staffId", jMessageData.getStaffId());
            values.put("date", jMessageData.getDate());
            values.put("content", jMessageData.getContent());
            values.put("messageType", jMessageData.getMessageType());
            // Every message written through this method starts with isCheck "0", whatever flag the
            // incoming object carries; only toReadFlagValues moves it to "1".
            values.put("isCheck", "0");
            return values;
        }

        /**
         * Returns a one-column update setting isCheck to "1"; the caller's WHERE clause decides
         * which messages are marked, so with no selection every row in the table would change.
         */
        public static ContentValues toReadFlagValues() {
            ContentValues values = new ContentValues();
            values.put("isCheck", "1");
            return values;
        }

        /**
         * Reads the cursor's current row, so the caller must have moved the cursor onto a valid
         * row first. Each getColumnIndexOrThrow call throws IllegalArgumentException if the query
         * did not select that column, so the projection must include id, jpushid, staffId, date,
         * content, messageType and isCheck.
         */
        public static JMessageData readMessage(Cursor cursor) {
            JMessageData data = new JMessageData();
            data.setId(cursor.getString(cursor
                    .getColumnIndexOrThrow("id")));
            data.setJpushId(cursor.getString(cursor
                    .getColumnIndexOrThrow("jpushid")));
            data.setStaffId(cursor.getString(cursor
                    .getColumnIndexOrThrow("staffId")));
            data.setDate(cursor.getString(cursor
                    .getColumnIndexOrThrow("date")));
            data.setContent(cursor.getString(cursor
                    .getColumnIndexOrThrow("content")));
            data.setMessageType(cursor.getString(cursor
                    .getColumnIndexOrThrow("messageType")));
            data.setIsCheck(cursor.getString(cursor
                    .getColumnIndexOrThrow("isCheck")));
            return data;
        }
    }

    /**
     * Maps announcement list entries to and from their table, and supplies the update that marks
     * an announcement as read.
     */
    public static abstract class PropertyNoticeMapper {
        /**
         * The announcement URL is not taken from the data object but from the second argument, so
         * the caller decides what URL is stored. The user id is written into the column named
         * staffCode, while the staff id goes into staffId.
         */
        public static ContentValues toNoticeValues(PropertyNoticeListData data, String s) {
            ContentValues values = new ContentValues();
            values.put("announcementUrl", s);
            values.put("announcementId", data.getAnnouncementId());
            values.put("announcementTitle", data.getAnnouncementTitle());
            values.put("createTime", data.getCreateTime());
            values.put("state", data.getState());
            // The staffCode column holds the value of getUserId; readNotice reverses this by
            // reading staffCode back into setUserId, so both ends must change together.
            values.put("staffCode", data.getUserId());
            values.put("staffId", data.getStaffId());
            values.put("noticeType", data.getNoticeType());
            return values;
        }

        /**
         * Reads seven columns back; the staffId column that toNoticeValues writes is not copied
         * into the result, so a projection without it still works here.
         */
        public static PropertyNoticeListData readNotice(Cursor cursor) {
            PropertyNoticeListData data = new PropertyNoticeListData();
            data.setAnnouncementUrl(cursor.getString(cursor
                    .getColumnIndexOrThrow("announcementUrl")));
            data.setAnnouncementId(cursor.getString(cursor
                    .getColumnIndexOrThrow("announcementId")));
            data.setAnnouncementTitle(cursor.getString(cursor
                    .getColumnIndexOrThrow("announcementTitle")));
            data.setCreateTime(cursor.getString(cursor
                    .getColumnIndexOrThrow("createTime")));
            data.setState(cursor.getString(cursor
                    .getColumnIndexOrThrow("state")));
            data.setUserId(cursor.getString(cursor
                    .getColumnIndexOrThrow("staffCode")));
            data.setNoticeType(cursor.getString(cursor
                    .getColumnIndexOrThrow("noticeType")));
            return data;
        }

        /**
         * Produces an update that sets state to "1", the value the inline note marks as read;
         * unread rows keep whatever state the server sent when they were inserted.
         */
        public static ContentValues toReadStateValues() {
            ContentValues values = new ContentValues();
            values.put("state", "1");//已读
            return values;
        }
    }

    /**
     * Maps the signed-in staff member's profile to and from its table.
     */
    public static abstract class SignInResultMapper {
        /**
         * The phone number is not taken from the sign-in data but from the userPhone argument, so
         * the caller supplies the number the user typed or holds.
         */
        public static ContentValues toSignInValues(SignInResultData staff, String userPhone) {
            ContentValues values = new ContentValues();
            values.put("companyCode", staff.getCompanyCode());
            values.put("companyName", staff.getCompanyName());
            values.put("companyLogo", staff.getCompanyLogo());
            values.put("headImage", staff.getHeadImage());
            // The column key is spelled "deptNmae" here and in readSignIn; the two must match
            // exactly, and the table definition must use the same spelling.
            values.put("deptNmae", staff.getDeptName());
            values.put("deptId", staff.getDeptId());
            values.put("staffId", staff.getStaffId());
            values.put("staffName", staff.getStaffName());
            values.put("staffCode", staff.getStaffCode());
            values.put("staffPhone", userPhone);
            values.put("userId", staff.getUserId());
            return values;
        }

        /**
         * Reads ten columns into a new SignInResultData; the staffPhone column written by
         * toSignInValues is not copied back, so callers that need the phone must read it
         * separately.
         */
        public static SignInResultData readSignIn(Cursor cursor) {
            SignInResultData data = new SignInResultData();
            data.setCompanyCode(cursor.getString(cursor
                    .getColumnIndexOrThrow("companyCode")));
            data.setCompanyName(cursor.getString(cursor
                    .getColumnIndexOrThrow("companyName")));
            data.setCompanyLogo(cursor.getString(cursor
                    .getColumnIndexOrThrow("companyLogo")));
            data.setStaffCode(cursor.getString(cursor
                    .getColumnIndexOrThrow("staffCode")));
            data.setStaffId(cursor.getString(cursor
                    .getColumnIndexOrThrow("staffId")));
            data.setStaffName(cursor.getString(cursor
                    .getColumnIndexOrThrow("staffName")));
            data.setUserId(cursor.getString(cursor
                    .getColumnIndexOrThrow("userId")));
            data.setHeadImage(cursor.getString(cursor
                    .getColumnIndexOrThrow("headImage")));
            data.setDeptName(cursor.getString(cursor
                    .getColumnIndexOrThrow("deptNmae")));
            data.setDeptId(cursor.getString(cursor
                    .getColumnIndexOrThrow("deptId")));
            return data;

        }
    }

    /**
     * Maps meter-reading task items (one meter type in one building) to and from rows keyed by
     * task id.
     */
    public static abstract class MeterReadTaskItemMapper {
        /**
         * The task id and the task status (the third argument, s) come from the caller rather than
         * from the item, so every item of one task written in a loop shares the same taskid and
         * taskstatus values.
         */
        public static ContentValues toMeterTaskItemValues(MeterReadTaskItemInfo data, String taskid, String s) {
            ContentValues values = new ContentValues();
            values.put("taskid", taskid);
            values.put("taskstatus", s);
            values.put("metertype", data.meterType);
            values.put("meterTypename", data.meterTypeName);
            values.put("buildingname", data.buildingName);
            values.put("buildingcode", data.buildingCode);
            values.put("finishpercent", data.finishPercent);
            return values;
        }

        /**
         * Only the five item fields are read; taskid and taskstatus, used for filtering the query,
         * are not copied into the result.
         */
        public static MeterReadTaskItemInfo readMeterTaskItem(Cursor cursor) {
            MeterReadTaskItemInfo info = new MeterReadTaskItemInfo();
            info.meterType = cursor.getString(cursor
                    .getColumnIndexOrThrow("metertype"));
            info.meterTypeName = cursor.getString(cursor
                    .getColumnIndexOrThrow("meterTypename"));
            info.buildingName = cursor.getString(cursor
                    .getColumnIndexOrThrow("buildingname"));
            info.buildingCode = cursor.getString(cursor
                    .getColumnIndexOrThrow("buildingcode"));
            info.finishPercent = cursor.getString(cursor
                    .getColumnIndexOrThrow("finishpercent"));
            return info;
        }
    }

    /**
     * Maps meter-reading tasks to and from their table together with the staff and company they
     * were fetched for.
     */
    public static abstract class MeterReadTaskMapper {
        /**
         * The second argument s becomes the staffcode column and the third, s1, the companyCode
         * column, so swapping the two at a call site stores them under the wrong keys without any
         * error.
         */
        public static ContentValues toMeterTaskValues(MeterReadTaskInfo info, String s, String s1) {
            ContentValues values = new ContentValues();
            values.put("staffcode", s);
            values.put("companyCode", s1);
            values.put("taskid", info.taskId);
            values.put("taskname", info.taskName);
            values.put("cellid", info.cellId);
            values.put("taskstatus", info.taskStatus);
            // The boolean selectFlag is stored as the text "1" for true or "0" for false, which
            // readMeterTask decodes back.
            values.put("selectFlag", info.selectFlag ? "1" : "0");
            return values;
        }

        /**
         * Reads one task row; the selectFlag column has to hold a non-null value because equals is
         * called on it directly.
         */
        public static MeterReadTaskInfo readMeterTask(Cursor cursor) {
            MeterReadTaskInfo info = new MeterReadTaskInfo();
            info.taskId = cursor.getString(cursor
                    .getColumnIndexOrThrow("taskid"));
            info.taskName = cursor.getString(cursor
                    .getColumnIndexOrThrow("taskname"));
            info.cellId = cursor.getString(cursor
                    .getColumnIndexOrThrow("cellid"));
            info.taskStatus = cursor.getString(cursor
                    .getColumnIndexOrThrow("taskstatus"));
            String selectFlag = cursor.getString(cursor
                    .getColumnIndexOrThrow("selectFlag"));
            // Only "1" and "0" are recognised; any other stored text leaves selectFlag at whatever
            // value a new MeterReadTaskInfo starts with.
            if (selectFlag.equals("1"))
                info.selectFlag = true;
            else if (selectFlag.equals("0"))
                info.selectFlag = false;
            return info;
        }
    }

    /**
     * Stores the same MeterReadTaskItemInfo type as MeterReadTaskItemMapper, but under a different
     * set of column names (pacent, buildname, buildcode, metertypename), so the two writers and
     * readers are not interchangeable.
     */
    public static abstract class MeterReadItemSummaryMapper {
        public static ContentValues toMeterItemSummaryValues(MeterReadTaskItemInfo data, String taskid) {
            ContentValues values = new ContentValues();
            values.put("taskid", taskid);
            // The finish percentage goes into a column spelled "pacent"; readMeterItemSummary
            // reads the same key.
            values.put("pacent", data.finishPercent);
            values.put("buildname", data.buildingName);
            values.put("buildcode", data.buildingCode);
            values.put("metertypename", data.meterTypeName);
            values.put("metertype", data.meterType);
            return values;
        }

        /**
         * Reads the five summary columns; taskid is only written, so it serves the query's
         * selection rather than the result.
         */
        public static MeterReadTaskItemInfo readMeterItemSummary(Cursor cursor) {
            MeterReadTaskItemInfo info = new MeterReadTaskItemInfo();
            info.finishPercent = cursor.getString(cursor
                    .getColumnIndexOrThrow("pacent"));
            info.buildingName = cursor.getString(cursor
                    .getColumnIndexOrThrow("buildname"));
            info.buildingCode = cursor.getString(cursor
                    .getColumnIndexOrThrow("buildcode"));
            info.meterTypeName = cursor.getString(cursor
                    .getColumnIndexOrThrow("metertypename"));
            info.meterType = cursor.getString(cursor
                    .getColumnIndexOrThrow("metertype"));
            return info;
        }
    }

    /**
     * Maps the units of a building within a meter-reading task to and from their table.
     */
    public static abstract class MeterReadUnitMapper {
        /**
         * The second argument s is stored as taskid and buildingCode as buildingcode; only unit
         * name and code come from the model object.
         */
        public static ContentValues toMeterUnitValues(MeterReadUnitInfo info, String s, String buildingCode) {
            ContentValues values = new ContentValues();
            values.put("taskid", s);
            values.put("buildingcode", buildingCode);
            values.put("unitname", info.unitName);
            values.put("unitcode", info.unitCode);
            return values;
        }

        /**
         * Returns just name and code; the task and building keys are needed only to select the
         * rows.
         */
        public static MeterReadUnitInfo readMeterUnit(Cursor cursor) {
            MeterReadUnitInfo info = new MeterReadUnitInfo();
            info.unitName = cursor.getString(cursor
                    .getColumnIndexOrThrow("unitname"));
            info.unitCode = cursor.getString(cursor
                    .getColumnIndexOrThrow("unitcode"));
            return info;
        }
    }

    /**
     * Maps individual meter readings for each house, tracks their synchronization state, and
     * extracts the rows that are to be committed back.
     */
    public static abstract class MeterReadDetailMapper {
        /**
         * Besides the reading fields from the model, the caller provides the task, building and
         * unit keys, so a list of readings for one unit is usually written with the same four
         * leading arguments.
         */
        public static ContentValues toMeterDetailValues(MeterReadDetailSubList info, String taskId, String buildcode, String unitcode, String unitname) {
            ContentValues values = new ContentValues();
            values.put("taskid", taskId);
            values.put("buildcode", buildcode);
            values.put("unitname", unitname);
            values.put("unitcode", unitcode);
            values.put("houseName", info.houseName);
            values.put("houseCode", info.houseCode);
            values.put("checkState", info.checkState);
            values.put("beforerecorddata", info.beforeRecordData);
            values.put("currenterecorddata", info.currentRecordData);
            values.put("currenterecorddate", info.currentRecordDate);
            values.put("meterid", info.meterId);
            values.put("meterserial", info.meterSerial);
            values.put("taskdate", info.taskDate);
            values.put("lasttaskdate", info.lastTaskDate);
            // Every freshly written reading starts with synchronization "1"; later updates through
            // toMeterDetailUpdateValues or toMeterDetailSyncValues replace it with a caller-chosen
            // value.
            values.put("synchronization", "1");
            return values;
        }

        /**
         * Reads the ten reading fields; the task, building, unit and synchronization columns are
         * not copied into the result.
         */
        public static MeterReadDetailSubList readMeterDetailSubList(Cursor cursor) {
            MeterReadDetailSubList info = new MeterReadDetailSubList();
            info.houseName = cursor.getString(cursor
                    .getColumnIndexOrThrow("houseName"));
            info.houseCode = cursor.getString(cursor
                    .getColumnIndexOrThrow("houseCode"));
            info.checkState = cursor.getString(cursor
                    .getColumnIndexOrThrow("checkState"));
            info.beforeRecordData = cursor.getString(cursor
                    .getColumnIndexOrThrow("beforerecorddata"));
            info.currentRecordData = cursor.getString(cursor
                    .getColumnIndexOrThrow("currenterecorddata"));
            info.currentRecordDate = cursor.getString(cursor
                    .getColumnIndexOrThrow("currenterecorddate"));
            info.meterId = cursor.getString(cursor
                    .getColumnIndexOrThrow("meterid"));
            info.meterSerial = cursor.getString(cursor
                    .getColumnIndexOrThrow("meterserial"));
            info.taskDate = cursor.getString(cursor
                    .getColumnIndexOrThrow("taskdate"));
            info.lastTaskDate = cursor.getString(cursor
                    .getColumnIndexOrThrow("lasttaskdate"));
            return info;
        }

        /**
         * Argument order is reading value, check state, synchronization flag: s goes to
         * currenterecorddata and s1 to synchronization.
         */
        public static ContentValues toMeterDetailUpdateValues(String s, String checkState, String s1) {
            ContentValues values = new ContentValues();
            values.put("currenterecorddata", s);
            values.put("checkState", checkState);
            values.put("synchronization", s1);
            return values;
        }

        /**
         * The argument order differs from toMeterDetailUpdateValues: here s is the synchronization
         * flag, s1 the reading date and s2 the reading value. For example, ("0", date, value)
         * writes synchronization "0", currenterecorddate date, currenterecorddata value.
         */
        public static ContentValues toMeterDetailSyncValues(String s, String s1, String s2) {
            ContentValues values = new ContentValues();
            values.put("synchronization", s);
            values.put("currenterecorddate", s1);
            values.put("currenterecorddata", s2);
            return values;
        }

        /**
         * Reads the five columns needed to describe one reading for synchronization, including its
         * check state.
         */
        public static MeterReadDetailSynInfo readMeterDetailSynInfo(Cursor cursor) {
            MeterReadDetailSynInfo info = new MeterReadDetailSynInfo();
            info.setTaskid(cursor.getString(cursor
                    .getColumnIndexOrThrow("taskid")));
            info.setMeterid(cursor.getString(cursor
                    .getColumnIndexOrThrow("meterid")));
            info.setCurrenterecorddata(cursor.getString(cursor
                    .getColumnIndexOrThrow("currenterecorddata")));
            info.setCurrentRecordDate(cursor.getString(cursor
                    .getColumnIndexOrThrow("currenterecorddate")));
            info.setCheckState(cursor.getString(cursor
                    .getColumnIndexOrThrow("checkState")));
            return info;
        }

        /**
         * Reads the same row shape as readMeterDetailSynInfo minus checkState, into the object
         * used when committing readings.
         */
        public static MeterReadCommitInfo readMeterCommitInfo(Cursor cursor) {
            MeterReadCommitInfo info = new MeterReadCommitInfo();
            info.setTaskId(cursor.getString(cursor
                    .getColumnIndexOrThrow("taskid")));
            info.setMeterId(cursor.getString(cursor
                    .getColumnIndexOrThrow("meterid")));
            info.setCurrentRecordData(cursor.getString(cursor
                    .getColumnIndexOrThrow("currenterecorddata")));
            info.setCurrentRecordDate(cursor.getString(cursor
                    .getColumnIndexOrThrow("currenterecorddate")));
            return info;
        }
    }

    /**
     * Maps first-level menu entries for a company to and from their table.
     */
    public static abstract class MenuListMapper {
        /**
         * The company code comes from the second argument s rather than from the menu entry, so
         * entries from different companies can share the table and be told apart by companycode.
         */
        public static ContentValues toMenuListValues(MenuList menuList, String s) {
            ContentValues values = new ContentValues();
            values.put("firstmenuid", menuList.getFirstMenuId());
            values.put("companycode", s);
            values.put("firstmenuname", menuList.getFirstMenuName());
            values.put("menutitle", menuList.getMenuTitle());
            values.put("menusort", menuList.getMenuSort());
            values.put("targettype", menuList.getTargetType());
            values.put("targeturl", menuList.getTargetUrl());
            values.put("menuicon", menuList.getMenuIcon());
            return values;
        }

        /**
         * Reads seven menu columns; companycode is only used for selection and is not copied back.
         */
        public static MenuList readMenuList(Cursor cursor) {
            MenuList menuList = new MenuList();
            menuList.setFirstMenuId(cursor.getString(cursor
                    .getColumnIndexOrThrow("firstmenuid")));
            menuList.setFirstMenuName(cursor.getString(cursor
                    .getColumnIndexOrThrow("firstmenuname")));
            menuList.setMenuTitle(cursor.getString(cursor
                    .getColumnIndexOrThrow("menutitle")));
            menuList.setMenuSort(cursor.getString(cursor
                    .getColumnIndexOrThrow("menusort")));
            menuList.setTargetType(cursor.getString(cursor
                    .getColumnIndexOrThrow("targettype")));
            menuList.setTargetUrl(cursor.getString(cursor
                    .getColumnIndexOrThrow("targeturl")));
            menuList.setMenuIcon(cursor.getString(cursor
                    .getColumnIndexOrThrow("menuicon")));
            return menuList;
        }
    }

    /**
     * Maps the second-level menu codes a staff member may use, keyed by staff, company and role
     * flag.
     */
    public static abstract class MenuSecondCodeMapper {
        public static ContentValues toMenuSecondCodeValues(MenuSecondCode menuSecondCode, String staffid, String companyCode, int roleFlag) {
            ContentValues values = new ContentValues();
            values.put("staffid", staffid);
            values.put("companycode", companyCode);
            values.put("menusecondcode", menuSecondCode.getSecondMenuCode());
            // roleFlag is put through the Integer overload of ContentValues.put, so it is stored
            // as a number, unlike the string columns around it.
            values.put("roleflag", roleFlag);
            return values;
        }

        /**
         * Only the menu code is read back; staff id, company code and role flag serve the query's
         * selection.
         */
        public static MenuSecondCode readMenuSecondCode(Cursor cursor) {
            MenuSecondCode menuSecondCode = new MenuSecondCode();
            menuSecondCode.setSecondMenuCode(cursor.getString(cursor
                    .getColumnIndexOrThrow("menusecondcode")));
            return menuSecondCode;
        }
    }

    /**
     * Maps second-level menu entries, each tied to a first-level menu id and a company, to and
     * from their table.
     */
    public static abstract class MenuSecondMapper {
        public static ContentValues toMenuSecondValues(MenuSecond menuSecond, String companycode, String firstmenuid) {
            ContentValues values = new ContentValues();
            values.put("secondmenucode", menuSecond.getSecondMenuCode());
            values.put("companycode", companycode);
            values.put("firstmenuid", firstmenuid);
            values.put("secondmenuname", menuSecond.getSecondMenuName());
            values.put("menusort", menuSecond.getMenuSort());
            values.put("targettype", menuSecond.getTargetType());
            values.put("targeturl", menuSecond.getTargetUrl());
            values.put("menuicon", menuSecond.getMenuIcon());
            return values;
        }

        /**
         * Unlike readMenuList, this reader copies the foreign keys back: firstmenuid into
         * setMenuFirstId and companycode into setCompanyCode, so the projection must include both.
         */
        public static MenuSecond readMenuSecond(Cursor cursor) {
            MenuSecond menuSecond = new MenuSecond();
            menuSecond.setSecondMenuCode(cursor.getString(cursor
                    .getColumnIndexOrThrow("secondmenucode")));
            menuSecond.setSecondMenuName(cursor.getString(cursor
                    .getColumnIndexOrThrow("secondmenuname")));
            menuSecond.setMenuSort(cursor.getString(cursor
                    .getColumnIndexOrThrow("menusort")));
            menuSecond.setTargetType(cursor.getString(cursor
                    .getColumnIndexOrThrow("targettype")));
            menuSecond.setTargetUrl(cursor.getString(cursor
                    .getColumnIndexOrThrow("targeturl")));
            menuSecond.setMenuIcon(cursor.getString(cursor
                    .getColumnIndexOrThrow("menuicon")));
            menuSecond.setMenuFirstId(cursor.getString(cursor
                    .getColumnIndexOrThrow("firstmenuid")));
            menuSecond.setCompanyCode(cursor.getString(cursor
                    .getColumnIndexOrThrow("companycode")));
            return menuSecond;
        }
    }


    /**
     * Maps quality-check plans to and from their table, scoped by company and staff.
     */
    public static abstract class CheckPlanMapper {

        /**
         * The staffCode argument is written into a column named staffid, matching the naming the
         * other quality-check mappers use for the same key.
         */
        public static ContentValues toCheckPlanValues(QualityCheckPlanData qualityCheckPlanData, String companyCode, String staffCode) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("planId", qualityCheckPlanData.getPlanId());
            contentValues.put("planName", qualityCheckPlanData.getPlanName());
            contentValues.put("cycleType", qualityCheckPlanData.getCycleType());
            contentValues.put("cycleTypeDes", qualityCheckPlanData.getCycleTypeDes());
            // The getter spelled getPlanHandPersion feeds the column spelled planHandPerson;
            // readCheckPlan uses the same pair in reverse.
            contentValues.put("planHandPerson", qualityCheckPlanData.getPlanHandPersion());
            contentValues.put("planFinish", qualityCheckPlanData.getPlanFinish());
            contentValues.put("historyCount", qualityCheckPlanData.getHistoryCount());
            return contentValues;
        }

        /**
         * Reads seven plan columns; companycode and staffid are selection keys only.
         */
        public static QualityCheckPlanData readCheckPlan(Cursor cursor) {
            QualityCheckPlanData qualityCheckPlanData = new QualityCheckPlanData();
            qualityCheckPlanData.setPlanId(cursor.getString(cursor.getColumnIndexOrThrow("planId")));
            qualityCheckPlanData.setPlanName(cursor.getString(cursor.getColumnIndexOrThrow("planName")));
            qualityCheckPlanData.setCycleType(cursor.getString(cursor.getColumnIndexOrThrow("cycleType")));
            qualityCheckPlanData.setCycleTypeDes(cursor.getString(cursor.getColumnIndexOrThrow("cycleTypeDes")));
            qualityCheckPlanData.setPlanHandPersion(cursor.getString(cursor.getColumnIndexOrThrow("planHandPerson")));
            qualityCheckPlanData.setPlanFinish(cursor.getString(cursor.getColumnIndexOrThrow("planFinish")));
            qualityCheckPlanData.setHistoryCount(cursor.getString(cursor.getColumnIndexOrThrow("historyCount")));
            return qualityCheckPlanData;
        }
    }

    /**
     * Maps quality-check tasks under a plan, with optional execution time, and supplies partial
     * status updates.
     */
    public static abstract class CheckTaskMapper {

        /**
         * Same as toCheckTaskValues plus an executeTime column set from date, for tasks stored per
         * execution date.
         */
        public static ContentValues toCheckTaskTimedValues(QualityCheckTaskData qualityCheckTaskData, String companyCode, String staffCode, String planId, String date) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("planId", planId);
            contentValues.put("executeTime", date);
            contentValues.put("taskId", qualityCheckTaskData.getTaskId());
            contentValues.put("taskName", qualityCheckTaskData.getTaskName());
            contentValues.put("taskType", qualityCheckTaskData.getTaskType());
            contentValues.put("taskState", qualityCheckTaskData.getTaskState());
            contentValues.put("taskTimeFlag", qualityCheckTaskData.getTaskTimeFlag());
            contentValues.put("scoreItemCount", qualityCheckTaskData.getScoreItemCount());
            contentValues.put("finshScoreItemCount", qualityCheckTaskData.getFinshScoreItemCount());
            contentValues.put("checkStaffName", qualityCheckTaskData.getCheckStaffName());
            contentValues.put("checkStaffCode", qualityCheckTaskData.getCheckStaffCode());
            return contentValues;
        }

        /**
         * Writes the same columns as toCheckTaskTimedValues except executeTime, so rows stored
         * this way hold NULL there and readCheckTask returns a null execute time for them.
         */
        public static ContentValues toCheckTaskValues(QualityCheckTaskData qualityCheckTaskData, String companyCode, String staffCode, String planId) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("planId", planId);
            contentValues.put("taskId", qualityCheckTaskData.getTaskId());
            contentValues.put("taskName", qualityCheckTaskData.getTaskName());
            contentValues.put("taskType", qualityCheckTaskData.getTaskType());
            contentValues.put("taskState", qualityCheckTaskData.getTaskState());
            contentValues.put("taskTimeFlag", qualityCheckTaskData.getTaskTimeFlag());
            contentValues.put("scoreItemCount", qualityCheckTaskData.getScoreItemCount());
            contentValues.put("finshScoreItemCount", qualityCheckTaskData.getFinshScoreItemCount());
            contentValues.put("checkStaffName", qualityCheckTaskData.getCheckStaffName());
            contentValues.put("checkStaffCode", qualityCheckTaskData.getCheckStaffCode());
            return contentValues;
        }

        /**
         * Builds a partial update with only the non-blank fields among taskTimeFlag, taskState and
         * finshScoreItemCount, so a blank value in the incoming object leaves the stored column
         * unchanged. If all three are null or empty the result is empty, which
         * SQLiteDatabase.update rejects with IllegalArgumentException.
         */
        public static ContentValues toCheckTaskFlagValues(QualityCheckTaskData qualityCheckTaskData) {
            ContentValues contentValues = new ContentValues();
            if (qualityCheckTaskData.getTaskTimeFlag() != null && !qualityCheckTaskData.getTaskTimeFlag().isEmpty())
                contentValues.put("taskTimeFlag", qualityCheckTaskData.getTaskTimeFlag());
            if (qualityCheckTaskData.getTaskState() != null && !qualityCheckTaskData.getTaskState().isEmpty())
                contentValues.put("taskState", qualityCheckTaskData.getTaskState());
            if (qualityCheckTaskData.getFinshScoreItemCount() != null && !qualityCheckTaskData.getFinshScoreItemCount().isEmpty())
                contentValues.put("finshScoreItemCount", qualityCheckTaskData.getFinshScoreItemCount());
            return contentValues;
        }

        /**
         * Reads ten task columns including executeTime, which the cursor returns as null for rows
         * written without it.
         */
        public static QualityCheckTaskData readCheckTask(Cursor cursor) {
            QualityCheckTaskData checkTaskData = new QualityCheckTaskData();
            checkTaskData.setTaskId(cursor.getString(cursor.getColumnIndexOrThrow("taskId")));
            checkTaskData.setTaskName(cursor.getString(cursor.getColumnIndexOrThrow("taskName")));
            checkTaskData.setTaskType(cursor.getString(cursor.getColumnIndexOrThrow("taskType")));
            checkTaskData.setTaskState(cursor.getString(cursor.getColumnIndexOrThrow("taskState")));
            checkTaskData.setTaskTimeFlag(cursor.getString(cursor.getColumnIndexOrThrow("taskTimeFlag")));
            checkTaskData.setScoreItemCount(cursor.getString(cursor.getColumnIndexOrThrow("scoreItemCount")));
            checkTaskData.setFinshScoreItemCount(cursor.getString(cursor.getColumnIndexOrThrow("finshScoreItemCount")));
            checkTaskData.setCheckStaffName(cursor.getString(cursor.getColumnIndexOrThrow("checkStaffName")));
            checkTaskData.setCheckStaffCode(cursor.getString(cursor.getColumnIndexOrThrow("checkStaffCode")));
            checkTaskData.setExcuteTime(cursor.getString(cursor.getColumnIndexOrThrow("executeTime")));
            return checkTaskData;
        }
    }

    /**
     * Maps the score items of a quality-check task, with optional execution date, and supplies
     * partial updates for scoring progress.
     */
    public static abstract class CheckTaskScoreMapper {

        /**
         * Identical to toCheckScoreValues except that it also stores executeTime from date, so one
         * score item can be stored separately for each execution date.
         */
        public static ContentValues toCheckScoreTimedValues(QualityCheckTaskScoreData qualityCheckTaskScoreData,
                                                            String companyCode, String staffCode, String planId, String date, String taskId) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("planId", planId);
            contentValues.put("executeTime", date);
            contentValues.put("taskId", taskId);
            contentValues.put("checkStandard", qualityCheckTaskScoreData.getCheckStandard());
            contentValues.put("reduceStandard", qualityCheckTaskScoreData.getReduceStandard());
            contentValues.put("scoreItemId", qualityCheckTaskScoreData.getScoreItemId());
            contentValues.put("scoreItemName", qualityCheckTaskScoreData.getScoreItemName());
            contentValues.put("reduceReason", qualityCheckTaskScoreData.getReduceReason());
            contentValues.put("suggest", qualityCheckTaskScoreData.getSuggest());
            contentValues.put("fullScore", qualityCheckTaskScoreData.getFullScore());
            contentValues.put("failLine", qualityCheckTaskScoreData.getFailLine());
            contentValues.put("goodLine", qualityCheckTaskScoreData.getGoodLine());
            contentValues.put("currentScore", qualityCheckTaskScoreData.getCurrentScore());
            contentValues.put("currentFlag", qualityCheckTaskScoreData.getCurrentFlag());
            contentValues.put("taskScoreId", qualityCheckTaskScoreData.getTaskScoreId());
            contentValues.put("changeflag", qualityCheckTaskScoreData.getChangeFlag());
            contentValues.put("commitflag", qualityCheckTaskScoreData.getCommitFlag());
            return contentValues;
        }

        /**
         * Writes all score-item fields plus the company, staff, plan and task keys; executeTime is
         * left out, so it is NULL for these rows.
         */
        public static ContentValues toCheckScoreValues(QualityCheckTaskScoreData qualityCheckTaskScoreData,
                                                       String companyCode, String staffCode, String planId, String taskId) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("planId", planId);
            contentValues.put("taskId", taskId);
            contentValues.put("checkStandard", qualityCheckTaskScoreData.getCheckStandard());
            contentValues.put("reduceStandard", qualityCheckTaskScoreData.getReduceStandard());
            contentValues.put("scoreItemId", qualityCheckTaskScoreData.getScoreItemId());
            contentValues.put("scoreItemName", qualityCheckTaskScoreData.getScoreItemName());
            contentValues.put("reduceReason", qualityCheckTaskScoreData.getReduceReason());
            contentValues.put("suggest", qualityCheckTaskScoreData.getSuggest());
            contentValues.put("fullScore", qualityCheckTaskScoreData.getFullScore());
            contentValues.put("failLine", qualityCheckTaskScoreData.getFailLine());
            contentValues.put("goodLine", qualityCheckTaskScoreData.getGoodLine());
            contentValues.put("currentScore", qualityCheckTaskScoreData.getCurrentScore());
            contentValues.put("currentFlag", qualityCheckTaskScoreData.getCurrentFlag());
            contentValues.put("taskScoreId", qualityCheckTaskScoreData.getTaskScoreId());
            contentValues.put("changeflag", qualityCheckTaskScoreData.getChangeFlag());
            contentValues.put("commitflag", qualityCheckTaskScoreData.getCommitFlag());
            return contentValues;
        }

        /**
         * Adds each of the six editable fields only when it is neither null nor empty, so an
         * update built from a partially filled object keeps the stored values of the blank ones. A
         * fully blank object yields empty values, which SQLiteDatabase.update rejects.
         */
        public static ContentValues toCheckScoreFlagValues(QualityCheckTaskScoreData qualityCheckTaskScoreData) {
            ContentValues contentValues = new ContentValues();
            if (qualityCheckTaskScoreData.getReduceReason() != null
                    && !qualityCheckTaskScoreData.getReduceReason().isEmpty())
                contentValues.put("reduceReason", qualityCheckTaskScoreData.getReduceReason());
            if (qualityCheckTaskScoreData.getCurrentScore() != null
                    && !qualityCheckTaskScoreData.getCurrentScore().isEmpty())
                contentValues.put("currentScore", qualityCheckTaskScoreData.getCurrentScore());
            if (qualityCheckTaskScoreData.getCurrentFlag() != null
                    && !qualityCheckTaskScoreData.getCurrentFlag().isEmpty())
                contentValues.put("currentFlag", qualityCheckTaskScoreData.getCurrentFlag());
            if (qualityCheckTaskScoreData.getSuggest() != null
                    && !qualityCheckTaskScoreData.getSuggest().isEmpty())
                contentValues.put("suggest", qualityCheckTaskScoreData.getSuggest());
            if (qualityCheckTaskScoreData.getChangeFlag() != null
                    && !qualityCheckTaskScoreData.getChangeFlag().isEmpty())
                contentValues.put("changeflag", qualityCheckTaskScoreData.getChangeFlag());
            if (qualityCheckTaskScoreData.getCommitFlag() != null
                    && !qualityCheckTaskScoreData.getCommitFlag().isEmpty())
                contentValues.put("commitflag", qualityCheckTaskScoreData.getCommitFlag());
            return contentValues;
        }


        /**
         * Reads thirteen score-item columns; the commitflag column, which the writers store, is
         * not among them.
         */
        public static QualityCheckTaskScoreData readCheckScore(Cursor cursor) {
            QualityCheckTaskScoreData data = new QualityCheckTaskScoreData();
            data.setCheckStandard(cursor.getString(cursor.getColumnIndexOrThrow("checkStandard")));
            data.setReduceStandard(cursor.getString(cursor.getColumnIndexOrThrow("reduceStandard")));
            data.setScoreItemId(cursor.getString(cursor.getColumnIndexOrThrow("scoreItemId")));
            data.setScoreItemName(cursor.getString(cursor.getColumnIndexOrThrow("scoreItemName")));
            data.setReduceReason(cursor.getString(cursor.getColumnIndexOrThrow("reduceReason")));
            data.setSuggest(cursor.getString(cursor.getColumnIndexOrThrow("suggest")));
            data.setFullScore(cursor.getString(cursor.getColumnIndexOrThrow("fullScore")));
            data.setFailLine(cursor.getString(cursor.getColumnIndexOrThrow("failLine")));
            data.setGoodLine(cursor.getString(cursor.getColumnIndexOrThrow("goodLine")));
            data.setCurrentScore(cursor.getString(cursor.getColumnIndexOrThrow("currentScore")));
            data.setCurrentFlag(cursor.getString(cursor.getColumnIndexOrThrow("currentFlag")));
            data.setTaskScoreId(cursor.getString(cursor.getColumnIndexOrThrow("taskScoreId")));
            data.setChangeFlag(cursor.getString(cursor.getColumnIndexOrThrow("changeflag")));
            return data;
        }
    }

    /**
     * Maps pictures attached to a score item and supplies the update of their change flag.
     */
    public static abstract class CheckScorePictureMapper {
        public static ContentValues toCheckPictureValues(QualityCheckScorePictureData qualityCheckScorePictureData,
                                                         String companyCode, String staffCode, String planId, String taskId, String scoreItemId, String date) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("planId", planId);
            contentValues.put("taskId", taskId);
            contentValues.put("scoreItemId", scoreItemId);
            contentValues.put("changeflag", qualityCheckScorePictureData.getChangeFlag());
            // The date argument is stored under the column named "type", not under a date-named
            // column.
            contentValues.put("type", date);
            contentValues.put("pictureUrl", qualityCheckScorePictureData.getPictureUrl());
            contentValues.put("pictureSmallUrl", qualityCheckScorePictureData.getPictureSmallUrl());
            return contentValues;
        }

        /**
         * Unlike the other flag writers, this checks only for null, so an empty change flag is
         * written as an empty string; a null flag yields empty values.
         */
        public static ContentValues toCheckPictureFlagValues(QualityCheckScorePictureData qualityCheckScorePictureData) {
            ContentValues contentValues = new ContentValues();
            if (qualityCheckScorePictureData.getChangeFlag() != null)
                contentValues.put("changeflag", qualityCheckScorePictureData.getChangeFlag());
            return contentValues;
        }
    }


    /**
     * Maps rectification tasks to and from their table and supplies partial updates of their time
     * and finish flags.
     */
    public static abstract class RectifyMapper {
        public static ContentValues toRectifyValues(QualityRectifyData qualityRectifyData, String companyCode, String staffCode) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("taskId", qualityRectifyData.getTaskId());
            contentValues.put("planName", qualityRectifyData.getPlanName());
            contentValues.put("taskTime", qualityRectifyData.getTaskTime());
            contentValues.put("taskTimeFlag", qualityRectifyData.getTaskTimeFlag());
            contentValues.put("finishflag", qualityRectifyData.getFinishFlag());
            return contentValues;
        }

        /**
         * Builds a partial update from the non-blank taskTimeFlag and a finish flag that is not
         * blank and not "0". For example, a finish flag of "1" is written, while "0" is skipped,
         * so a row already marked "1" is not reset to "0" by this update.
         */
        public static ContentValues toRectifyFlagValues(QualityRectifyData qualityRectifyData) {
            ContentValues contentValues = new ContentValues();
            if (qualityRectifyData.getTaskTimeFlag() != null && !qualityRectifyData.getTaskTimeFlag().isEmpty())
                contentValues.put("taskTimeFlag", qualityRectifyData.getTaskTimeFlag());
            // TextUtils.isEmpty treats both null and "" as empty, so a null finish flag never
            // reaches the "0" comparison.
            if (!TextUtils.isEmpty(qualityRectifyData.getFinishFlag()) && !"0".equals(qualityRectifyData.getFinishFlag()))
                contentValues.put("finishflag", qualityRectifyData.getFinishFlag());
            return contentValues;
        }

        /**
         * Reads four columns; finishflag and the company and staff keys are written but not copied
         * back.
         */
        public static QualityRectifyData readRectify(Cursor cursor) {
            QualityRectifyData data = new QualityRectifyData();
            data.setTaskId(cursor.getString(cursor.getColumnIndexOrThrow("taskId")));
            data.setPlanName(cursor.getString(cursor.getColumnIndexOrThrow("planName")));
            data.setTaskTime(cursor.getString(cursor.getColumnIndexOrThrow("taskTime")));
            data.setTaskTimeFlag(cursor.getString(cursor.getColumnIndexOrThrow("taskTimeFlag")));
            return data;
        }
    }

    /**
     * Maps the scored items of a rectification task, including feedback, and supplies partial
     * updates for them.
     */
    public static abstract class RectifyDetailMapper {
        public static ContentValues toRectifyDetailValues(QualityRectifyDetailData qualityRectifyDetailData,
                                                          String companyCode, String staffCode, String taskId) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("taskId", taskId);
            contentValues.put("checkStandard", qualityRectifyDetailData.getCheckStandard());
            contentValues.put("reduceStandard", qualityRectifyDetailData.getReduceStandard());
            contentValues.put("scoreItemId", qualityRectifyDetailData.getScoreItemId());
            contentValues.put("scoreItemName", qualityRectifyDetailData.getScoreItemName());
            contentValues.put("reduceReason", qualityRectifyDetailData.getReduceReason());
            contentValues.put("suggest", qualityRectifyDetailData.getSuggest());
            contentValues.put("fullScore", qualityRectifyDetailData.getFullScore());
            contentValues.put("failLine", qualityRectifyDetailData.getFailLine());
            contentValues.put("goodLine", qualityRectifyDetailData.getGoodLine());
            contentValues.put("currentScore", qualityRectifyDetailData.getCurrentScore());
            contentValues.put("currentFlag", qualityRectifyDetailData.getCurrentFlag());
            contentValues.put("taskScoreId", qualityRectifyDetailData.getTaskScoreId());
            contentValues.put("feedBack", qualityRectifyDetailData.getFeedBack());
            contentValues.put("changeflag", qualityRectifyDetailData.getChangeFlag());
            contentValues.put("commitflag", qualityRectifyDetailData.getCommitFlag());
            return contentValues;
        }

        /**
         * Adds currentFlag, feedBack, changeflag and commitflag only when each is neither null nor
         * empty, so blank fields keep their stored values; all blank gives an empty result.
         */
        public static ContentValues toRectifyDetailFlagValues(QualityRectifyDetailData qualityRectifyDetailData) {
            ContentValues contentValues = new ContentValues();
            if (qualityRectifyDetailData.getCurrentFlag() != null && !qualityRectifyDetailData.getCurrentFlag().isEmpty())
                contentValues.put("currentFlag", qualityRectifyDetailData.getCurrentFlag());
            if (qualityRectifyDetailData.getFeedBack() != null && !qualityRectifyDetailData.getFeedBack().isEmpty())
                contentValues.put("feedBack", qualityRectifyDetailData.getFeedBack());
            if (qualityRectifyDetailData.getChangeFlag() != null && !qualityRectifyDetailData.getChangeFlag().isEmpty())
                contentValues.put("changeflag", qualityRectifyDetailData.getChangeFlag());
            if (qualityRectifyDetailData.getCommitFlag() != null && !qualityRectifyDetailData.getCommitFlag().isEmpty())
                contentValues.put("commitflag", qualityRectifyDetailData.getCommitFlag());
            return contentValues;
        }

        /**
         * Reads sixteen columns, including taskId, feedBack and commitflag, into a new detail
         * object.
         */
        public static QualityRectifyDetailData readRectifyDetail(Cursor cursor) {
            QualityRectifyDetailData data = new QualityRectifyDetailData();
            data.setTaskId(cursor.getString(cursor.getColumnIndexOrThrow("taskId")));
            data.setCheckStandard(cursor.getString(cursor.getColumnIndexOrThrow("checkStandard")));
            data.setReduceStandard(cursor.getString(cursor.getColumnIndexOrThrow("reduceStandard")));
            data.setScoreItemId(cursor.getString(cursor.getColumnIndexOrThrow("scoreItemId")));
            data.setScoreItemName(cursor.getString(cursor.getColumnIndexOrThrow("scoreItemName")));
            data.setReduceReason(cursor.getString(cursor.getColumnIndexOrThrow("reduceReason")));
            data.setSuggest(cursor.getString(cursor.getColumnIndexOrThrow("suggest")));
            data.setFullScore(cursor.getString(cursor.getColumnIndexOrThrow("fullScore")));
            data.setFailLine(cursor.getString(cursor.getColumnIndexOrThrow("failLine")));
            data.setGoodLine(cursor.getString(cursor.getColumnIndexOrThrow("goodLine")));
            data.setCurrentScore(cursor.getString(cursor.getColumnIndexOrThrow("currentScore")));
            data.setCurrentFlag(cursor.getString(cursor.getColumnIndexOrThrow("currentFlag")));
            data.setTaskScoreId(cursor.getString(cursor.getColumnIndexOrThrow("taskScoreId")));
            data.setFeedBack(cursor.getString(cursor.getColumnIndexOrThrow("feedBack")));
            data.setChangeFlag(cursor.getString(cursor.getColumnIndexOrThrow("changeflag")));
            data.setCommitFlag(cursor.getString(cursor.getColumnIndexOrThrow("commitflag")));
            return data;
        }
    }

    /**
     * Maps pictures attached to a rectification score item to and from their table.
     */
    public static abstract class RectifyPictureMapper {
        public static ContentValues toRectifyPictureValues(QualityRectifyPictureData qualityRectifyPictureData,
                                                           String companyCode, String staffCode, String taskId, String taskScoreId, String key) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("taskId", taskId);
            contentValues.put("taskscoreid", taskScoreId);
            contentValues.put("changeflag", qualityRectifyPictureData.getChangeFlag());
            contentValues.put("type", key);
            contentValues.put("pictureId", qualityRectifyPictureData.getPictureId());
            contentValues.put("pictureUrl", qualityRectifyPictureData.getPictureUrl());
            contentValues.put("pictureSmallUrl", qualityRectifyPictureData.getPictureSmallUrl());
            return contentValues;
        }

        /**
         * Writes changeflag only when it is neither null nor empty; otherwise the values are
         * empty.
         */
        public static ContentValues toRectifyChangeValues(QualityRectifyPictureData qualityRectifyPictureData) {
            ContentValues contentValues = new ContentValues();
            if (!TextUtils.isEmpty(qualityRectifyPictureData.getChangeFlag()))
                contentValues.put("changeflag", qualityRectifyPictureData.getChangeFlag());
            return contentValues;
        }
    }

    /**
     * Maps entries of a rectification task's log to and from their table.
     */
    public static abstract class RectifyLogMapper {
        public static ContentValues toRectifyLogValues(QualityRectifyLogData qualityRectifyLogData,
                                                       String companyCode, String staffCode, String taskId) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", staffCode);
            contentValues.put("taskId", taskId);
            contentValues.put("state", qualityRectifyLogData.getState());
            contentValues.put("reason", qualityRectifyLogData.getReason());
            contentValues.put("operation", qualityRectifyLogData.getOperation());
            contentValues.put("time", qualityRectifyLogData.getTime());
            return contentValues;
        }

        /**
         * Reads the five log columns, including taskId, into a new log object.
         */
        public static QualityRectifyLogData readRectifyLog(Cursor cursor) {
            QualityRectifyLogData data = new QualityRectifyLogData();
            data.setState(cursor.getString(cursor.getColumnIndexOrThrow("state")));
            data.setReason(cursor.getString(cursor.getColumnIndexOrThrow("reason")));
            data.setOperation(cursor.getString(cursor.getColumnIndexOrThrow("operation")));
            data.setTaskId(cursor.getString(cursor.getColumnIndexOrThrow("taskId")));
            data.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
            return data;
        }
    }

    /**
     * Maps inspection tasks, their sub-tasks per device, check items and pictures, and pending
     * device uploads, to and from their tables.
     */
    public static abstract class InspectionMapper {
        /**
         * Writes the task's fields plus the caller's company code and an integer taskStatus kept
         * apart from the task's own status string, then stores a computed deadline in
         * remainingTime. The debug log of task.toString() runs before anything else, so a null
         * task fails there with NullPointerException.
         */
        public static ContentValues toTaskValues(InspectionTaskData task, int taskStatus, String companyCode) {
            AppLogger.debug(task.toString());
            ContentValues contentValues = new ContentValues();
            contentValues.put("companyCode", companyCode);
            contentValues.put("taskID", task.taskId);
            contentValues.put("taskName", task.taskName);
            contentValues.put("startTime", task.startTime);
            // The task's limit is stored in a column named "limits", which readTask reads back
            // into task.limit.
            contentValues.put("limits", task.limit);
            contentValues.put("dutyStart", task.dutyStart);
            contentValues.put("dutyEnd", task.dutyEnd);
            contentValues.put("finishTime", task.finishTime);
            contentValues.put("staffName", task.staffName);
            contentValues.put("staffId", task.staffId);
            contentValues.put("staffTel", task.staffTel);
            contentValues.put("checkId", task.checkId);
            contentValues.put("checkName", task.checkName);
            contentValues.put("checkIn", task.checkIn);
            contentValues.put("nextId", task.nextId);
            contentValues.put("nextName", task.nextName);
            contentValues.put("dept", task.dept);
            contentValues.put("planType", task.planType);
            contentValues.put("taskType", task.taskType);
            contentValues.put("status", task.status);
            contentValues.put("result", task.result);
            contentValues.put("devNum", task.devNum);
            contentValues.put("checkNum", task.checkNum);
            contentValues.put("badNum", task.badNum);
            contentValues.put("checkStatus", task.checkStatus);
            contentValues.put("dutyStatus", task.dutyStatus);
            contentValues.put("isJump", task.isJump);
            contentValues.put("jumpReason", task.jumpReason);
            contentValues.put("checkTime", task.checkTime);
            contentValues.put("checkText", task.checkText);
            contentValues.put("busiType", task.busiType);
            contentValues.put("busiTypeName", task.busiTypeName);
            // taskStatus uses the Integer overload of put, so this column holds a number while
            // status holds the server's text.
            contentValues.put("taskStatus", taskStatus);
            contentValues.put("timeFlag", task.timeFlag);
            contentValues.put("postStatus", task.postStatus);
            contentValues.put("nextTaskId", task.nextTaskId);
            contentValues.put("typeFlag", task.typeFlag);
            // deadline: end of duty for plan type "2", otherwise start time plus the limit in hours
            long time;
            if ("2".equals(task.planType)) {
                time = DateUtils.parseMillis(task.dutyEnd);
            } else {
                // Integer.parseInt throws NumberFormatException on a null or non-numeric limit, so
                // the whole conversion fails for such tasks unless planType is "2". For example,
                // limit "8" adds TimeUnit.HOURS.toMillis(8) = 28,800,000 ms to the parsed start
                // time.
                int limit = Integer.parseInt(task.limit);
                time = DateUtils.parseMillis(task.startTime) + TimeUnit.HOURS.toMillis(limit);
            }
            // Despite its name, the column receives the absolute deadline in milliseconds computed
            // above, not a remaining duration; readTask does not read it back.
            contentValues.put("remainingTime", time);

            return contentValues;
        }

        /**
         * Reads a task row and replaces null values of many display fields with "" so callers can
         * use them without null checks. Fields such as finishTime, staffName, planType, status and
         * timeFlag are left null when the column is NULL.
         */
        public static InspectionTaskData readTask(Cursor cursor) {
            InspectionTaskData task = new InspectionTaskData();
            task.taskId = cursor.getString(cursor.getColumnIndexOrThrow("taskID"));
            task.taskName = cursor.getString(cursor.getColumnIndexOrThrow("taskName"));
            task.startTime = cursor.getString(cursor.getColumnIndexOrThrow("startTime"));
            if (task.startTime == null) task.startTime = "";
            task.limit = cursor.getString(cursor.getColumnIndexOrThrow("limits"));
            task.dutyStart = cursor.getString(cursor.getColumnIndexOrThrow("dutyStart"));
            if (task.dutyStart == null) task.dutyStart = "";
            task.dutyEnd = cursor.getString(cursor.getColumnIndexOrThrow("dutyEnd"));
            if (task.dutyEnd == null) task.dutyEnd = "";
            task.finishTime = cursor.getString(cursor.getColumnIndexOrThrow("finishTime"));
            task.staffName = cursor.getString(cursor.getColumnIndexOrThrow("staffName"));
            task.staffId = cursor.getString(cursor.getColumnIndexOrThrow("staffId"));
            task.staffTel = cursor.getString(cursor.getColumnIndexOrThrow("staffTel"));
            task.checkId = cursor.getString(cursor.getColumnIndexOrThrow("checkId"));
            if (task.checkId == null) task.checkId = "";
            task.checkName = cursor.getString(cursor.getColumnIndexOrThrow("checkName"));
            if (task.checkName == null) task.checkName = "";
            task.checkIn = cursor.getString(cursor.getColumnIndexOrThrow("checkIn"));
            if (task.checkIn == null) task.checkIn = "";
            task.nextId = cursor.getString(cursor.getColumnIndexOrThrow("nextId"));
            if (task.nextId == null) task.nextId = "";
            task.nextName = cursor.getString(cursor.getColumnIndexOrThrow("nextName"));
            if (task.nextName == null) task.nextName = "";
            task.dept = cursor.getString(cursor.getColumnIndexOrThrow("dept"));
            if (task.dept == null) task.dept = "";
            task.planType = cursor.getString(cursor.getColumnIndexOrThrow("planType"));
            task.taskType = cursor.getString(cursor.getColumnIndexOrThrow("taskType"));
            task.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
            task.result = cursor.getString(cursor.getColumnIndexOrThrow("result"));
            task.devNum = cursor.getString(cursor.getColumnIndexOrThrow("devNum"));
            task.checkNum = cursor.getString(cursor.getColumnIndexOrThrow("checkNum"));
            task.badNum = cursor.getString(cursor.getColumnIndexOrThrow("badNum"));
            task.checkStatus = cursor.getString(cursor.getColumnIndexOrThrow("checkStatus"));
            if (task.checkStatus == null) task.checkStatus = "";
            task.dutyStatus = cursor.getString(cursor.getColumnIndexOrThrow("dutyStatus"));
            if (task.dutyStatus == null) task.dutyStatus = "";
            task.isJump = cursor.getString(cursor.getColumnIndexOrThrow("isJump"));
            task.jumpReason = cursor.getString(cursor.getColumnIndexOrThrow("jumpReason"));
            task.checkTime = cursor.getString(cursor.getColumnIndexOrThrow("checkTime"));
            if (task.checkTime == null) task.checkTime = "";
            task.checkText = cursor.getString(cursor.getColumnIndexOrThrow("checkText"));
            if (task.checkText == null) task.checkText = "";
            task.typeFlag = cursor.getString(cursor.getColumnIndexOrThrow("typeFlag"));
            // A NULL typeFlag defaults to "1" rather than "", unlike the other fields.
            if (task.typeFlag == null) task.typeFlag = "1";
            task.busiType = cursor.getString(cursor.getColumnIndexOrThrow("busiType"));
            if (task.busiType == null) task.busiType = "";
            task.busiTypeName = cursor.getString(cursor.getColumnIndexOrThrow("busiTypeName"));
            // A NULL business type name falls back to a fixed Chinese label instead of "".
            if (task.busiTypeName == null) task.busiTypeName = "设备巡检";
            task.postStatus = cursor.getString(cursor.getColumnIndexOrThrow("postStatus"));
            task.nextTaskId = cursor.getString(cursor.getColumnIndexOrThrow("nextTaskId"));
            task.timeFlag = cursor.getString(cursor.getColumnIndexOrThrow("timeFlag"));
            // pageNo has no column and is always set to "" on objects read here.
            task.pageNo = "";
            return task;
        }

        /**
         * The key argument is stored as the parent task's taskID, linking the sub-task row to its
         * task.
         */
        public static ContentValues toSubTaskValues(InspectionSubTaskData data, String key) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("subTaskID", data.subTaskId);
            contentValues.put("taskID", key);
            contentValues.put("devId", data.devId);
            contentValues.put("devName", data.devName);
            contentValues.put("devAddr", data.devAddr);
            contentValues.put("devPic", data.devPic);
            contentValues.put("checkIn", data.checkIn);
            contentValues.put("distance", data.distance);
            contentValues.put("recTime", data.recTime);
            contentValues.put("subStatus", data.subStatus);
            contentValues.put("subResult", data.subResult);
            contentValues.put("subDesc", data.subDesc);
            contentValues.put("isJump", data.isJump);
            contentValues.put("jumpReason", data.jumpReason);
            contentValues.put("latitude", data.latitude);
            contentValues.put("longitude", data.longitude);
            return contentValues;
        }

        /**
         * Reads sub-task fields and turns NULL address, picture, description, check-in, distance,
         * time and coordinates into ""; taskID is not copied back.
         */
        public static InspectionSubTaskData readSubTask(Cursor cursor) {
            InspectionSubTaskData task = new InspectionSubTaskData();
            task.subTaskId = cursor.getString(cursor.getColumnIndexOrThrow("subTaskID"));
            task.devId = cursor.getString(cursor.getColumnIndexOrThrow("devId"));
            task.devName = cursor.getString(cursor.getColumnIndexOrThrow("devName"));
            task.devAddr = cursor.getString(cursor.getColumnIndexOrThrow("devAddr"));
            if (task.devAddr == null) task.devAddr = "";
            task.devPic = cursor.getString(cursor.getColumnIndexOrThrow("devPic"));
            if (task.devPic == null) task.devPic = "";
            task.subStatus = cursor.getString(cursor.getColumnIndexOrThrow("subStatus"));
            task.subResult = cursor.getString(cursor.getColumnIndexOrThrow("subResult"));
            task.subDesc = cursor.getString(cursor.getColumnIndexOrThrow("subDesc"));
            if (task.subDesc == null) task.subDesc = "";
            task.isJump = cursor.getString(cursor.getColumnIndexOrThrow("isJump"));
            task.jumpReason = cursor.getString(cursor.getColumnIndexOrThrow("jumpReason"));
            task.checkIn = cursor.getString(cursor.getColumnIndexOrThrow("checkIn"));
            if (task.checkIn == null) task.checkIn = "";
            task.distance = cursor.getString(cursor.getColumnIndexOrThrow("distance"));
            if (task.distance == null) task.distance = "";
            task.recTime = cursor.getString(cursor.getColumnIndexOrThrow("recTime"));
            if (task.recTime == null) task.recTime = "";
            task.latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
            if (task.latitude == null) task.latitude = "";
            task.longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
            if (task.longitude == null) task.longitude = "";
            return task;
        }

        /**
         * Two different class values are stored: data.itemClass goes to itemClass, while the
         * itemClass argument goes to standardId and className to standardName. Sub-task, device
         * and task ids come from the caller.
         */
        public static ContentValues toSubTaskItemValues(InspectionSubTaskItemData data, String itemClass, String subId, String devId, String className, String taskId) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("recId", data.recId);
            contentValues.put("itemId", data.itemId);
            contentValues.put("itemName", data.itemName);
            contentValues.put("itemClass", data.itemClass);
            contentValues.put("itemDesc", data.itemDesc);
            contentValues.put("itemResult", data.itemResult);
            contentValues.put("itemText", data.itemText);
            contentValues.put("standardId", itemClass);
            contentValues.put("subTaskID", subId);
            contentValues.put("standardName", className);
            contentValues.put("taskID", taskId);
            contentValues.put("devId", devId);
            return contentValues;
        }

        /**
         * Reads only the item's own fields, replacing NULL class, description, result and text
         * with ""; the standard and linking columns stay in the table.
         */
        public static InspectionSubTaskItemData readSubTaskItem(Cursor cursor) {
            InspectionSubTaskItemData task = new InspectionSubTaskItemData();
            task.recId = cursor.getString(cursor.getColumnIndexOrThrow("recId"));
            task.itemId = cursor.getString(cursor.getColumnIndexOrThrow("itemId"));
            task.itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"));
            task.itemClass = cursor.getString(cursor.getColumnIndexOrThrow("itemClass"));
            if (task.itemClass == null) task.itemClass = "";
            task.itemDesc = cursor.getString(cursor.getColumnIndexOrThrow("itemDesc"));
            if (task.itemDesc == null) task.itemDesc = "";
            task.itemResult = cursor.getString(cursor.getColumnIndexOrThrow("itemResult"));
            if (task.itemResult == null) task.itemResult = "";
            task.itemText = cursor.getString(cursor.getColumnIndexOrThrow("itemText"));
            if (task.itemText == null) task.itemText = "";
            return task;
        }

        /**
         * The second argument is the device id and the third the sub-task id; swapping them writes
         * each into the other's column.
         */
        public static ContentValues toSubTaskPicValues(InspectionSubTaskPicData data, String devId, String subId) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("picId", data.picId);
            contentValues.put("picUrl", data.picUrl);
            contentValues.put("devId", devId);
            contentValues.put("subTaskID", subId);
            contentValues.put("smallUrl", data.smallUrl);
            contentValues.put("picName", data.picName);
            return contentValues;
        }

        /**
         * Reads the four picture fields, each NULL mapped to "", so the result never carries null
         * strings.
         */
        public static InspectionSubTaskPicData readSubTaskPic(Cursor cursor) {
            InspectionSubTaskPicData task = new InspectionSubTaskPicData();
            task.picUrl = cursor.getString(cursor.getColumnIndexOrThrow("picUrl"));
            if (task.picUrl == null) task.picUrl = "";
            task.picId = cursor.getString(cursor.getColumnIndexOrThrow("picId"));
            if (task.picId == null) task.picId = "";
            task.smallUrl = cursor.getString(cursor.getColumnIndexOrThrow("smallUrl"));
            if (task.smallUrl == null) task.smallUrl = "";
            task.picName = cursor.getString(cursor.getColumnIndexOrThrow("picName"));
            if (task.picName == null) task.picName = "";
            return task;
        }

        /**
         * Reads just the task and sub-task ids of a row, for building the list of devices whose
         * results are to be uploaded.
         */
        public static InspectionDeviceUploadData readDeviceUpload(Cursor cursor) {
            InspectionDeviceUploadData task = new InspectionDeviceUploadData();
            task.taskId = cursor.getString(cursor.getColumnIndexOrThrow("taskID"));
            task.subTaskId = cursor.getString(cursor.getColumnIndexOrThrow("subTaskID"));
            return task;
        }
    }

    // 报修相关
    public static abstract class RepairListMapper {
        /**
         * The second argument s becomes staffId and isRemember is stored under the column named
         * "type", so lists for different staff, companies and types share one table.
         */
        public static ContentValues toRepairListValues(OrderListresultData orderListresultData, String s, String companyCode, String isRemember) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("staffId", s);
            contentvalues.put("companyCode", companyCode);
            contentvalues.put("type", isRemember);
            contentvalues.put("repairid", orderListresultData.getRepairid());
            contentvalues.put("repairperson", orderListresultData.getRepairperson());
            contentvalues.put("repairtype", orderListresultData.getRepairtype());
            contentvalues.put("satisfaction", orderListresultData.getSatisfaction());
            contentvalues.put("repairdate", orderListresultData.getRepairdate());
            contentvalues.put("repairaddress", orderListresultData.getRepairaddress());
            contentvalues.put("repairstate", orderListresultData.getRepairState());
            contentvalues.put("repairtypename", orderListresultData.getRepairtypename());
            contentvalues.put("assistflag", orderListresultData.getAssistflag());
            contentvalues.put("assisname", orderListresultData.getAssisname());
            contentvalues.put("visitorStar", orderListresultData.getVisitorStar());
            contentvalues.put("importantFlag", orderListresultData.getImportantFlag());
            contentvalues.put("companyName", orderListresultData.getCompanyName());
            return contentvalues;

        }

        /**
         * Reads a repair-order row back; the repair type is turned into a number, so that column
         * must hold digits.
         */
        public static OrderListresultData readRepairList(Cursor cursor) {
            OrderListresultData orderListresultData = new OrderListresultData();
            orderListresultData.setRepairid(cursor.getString(cursor.getColumnIndexOrThrow("repairid")));
            orderListresultData.setRepairperson(cursor.getString(cursor.getColumnIndexOrThrow("repairperson")));
            // Long.valueOf throws NumberFormatException when the column is NULL or not a number;
            // for example "3" becomes 3L.
            orderListresultData.setRepairtype(Long.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("repairtype"))));
            orderListresultData.setSatisfaction(cursor.getString(cursor.getColumnIndexOrThrow("satisfaction")));
            orderListresultData.setRepairdate(cursor.getString(cursor.getColumnIndexOrThrow("repairdate")));
            orderListresultData.setRepairaddress(cursor.getString(cursor.getColumnIndexOrThrow("repairaddress")));
            orderListresultData.setRepairState(cursor.getString(cursor.getColumnIndexOrThrow("repairstate")));
            orderListresultData.setRepairtypename(cursor.getString(cursor.getColumnIndexOrThrow("repairtypename")));
            orderListresultData.setAssistflag(cursor.getString(cursor.getColumnIndexOrThrow("assistflag")));
            orderListresultData.setAssisname(cursor.getString(cursor.getColumnIndexOrThrow("assisname")));
            orderListresultData.setVisitorStar(cursor.getString(cursor.getColumnIndexOrThrow("visitorStar")));
            orderListresultData.setImportantFlag(cursor.getString(cursor.getColumnIndexOrThrow("importantFlag")));
            orderListresultData.setCompanyName(cursor.getString(cursor.getColumnIndexOrThrow("companyName")));

            return orderListresultData;
        }
    }

    /**
     * Maps the full detail of one repair order, including up to four picture URLs, to and from its
     * table.
     */
    public static abstract class RepairDetailMapper {
        /**
         * Reads public fields of the detail object directly rather than through getters, and
         * stores no staff or company keys, so rows are told apart by repairid.
         */
        public static ContentValues toRepairDetailValues(OrderDetailresultData orderDetailresultData) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("repairid", orderDetailresultData.repairid);
            contentvalues.put("repairperson", orderDetailresultData.repairperson);
            contentvalues.put("repairtype", orderDetailresultData.repairtype);
            contentvalues.put("satisfaction", orderDetailresultData.satisfaction);
            contentvalues.put("repairstate", orderDetailresultData.repairState);
            contentvalues.put("repairaddress", orderDetailresultData.repairaddress);
            contentvalues.put("repairreason", orderDetailresultData.repairreason);
            contentvalues.put("repairtel", orderDetailresultData.repairtel);
            contentvalues.put("remarks", orderDetailresultData.remarks);
            contentvalues.put("url1", orderDetailresultData.url1);
            contentvalues.put("url2", orderDetailresultData.url2);
            contentvalues.put("url3", orderDetailresultData.url3);
            contentvalues.put("url4", orderDetailresultData.url4);
            contentvalues.put("equipmentName", orderDetailresultData.equipmentName);
            contentvalues.put("equipmentAddress", orderDetailresultData.equipmentAddress);
            contentvalues.put("equipmentId", orderDetailresultData.equipmentId);
            contentvalues.put("cellid", orderDetailresultData.cellid);
            contentvalues.put("repairTypeName", orderDetailresultData.repairTypeName);
            contentvalues.put("satisfactionmsg", orderDetailresultData.satisfactionmsg);
            contentvalues.put("assistPersonGroup", orderDetailresultData.assistPersonGroup);
            return contentvalues;
        }

        /**
         * Reads twenty columns back through setters; repairid and repairtype are parsed as
         * integers.
         */
        public static OrderDetailresultData readRepairDetail(Cursor cursor) {
            OrderDetailresultData orderDetailresultData = new OrderDetailresultData();
            // Integer.valueOf throws NumberFormatException if repairid or repairtype is NULL or
            // not a number, so a row with such a value cannot be read here.
            orderDetailresultData.setRepairid(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("repairid"))));
            orderDetailresultData.setRepairperson(cursor.getString(cursor.getColumnIndexOrThrow("repairperson")));
            orderDetailresultData.setRepairtype(Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("repairtype"))));
            orderDetailresultData.setSatisfaction(cursor.getString(cursor.getColumnIndexOrThrow("satisfaction")));
            orderDetailresultData.setRepairState(cursor.getString(cursor.getColumnIndexOrThrow("repairstate")));
            orderDetailresultData.setRepairaddress(cursor.getString(cursor.getColumnIndexOrThrow("repairaddress")));
            orderDetailresultData.setRepairreason(cursor.getString(cursor.getColumnIndexOrThrow("repairreason")));
            orderDetailresultData.setRepairtel(cursor.getString(cursor.getColumnIndexOrThrow("repairtel")));
            orderDetailresultData.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
            orderDetailresultData.setUrl1(cursor.getString(cursor.getColumnIndexOrThrow("url1")));
            orderDetailresultData.setUrl2(cursor.getString(cursor.getColumnIndexOrThrow("url2")));
            orderDetailresultData.setUrl3(cursor.getString(cursor.getColumnIndexOrThrow("url3")));
            orderDetailresultData.setUrl4(cursor.getString(cursor.getColumnIndexOrThrow("url4")));
            orderDetailresultData.setEquipmentName(cursor.getString(cursor.getColumnIndexOrThrow("equipmentName")));
            orderDetailresultData.setEquipmentAddress(cursor.getString(cursor.getColumnIndexOrThrow("equipmentAddress")));
            orderDetailresultData.setEquipmentId(cursor.getString(cursor.getColumnIndexOrThrow("equipmentId")));
            orderDetailresultData.setCellid(cursor.getString(cursor.getColumnIndexOrThrow("cellid")));
            orderDetailresultData.setRepairTypeName(cursor.getString(cursor.getColumnIndexOrThrow("repairTypeName")));
            orderDetailresultData.setSatisfactionmsg(cursor.getString(cursor.getColumnIndexOrThrow("satisfactionmsg")));
            orderDetailresultData.setAssistPersonGroup(cursor.getString(cursor.getColumnIndexOrThrow("assistPersonGroup")));
            return orderDetailresultData;
        }
    }

    /**
     * Maps the pictures of a repair order to and from rows keyed by repair id.
     */
    public static abstract class PictureUrlMapper {
        public static ContentValues toPictureUrlValues(PictureUrl pictureUrl, String repaireid) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("repairid", repaireid);
            contentvalues.put("entireurl", pictureUrl.entireUrl);
            contentvalues.put("entiresmallurl", pictureUrl.entireSmallUrl);
            return contentvalues;
        }

        /**
         * The full URL is set through setEntireUrl and the small URL by direct field access; both
         * end up on the returned object.
         */
        public static PictureUrl readPictureUrl(Cursor cursor) {
            PictureUrl pictureUrl = new PictureUrl();
            pictureUrl.setEntireUrl(cursor.getString(cursor.getColumnIndexOrThrow("entireurl")));
            pictureUrl.entireSmallUrl = cursor.getString(cursor.getColumnIndexOrThrow("entiresmallurl"));
            return pictureUrl;
        }
    }

    /**
     * Maps the progress steps of a repair order to and from rows keyed by repair id.
     */
    public static abstract class OrderDetailStepMapper {
        public static ContentValues toStepValues(OrderDetailStepData orderDetailStepData, String repaireid) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("repairid", repaireid);
            contentvalues.put("successFlag", orderDetailStepData.getSuccessFlag());
            contentvalues.put("updataTime", orderDetailStepData.getUpdataTime());
            contentvalues.put("firstParam", orderDetailStepData.getFirstParam());
            contentvalues.put("secondParam", orderDetailStepData.getSecondParam());
            return contentvalues;
        }

        /**
         * Reads the four step fields; repairid is only a selection key.
         */
        public static OrderDetailStepData readStep(Cursor cursor) {
            OrderDetailStepData orderDetailStepData = new OrderDetailStepData();
            orderDetailStepData.setSuccessFlag(cursor.getString(cursor.getColumnIndexOrThrow("successFlag")));
            orderDetailStepData.setUpdataTime(cursor.getString(cursor.getColumnIndexOrThrow("updataTime")));
            orderDetailStepData.setFirstParam(cursor.getString(cursor.getColumnIndexOrThrow("firstParam")));
            orderDetailStepData.setSecondParam(cursor.getString(cursor.getColumnIndexOrThrow("secondParam")));
            return orderDetailStepData;
        }
    }

    // 服务中心
    public static abstract class SearchHistoryMapper {
        /**
         * The third argument, named model, is written into the staffid column, so a search is
         * stored per search text, company and staff value.
         */
        public static ContentValues toSearchValues(String searchStr, String companyCode, String model) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("searchstr", searchStr);
            contentValues.put("companycode", companyCode);
            contentValues.put("staffid", model);
            return contentValues;
        }

        /**
         * Returns just the stored search text of the current row, which is null if the column is
         * NULL.
         */
        public static String readSearchStr(Cursor cursor) {
            String searchStr = cursor.getString(cursor.getColumnIndexOrThrow("searchstr"));
            return searchStr;
        }
    }


    /**
     * Maps whitelisted phone numbers, each tied to a user and a company, to and from their table.
     */
    public static abstract class ServiceWhiteNodeMapper {
        public static ContentValues toWhiteNodeValues(ServiceControlWhiteNodeData serviceControlWhiteNodeData, String userId, String companyCode) {
            ContentValues contentValues = new ContentValues();
            // The record's own id is written into the id column, so rows carry the server-side id
            // rather than relying on the table to assign one.
            contentValues.put("id", serviceControlWhiteNodeData.id);
            contentValues.put("telNo", serviceControlWhiteNodeData.telNo);
            contentValues.put("telName", serviceControlWhiteNodeData.telName);
            contentValues.put("companyCode", companyCode);
            contentValues.put("userId", userId);
            return contentValues;
        }

        /**
         * Reads id, name and number; userId and companyCode serve only as selection keys.
         */
        public static ServiceControlWhiteNodeData readWhiteNode(Cursor cursor) {
            ServiceControlWhiteNodeData serviceControlWhiteNodeData = new ServiceControlWhiteNodeData();
            serviceControlWhiteNodeData.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            serviceControlWhiteNodeData.telName = cursor.getString(cursor.getColumnIndexOrThrow("telName"));
            serviceControlWhiteNodeData.telNo = cursor.getString(cursor.getColumnIndexOrThrow("telNo"));
            return serviceControlWhiteNodeData;
        }
    }

    /**
     * Maps service contacts, each tied to a user and a company, to and from their table.
     */
    public static abstract class ServiceContactsMapper {
        public static ContentValues toContactsValues(ServiceControlContactsListData contactsListData, String userId, String companyCode) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", contactsListData.id);
            contentValues.put("createTime", contactsListData.createTime);
            contentValues.put("gender", contactsListData.gender);
            contentValues.put("username", contactsListData.username);
            contentValues.put("address", contactsListData.address);
            contentValues.put("telNo", contactsListData.telNo);
            // The model's recordtype field is stored under the column spelled recordType, and
            // readContacts reads that key back.
            contentValues.put("recordType", contactsListData.recordtype);
            contentValues.put("companyCode", companyCode);
            contentValues.put("userId", userId);
            return contentValues;
        }

        /**
         * Reads the seven contact fields; companyCode and userId are not copied into the result.
         */
        public static ServiceControlContactsListData readContacts(Cursor cursor) {
            ServiceControlContactsListData contactsListData = new ServiceControlContactsListData();
            contactsListData.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            contactsListData.createTime = cursor.getString(cursor.getColumnIndexOrThrow("createTime"));
            contactsListData.gender = cursor.getString(cursor.getColumnIndexOrThrow("gender"));
            contactsListData.username = cursor.getString(cursor.getColumnIndexOrThrow("username"));
            contactsListData.address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            contactsListData.telNo = cursor.getString(cursor.getColumnIndexOrThrow("telNo"));
            contactsListData.recordtype = cursor.getString(cursor.getColumnIndexOrThrow("recordType"));
            return contactsListData;
        }
    }

    /**
     * Reads call records into a plain map rather than a model object; no writer for this table is
     * defined here.
     */
    public static abstract class CallRecordMapper {
        /**
         * Returns one map per row whose keys are the column names and whose values are the column
         * text, with null where a column is NULL. All nine columns must be in the query or
         * getColumnIndexOrThrow throws.
         */
        public static HashMap<String, String> readCallRecordMap(Cursor cursor) {
            HashMap<String, String> mhashmap = new HashMap<String, String>(8);
            mhashmap.put("id", cursor.getString(cursor.getColumnIndexOrThrow("id")));
            mhashmap.put("companyCode", cursor.getString(cursor.getColumnIndexOrThrow("companyCode")));
            mhashmap.put("userId", cursor.getString(cursor.getColumnIndexOrThrow("userId")));
            mhashmap.put("telNo", cursor.getString(cursor.getColumnIndexOrThrow("telNo")));
            mhashmap.put("recordType", cursor.getString(cursor.getColumnIndexOrThrow("recordType")));
            mhashmap.put("duration", cursor.getString(cursor.getColumnIndexOrThrow("duration")));
            mhashmap.put("successFlag", cursor.getString(cursor.getColumnIndexOrThrow("successFlag")));
            mhashmap.put("file", cursor.getString(cursor.getColumnIndexOrThrow("file")));
            mhashmap.put("createTime", cursor.getString(cursor.getColumnIndexOrThrow("createTime")));
            return mhashmap;
        }
    }
}
