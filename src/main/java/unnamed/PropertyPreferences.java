/*
 * Stores client settings and session values for the signed-in staff member in Android
 * SharedPreferences, with one getter and setter per key. Most values live in the injected file
 * "property_pref_file". Sign flags, check status, repair settings and dialog times go to a second
 * file, "property_sign_file", opened from a Context passed on each call. Some keys are built from
 * the stored staff id and company code, so those ids must be saved before the staff list or select
 * state is read or written. Every setter uses apply(), which updates the in-memory values at once
 * and writes the file in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 客户端信息管理
 */
@Singleton
public class PropertyPreferences {

    /**
     * Handle to the main file, opened once in the constructor in private mode and reused by every
     * main-file getter and setter.
     */
    private final SharedPreferences preferences;

    @Inject
    public PropertyPreferences(Context context) {
        preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
    }


    /**
     * Returns an empty string when nothing has been stored; every string getter on the main file
     * uses the same empty default.
     */
    public String getKf5UserToken() {
        return preferences.getString("kf5UserToken", "");
    }

    public String getKf5UserName() {
        return preferences.getString("kf5UserName", "");
    }


    /**
     * The key is the staff id followed directly by the company code, e.g. staff "12" and company
     * "A3" give "12A3", so the cache is kept per user and company. The JSON is parsed back as a
     * list of string maps; with nothing stored, Gson returns null for the empty default, so
     * callers must handle a null list.
     */
    public List<Map<String, String>> getCachedStaffList() {
        String prefsKey = getStaffId() + getCompanyCode();
        Type listType = new TypeToken<List<HashMap<String, String>>>() {
        }.getType();
        return new Gson().fromJson(preferences.getString(prefsKey, ""), listType);
    }

    /**
     * Stored under "kf5UserToken", the key getKf5UserToken reads.
     */
    public void setUserToken(String kf5UserToken) {
        preferences.edit().putString("kf5UserToken", kf5UserToken).apply();
    }

    public void setUserName(String kf5UserName) {
        preferences.edit().putString("kf5UserName", kf5UserName).apply();
    }

    /**
     * Same staff-plus-company prefix as the cached staff list with "select" appended, e.g.
     * "12A3select", which keeps it apart from the staff list key.
     */
    public String getSelectState() {
        String prefsKey = getStaffId() + getCompanyCode() + "select";
        return preferences.getString(prefsKey, "");
    }

    public void setSelectState(String IsChecked) {
        String prefsKey = getStaffId() + getCompanyCode() + "select";
        preferences.edit().putString(prefsKey, IsChecked).apply();
    }


    public String getMenuUpdateTime() {
        return preferences.getString("menu_update_time", "");
    }

    /**
     * Reads from the second file; unlike the main file's strings, the default here is "0" when no
     * flag was saved for this staff id.
     */
    public String getSignFlag(Context context,String staffId){
        return context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).getString("signflag_" + staffId, "0");
    }

    /**
     * Key is "SigInTime"; getSigInTime returns 0 while it is unset.
     */
    public void setSigInTime(long SigInTime) {
        preferences.edit().putLong("SigInTime", SigInTime).apply();
    }

    public long getSigInTime() {
        return preferences.getLong("SigInTime", 0l);
    }
    /**
     * Key is "signflag_" plus the staff id, the same key getSignFlag reads.
     */
    public void setSignFlag(Context context,String staffId,String signFlag){
         context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).edit().putString("signflag_" + staffId, signFlag).apply();
    }

    /**
     * Key joins company and staff with underscores, e.g. company "A3" and staff "12" give
     * "checkstatus_A3_12"; getCheckStatus reads the same key with default "0".
     */
    public void setCheckStatus(Context context, String companyCode, String staffId, String status) {
        context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).edit().putString("checkstatus_" + companyCode + "_" + staffId, status).apply();
    }

    /**
     * Both keys go through one editor and one apply(), so flag and filter are stored together;
     * getRepairFlag and getRepairFilter read them back separately, each defaulting to an empty
     * string.
     */
    public void setRepairInfo(Context context, String companyCode, String staffId, String repairFlag,String repairFilter) {
        SharedPreferences.Editor editor = context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).edit();
        editor.putString("repairFlag_" + companyCode + "_" + staffId, repairFlag);
                editor.putString("repairFilter_" + companyCode + "_" + staffId, repairFilter);
                editor.apply();

    }
    /**
     * Per-staff key "dialogtime_" plus the id in the second file; empty string when unset.
     */
    public String getDialogTime(Context context, String staffId){
        return context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).getString("dialogtime_" + staffId, "");
    }

    public String getCheckStatus(Context context, String companyCode, String staffId) {
        return context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).getString("checkstatus_" + companyCode + "_" + staffId, "0");
    }

    public void setMenuUpdateTime(String time) {
        preferences.edit().putString("menu_update_time", time).apply();
    }

    /**
     * One JSON string per company code under "company_list_" plus the code, stored as given
     * without parsing.
     */
    public void setCompanyList(String companyCode, String json) {
        preferences.edit().putString("company_list_" + companyCode, json).apply();
    }

    /**
     * Writes under the key getCachedStaffList reads, so the stored staff id and company code must
     * not change between the write and the read. Gson turns a null list into the text "null".
     */
    public void setCachedStaffList(List<Map<String, String>> infoList) {
        String prefsKey = getStaffId() + getCompanyCode();
        String json = new Gson().toJson(infoList);
        preferences.edit().putString(prefsKey, json).apply();
    }

    /**
     * Read back by isLoggedIn, which returns false until this has been stored.
     */
    public void setLoginState(boolean isLogged) {
        preferences.edit().putBoolean("isLogin", isLogged).apply();
    }

    public String getCompanyName() {
        return preferences.getString("CompanyName", "");
    }

    public void setDialogTime(Context context,String staffId, String dialogTime) {
        context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).edit().putString("dialogtime_" + staffId, dialogTime).apply();
    }

    public void setCompanyName(String companyName) {
        preferences.edit().putString("CompanyName", companyName).apply();
    }

    public void setSettingUpdate(boolean update) {
        preferences.edit().putBoolean("setting_update", update).apply();
    }

    public String getStaffCode() {
        return preferences.getString("staff_code", "");
    }

    public String getRepairFlag(Context context,String companyCode, String staffId){
        return context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).getString("repairFlag_" + companyCode + "_" + staffId, "");
    }
    /**
     * Long values such as this one read back as 0 when unset.
     */
    public void setRecordStartDate(long recordStartDate) {
        preferences.edit().putLong("recordStartDate", recordStartDate).apply();
    }

    public void setStaffCode(String staffCode) {
        preferences.edit().putString("staff_code", staffCode).apply();
    }

    /**
     * Shares the "isRecord" key with isRecording.
     */
    public void setRecording(boolean recording) {
        preferences.edit().putBoolean("isRecord", recording).apply();
    }

    public String getStaffName() {
        return preferences.getString("staff_name", "");
    }

    public String getRepairFilter(Context context, String companyCode, String staffId){
        return context.getSharedPreferences("property_sign_file", Context.MODE_PRIVATE).getString("repairFilter_" + companyCode + "_" + staffId, "");
    }

    public void setStaffName(String staffName) {
        preferences.edit().putString("staff_name", staffName).apply();
    }

    public void setWifiUploadState(boolean uploadState) {
        preferences.edit().putBoolean("recordWifiUploadState", uploadState).apply();
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public void setUserId(String userId) {
        preferences.edit().putString("user_id", userId).apply();
    }

    public void setOpenAudio(boolean openAudio) {
        preferences.edit().putBoolean("openAudio", openAudio).apply();
    }

    /**
     * Also the first half of the keys for the cached staff list and select state, so changing it
     * makes those methods use a different key.
     */
    public String getStaffId() {
        return preferences.getString("staff_id", "");
    }

    public void setStaffId(String staffId) {
        preferences.edit().putString("staff_id", staffId).apply();
    }

    public void setOutCall(boolean outCall) {
        preferences.edit().putBoolean("isOutCall", outCall).apply();
    }

    public String getDeptName() {
        return preferences.getString("dept_name", "");
    }

    public void setFirstMenuId(String firstMenuId) {
        preferences.edit().putString("first_menu_id", firstMenuId).apply();
    }

    public void setRecordStarted(boolean recordStarted) {
        preferences.edit().putBoolean("recordStarted", recordStarted).apply();
    }

    public String getFirstMenuId() {
        return preferences.getString("first_menu_id", "");
    }

    public void setDeptName(String dept_name) {
        preferences.edit().putString("dept_name", dept_name).apply();
    }

    public String getUserPhone() {
        return preferences.getString("userPhone", "");
    }

    public void setDeptId(String dept_id) {
        preferences.edit().putString("dept_id", dept_id).apply();
    }

    public void setUserPhone(String userPhone) {
        preferences.edit().putString("userPhone", userPhone).apply();
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("isLogin", false);
    }

    public void setInCall(String inCall) {
        preferences.edit().putString("inCall", inCall).apply();
    }

    /**
     * The only boolean here that defaults to true when unset; it stays true until
     * setMainFirst(false) is stored.
     */
    public boolean isMainFirst() {
        return preferences.getBoolean("isMainFirst", true);
    }

    /**
     * Stores a string under "outCall", a different key from the boolean "isOutCall" written by
     * setOutCall; getOutCall reads this one.
     */
    public void setOutCallState(String outCall) {
        preferences.edit().putString("outCall", outCall).apply();
    }

    public boolean isSettingUpdate() {
        return preferences.getBoolean("setting_update", false);
    }

    public void setRecordFilePath(String recordFilePath) {
        preferences.edit().putString("RecordFilePath", recordFilePath).apply();
    }

    public void setUserHeadImage(String userHeadImage) {
        preferences.edit().putString("UserHeadImage", userHeadImage).apply();
    }

    public boolean isRecording() {
        return preferences.getBoolean("isRecord", false);
    }

    public boolean isWifiUploadState() {
        return preferences.getBoolean("recordWifiUploadState", false);
    }

    public boolean isOpenAudio() {
        return preferences.getBoolean("openAudio", false);
    }

    public String getCompanyList(String companyCode) {
        return preferences.getString("company_list_" + companyCode, "");
    }

    public boolean isOutCall() {
        return preferences.getBoolean("isOutCall", false);
    }

    public String getInCall() {
        return preferences.getString("inCall", "");
    }

    public String getOutCall() {
        return preferences.getString("outCall", "");
    }

    public boolean isRecordStarted() {
        return preferences.getBoolean("recordStarted", false);
    }

    public long getRecordStartDuration() {
        return preferences.getLong("RecordStartDuration", 0);
    }

    public void setRecordStartDuration(long startDuration) {
        preferences.edit().putLong("RecordStartDuration", startDuration).apply();
    }

    public long getRecordEndDuration() {
        return preferences.getLong("RecordEndDuration", 0);
    }

    public void setRecordEndDuration(long endDuration) {
        preferences.edit().putLong("RecordEndDuration", endDuration).apply();
    }

    public String getRecordFilePath() {
        return preferences.getString("RecordFilePath", "");
    }

    public String getUserHeadImage() {
        return preferences.getString("UserHeadImage", "");
    }

    /**
     * Second half of the staff-list and select-state keys, appended right after the staff id.
     */
    public String getCompanyCode() {
        return preferences.getString("company_code", "");
    }

    public void setCompanyCode(String companyCode) {
        preferences.edit().putString("company_code", companyCode).apply();
    }

    public long getRecordStartDate() {
        return preferences.getLong("recordStartDate", 0);
    }

    public void setMainFirst(boolean mainFirst) {
        preferences.edit().putBoolean("isMainFirst", mainFirst).apply();
    }
}
