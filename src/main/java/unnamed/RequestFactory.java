package unnamed;

import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.base.ObjectBody;
import com.belnevio.propertycommunity.data.model.request.QualityChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.belnevio.propertycommunity.data.model.response.GdFeeListData;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds every request the app sends: an ObjectBaseData whose body carries the named values in
 * data, an optional list, and the device block in datastatic; or a form or multipart body (local
 * files go as "file" parts, paths the server keeps as "file" text parts).
 */
public class RequestFactory {

    /** Values given as key, value, key, value, ...; list may be null. */
    private static ObjectBaseData build(Object list, String... keysAndValues) {
        Map<String, String> data = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return wrap(data, list);
    }

    private static ObjectBaseData wrap(Map<String, String> data, Object list) {
        ObjectBody body = new ObjectBody();
        body.setData(data);
        body.setList(list);
        body.setDatastatic(deviceInfo());
        ObjectBaseData request = new ObjectBaseData();
        request.setBody(body);
        return request;
    }

    /** The device block: what SplashScreen stored in SessionHolder. */
    private static DeviceInfo deviceInfo() {
        DeviceInfo device = new DeviceInfo();
        device.imei = SessionHolder.deviceId;
        device.sysVersion = SessionHolder.osVersion;
        device.appVersion = SessionHolder.appVersion;
        return device;
    }

    /** A typed request object's data object as a string map. */
    private static Map<String, String> toMap(Object data) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(data), new TypeToken<Map<String, String>>() {}.getType());
    }

    private static RequestBody multipart(List<String> files, Map<String, String> fields) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if ("file".equals(field.getKey())) {
                addFile(builder, field.getValue());
            } else {
                builder.addFormDataPart(field.getKey(), field.getValue() == null ? "" : field.getValue());
            }
        }
        for (String path : files) {
            addFile(builder, path);
        }
        return builder.build();
    }

    /** A local file goes as a "file" part; a path that is no local file (one the server keeps) goes as its text. */
    private static void addFile(MultipartBody.Builder builder, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            builder.addFormDataPart("file", path);
            return;
        }
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    private static Map<String, String> fields(String key, String value) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put(key, value);
        return fields;
    }

    // Form and multipart bodies

    public static RequestBody buildFormBody(Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> field : map.entrySet()) {
            builder.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        return builder.build();
    }

    /** The map's "file" entry is a local path sent as the file; the rest go as text parts. */
    public static RequestBody buildFileBody(Map<String, String> map) {
        return multipart(Collections.<String>emptyList(), map);
    }

    public static RequestBody buildPictureBody(List<String> files, Map<String, String> map) {
        return multipart(files, map);
    }

    public static RequestBody buildPictureBody(String staffId, List<String> files) {
        return multipart(files, fields("staffId", staffId));
    }

    public static RequestBody buildImageBody(String companyCode, List<String> files) {
        return multipart(files, fields("companyCode", companyCode));
    }

    public static RequestBody buildMultipartBody(List<String> files, Map<String, String> map) {
        return multipart(files, map);
    }

    public static RequestBody buildPictureRequestBody(List<String> files, Map<String, String> map) {
        return multipart(files, map);
    }

    public static RequestBody buildPictureUploadBody(List<String> files, Map<String, String> map) {
        return multipart(files, map);
    }

    public static RequestBody createRequestBody(List<String> files, Map<String, String> map) {
        return multipart(files, map);
    }

    public static RequestBody createListBody(String companyCode, List<String> files) {
        return multipart(files, fields("companyCode", companyCode));
    }

    // Requests built from a map or a typed request object

    public static ObjectBaseData createRequest() {
        return build(null);
    }

    public static ObjectBaseData buildRequest(Map<String, String> map) {
        return wrap(map, null);
    }

    public static ObjectBaseData createRequest(Map<String, String> map) {
        return wrap(map, null);
    }

    public static ObjectBaseData createObjectData(Map<String, String> map) {
        return wrap(map, null);
    }

    public static ObjectBaseData toRequestData(QualityChangeData data) {
        return wrap(toMap(data.getData()), data.getList());
    }

    public static ObjectBaseData buildQualityChangeRequest(QualityChangeData data) {
        return toRequestData(data);
    }

    public static ObjectBaseData toRequestData(QualityRectifyChangeData data) {
        return wrap(toMap(data.getData()), data.getList());
    }

    public static ObjectBaseData buildObjectBaseData(QualityRectifyChangeData data) {
        return toRequestData(data);
    }

    // Account, menus, rights

    public static ObjectBaseData buildLoginRequest(String phone, String password) {
        return build(null, "phone", phone, "password", password);
    }

    /** step "1" sends a code to phone, "2" checks code, "3" sets password. */
    public static ObjectBaseData buildRequest(String phone, String password, String code, String step) {
        return build(null, "phone", phone, "password", password, "code", code, "step", step);
    }

    public static ObjectBaseData buildRoleRequest(String companyCode, String staffId) {
        return build(null, "companyCode", companyCode, "staffId", staffId);
    }

    public static ObjectBaseData buildMenuRoleRequest(String companyCode, String staffId) {
        return buildRoleRequest(companyCode, staffId);
    }

    public static ObjectBaseData buildMenuRequest(String companyCode, String staffCode, String updateTime) {
        return build(null, "companyCode", companyCode, "staffCode", staffCode, "updateTime", updateTime);
    }

    public static ObjectBaseData buildFeedbackData(String content, String staffCode) {
        return build(null, "content", content, "staffCode", staffCode);
    }

    public static ObjectBaseData buildUserRequest(String staffId, String companyCode) {
        return build(null, "staffId", staffId, "companyCode", companyCode);
    }

    // Notices and attendance

    public static ObjectBaseData createStaffRequest(String staffCode, String staffId, String companyCode) {
        return build(null, "staffCode", staffCode, "staffId", staffId, "companyCode", companyCode);
    }

    /** noticeType "0" notices, "1" rules; createTime pages back from the last one shown. */
    public static ObjectBaseData createNoticeRequest(String staffCode, String staffId, String companyCode,
            String createTime, String noticeType) {
        return build(null, "staffCode", staffCode, "staffId", staffId, "companyCode", companyCode,
                "createTime", createTime, "noticeType", noticeType);
    }

    public static ObjectBaseData createNoticeListRequest(String staffCode, String staffId, String companyCode,
            String createTime, String noticeType) {
        return createNoticeRequest(staffCode, staffId, companyCode, createTime, noticeType);
    }

    public static ObjectBaseData createRequest(String staffCode, String staffId, String companyCode,
            String createTime, String noticeType) {
        return createNoticeRequest(staffCode, staffId, companyCode, createTime, noticeType);
    }

    public static ObjectBaseData buildSignCheckRequest(String staffId, String companyCode, String longitude,
            String latitude) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "longitude", longitude,
                "latitude", latitude);
    }

    /** signType "0" in, "1" out. */
    public static ObjectBaseData buildSignPointRequest(String staffId, String companyCode, String longitude,
            String latitude, String phone, String staffName, String signType) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "longitude", longitude,
                "latitude", latitude, "phone", phone, "staffName", staffName, "signType", signType);
    }

    /** The daily sign-in at a sign point (SignPointActivity): the same request as the main screen's sign button. */
    public static ObjectBaseData buildAddSignPointRequest(String staffId, String companyCode, String longitude,
            String latitude, String phone, String staffName, String signType) {
        return buildSignPointRequest(staffId, companyCode, longitude, latitude, phone, staffName, signType);
    }

    public static ObjectBaseData buildSignPointListRequest(String staffId, String companyCode) {
        return build(null, "staffId", staffId, "companyCode", companyCode);
    }

    /** operate "1" add, "2" record again, "3" start, "4" stop, "5" delete the sign point id. */
    public static ObjectBaseData createObjectRequest(String staffId, String companyCode, String operate, String id,
            String signName, String longitude, String latitude) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "operate", operate, "id", id,
                "signName", signName, "longitude", longitude, "latitude", latitude);
    }

    // Work orders and grab orders

    public static ObjectBaseData createRequest(String staffId, String companyCode, String type, String page,
            String keyword, String category, String companyIds) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "type", type, "page", page,
                "keyword", keyword, "category", category, "companyIds", companyIds);
    }

    public static ObjectBaseData buildOrderListRequest(String staffId, String companyCode, String type,
            String page, String keyword, String category, String companyIds) {
        return createRequest(staffId, companyCode, type, page, keyword, category, companyIds);
    }

    public static ObjectBaseData createOrderCountRequest(String staffId, String companyCode, String category,
            String type, String companyIds) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "category", category, "type", type,
                "companyIds", companyIds);
    }

    public static ObjectBaseData buildOrderCountRequest(String staffId, String companyCode, String category,
            String type, String companyIds) {
        return createOrderCountRequest(staffId, companyCode, category, type, companyIds);
    }

    /**
     * A repair order's state change: state "1" arrive, "2" hang up, "3" resume, "4" complete, with
     * its description, time or estimate, pictures and fees (feeItems may be null).
     */
    public static ObjectBaseData buildRepairData(String repairId, String accountId, String staffId,
            String accessToken, String state, String description, String time, String picUrl1, String picUrl2,
            String totalFee, String collectionId, List<GdFeeListData.GDFeeItemData> feeItems) {
        return build(feeItems, "repairId", repairId, "accountId", accountId, "staffId", staffId,
                "accessToken", accessToken, "state", state, "description", description, "time", time,
                "picUrl1", picUrl1, "picUrl2", picUrl2, "totalFee", totalFee, "collectionId", collectionId);
    }

    public static ObjectBaseData createRequest(String repairId, String accountId, String staffId,
            String accessToken, String state, String description, String time, String picUrl1, String picUrl2,
            String totalFee, String collectionId, List<GdFeeListData.GDFeeItemData> feeItems) {
        return buildRepairData(repairId, accountId, staffId, accessToken, state, description, time, picUrl1,
                picUrl2, totalFee, collectionId, feeItems);
    }

    public static ObjectBaseData buildDetailData(String repairId) {
        return build(null, "repairId", repairId);
    }

    public static ObjectBaseData buildAssignData(String accountId, String accessToken, String repairId,
            String assigneeCode, String description) {
        return build(null, "accountId", accountId, "accessToken", accessToken, "repairId", repairId,
                "assigneeCode", assigneeCode, "description", description);
    }

    public static ObjectBaseData buildTransferData(String repairId, String accountId, String targetCode,
            String accessToken, String reason) {
        return build(null, "repairId", repairId, "accountId", accountId, "targetCode", targetCode,
                "accessToken", accessToken, "reason", reason);
    }

    public static ObjectBaseData buildCollectionFeeData(String accountId, String accessToken) {
        return build(null, "accountId", accountId, "accessToken", accessToken);
    }

    public static ObjectBaseData buildGrabRequest(String staffId, String companyCode, int page, String keyword) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "page", String.valueOf(page),
                "keyword", keyword);
    }

    public static ObjectBaseData buildStaffRequest(String staffId, String staffName, String companyCode,
            String repairId) {
        return build(null, "staffId", staffId, "staffName", staffName, "companyCode", companyCode,
                "repairId", repairId);
    }

    // Raising a repair

    public static ObjectBaseData buildTaskRequest(String companyCode, String phone) {
        return build(null, "companyCode", companyCode, "phone", phone);
    }

    public static ObjectBaseData buildRequest(String companyCode) {
        return build(null, "companyCode", companyCode);
    }

    public static ObjectBaseData buildRepairData(String repairPerson, String repairCode, String repairReason,
            String repairAddress, String repairContent, String repairTel, String companyCode, String picUrl1,
            String picUrl2, String picUrl3, String picUrl4, String userId, String equipmentId, String sourceType,
            String houseCode) {
        return build(null, "repairPerson", repairPerson, "repairCode", repairCode, "repairReason", repairReason,
                "repairAddress", repairAddress, "repairContent", repairContent, "repairTel", repairTel,
                "companyCode", companyCode, "picUrl1", picUrl1, "picUrl2", picUrl2, "picUrl3", picUrl3,
                "picUrl4", picUrl4, "userId", userId, "equipmentId", equipmentId, "sourceType", sourceType,
                "houseCode", houseCode);
    }

    // Report events

    public static ObjectBaseData buildReportTypeRequest(String companyCode) {
        return build(null, "companyCode", companyCode);
    }

    public static ObjectBaseData createReportCompanyRequest(String companyCode, String staffId, String staffCode) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode);
    }

    /** type "0" normal, "1" from a device inspection; dealer is the handling person or department. */
    public static ObjectBaseData buildReportRequest(String companyCode, String staffId, String staffCode,
            String name, String phone, String platform, String level, String type, String typeId, String typeName,
            String isPublic, String reason, String dealer, List<MyReportCommitPictureData> pictures, String taskId,
            String subTaskId) {
        return build(pictures, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode,
                "name", name, "phone", phone, "platform", platform, "level", level, "type", type,
                "typeId", typeId, "typeName", typeName, "isPublic", isPublic, "reason", reason, "dealer", dealer,
                "taskId", taskId, "subTaskId", subTaskId);
    }

    /** state "" all, "2" to rate (my reports); "1" to finish, "2" handled (waiting list). */
    public static ObjectBaseData buildReportListRequest(String companyCode, String staffId, String staffCode,
            String page, String state) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode, "page", page,
                "state", state);
    }

    public static ObjectBaseData buildReportListMoreRequest(String companyCode, String staffId, String staffCode,
            String page, String state) {
        return buildReportListRequest(companyCode, staffId, staffCode, page, state);
    }

    public static ObjectBaseData createDetailRequest(String postId) {
        return build(null, "postId", postId);
    }

    /** state "2" handle (description, pictures), "3" rate (rating, remark). */
    public static ObjectBaseData createReportRequest(String companyCode, String staffId, String staffCode,
            String postId, String description, String rating, String remark, String state,
            List<MyReportCommitPictureData> pictures) {
        return build(pictures, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode,
                "postId", postId, "description", description, "rating", rating, "remark", remark, "state", state);
    }

    /** Hands the report postId on to dealer, a person or department code. */
    public static ObjectBaseData transferReport(String companyCode, String staffId, String postId, String reason,
            String dealer) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "postId", postId, "reason", reason,
                "dealer", dealer);
    }

    public static ObjectBaseData createTransferRequest(String companyCode, String staffId, String postId,
            String reason, String dealer) {
        return transferReport(companyCode, staffId, postId, reason, dealer);
    }

    public static ObjectBaseData createSubmitTurnRequest(String companyCode, String staffId, String postId,
            String reason, String dealer) {
        return transferReport(companyCode, staffId, postId, reason, dealer);
    }

    // Address book

    /** typeCode "0" normal, "1" work-order assign or transfer, "2" report. */
    public static ObjectBaseData createAddressBookRequest(String staffId, String companyCode, String keyword,
            String code, String deptCode, String typeCode) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "keyword", keyword, "code", code,
                "deptCode", deptCode, "typeCode", typeCode);
    }

    public static ObjectBaseData buildAddressBookRequest(String staffId, String companyCode, String keyword,
            String code, String deptCode, String typeCode) {
        return createAddressBookRequest(staffId, companyCode, keyword, code, deptCode, typeCode);
    }

    public static ObjectBaseData searchAddressBook(String staffId, String companyCode, String keyword,
            String code, String deptCode, String typeCode) {
        return createAddressBookRequest(staffId, companyCode, keyword, code, deptCode, typeCode);
    }

    public static ObjectBaseData createAddressRequest(String staffId, String companyCode, String keyword,
            String code, String deptCode, String typeCode) {
        return createAddressBookRequest(staffId, companyCode, keyword, code, deptCode, typeCode);
    }

    public static ObjectBaseData createAddressRequest(String staffId, String companyCode, String deptCode,
            String flag) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "deptCode", deptCode, "flag", flag);
    }

    /** The departments under deptCode. */
    public static ObjectBaseData createDepartmentRequest(String staffId, String deptCode, String keyword,
            String flag) {
        return build(null, "staffId", staffId, "deptCode", deptCode, "keyword", keyword, "flag", flag);
    }

    // Complaints

    /** state "" all, "1" pending, "2,3" handled. */
    public static ObjectBaseData buildListRequest(String staffCode, String companyCode, String state) {
        return build(null, "staffCode", staffCode, "companyCode", companyCode, "state", state);
    }

    public static ObjectBaseData complainListRequest(String companyCode, String state, String type, String time,
            String source, String page) {
        return build(null, "companyCode", companyCode, "state", state, "type", type, "time", time,
                "source", source, "page", page);
    }

    public static ObjectBaseData conditionListRequest(String companyCode) {
        return build(null, "companyCode", companyCode);
    }

    public static ObjectBaseData buildComplainDetailRequest(String companyCode, String complainId) {
        return build(null, "companyCode", companyCode, "complainId", complainId);
    }

    public static ObjectBaseData buildSubmitRequest(String staffCode, String companyCode, String description,
            String state, String complainId, String staffName, String complainOrder) {
        return build(null, "staffCode", staffCode, "companyCode", companyCode, "description", description,
                "state", state, "complainId", complainId, "staffName", staffName, "complainOrder", complainOrder);
    }

    public static ObjectBaseData buildComplainHandleRequest(String staffId, String companyCode, String description,
            String state, String complainId, String staffName, String complainOrder) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "description", description,
                "state", state, "complainId", complainId, "staffName", staffName, "complainOrder", complainOrder);
    }

    // Call centre

    public static ObjectBaseData buildContactsRequest(String companyCode, String staffId, String queryNum) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "queryNum", queryNum);
    }

    public static ObjectBaseData createServiceDetailRequest(String companyCode, String id) {
        return build(null, "companyCode", companyCode, "id", id);
    }

    public static ObjectBaseData buildEditRequest(String id, String content) {
        return build(null, "id", id, "content", content);
    }

    public static ObjectBaseData createHistoryRequest(String companyCode, int page, String telNo) {
        return build(null, "companyCode", companyCode, "page", String.valueOf(page), "telNo", telNo);
    }

    public static ObjectBaseData createCostInfoRequest(String companyCode, String telNo, int page) {
        return build(null, "companyCode", companyCode, "telNo", telNo, "page", String.valueOf(page));
    }

    /** type "1" repairs, "2" complaints. */
    public static ObjectBaseData buildServiceRecordRequest(String companyCode, int page, String telNo, String type) {
        return build(null, "companyCode", companyCode, "page", String.valueOf(page), "telNo", telNo, "type", type);
    }

    public static ObjectBaseData buildWhiteNodeQueryRequest(String staffId, String queryNum) {
        return build(null, "staffId", staffId, "queryNum", queryNum);
    }

    public static ObjectBaseData buildAddWhiteNodeRequest(String telName, String telNo, String staffId) {
        return build(null, "telName", telName, "telNo", telNo, "staffId", staffId);
    }

    public static ObjectBaseData buildDeleteWhiteNodeRequest(String id) {
        return build(null, "id", id);
    }

    // Meter reading

    public static ObjectBaseData createTaskItemsRequest(String taskId, String taskStatus) {
        return build(null, "taskId", taskId, "taskStatus", taskStatus);
    }

    public static ObjectBaseData buildMeterReadUnitRequest(String taskId, String buildingCode) {
        return build(null, "taskId", taskId, "buildingCode", buildingCode);
    }

    public static ObjectBaseData buildMeterReadDetailRequest(String taskId, String buildingCode, String unitCode) {
        return build(null, "taskId", taskId, "buildingCode", buildingCode, "unitCode", unitCode);
    }

    public static ObjectBaseData buildMeterReadCommitRequest(String taskId, String meterId, String reading,
            String checkState) {
        return build(null, "taskId", taskId, "meterId", meterId, "currentRecordData", reading,
                "checkState", checkState);
    }

    // Quality check and rectification

    public static ObjectBaseData create(String companyCode, String staffId, String staffCode) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode);
    }

    public static ObjectBaseData create(String companyCode, String staffId, String staffCode, String page,
            String keyword, String selectStaffCode) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode, "page", page,
                "keyword", keyword, "selectStaffCode", selectStaffCode);
    }

    public static ObjectBaseData buildQualityCheckPlanRequest(String companyCode, String staffId, String staffCode,
            String page, String keyword, String selectStaffCode) {
        return create(companyCode, staffId, staffCode, page, keyword, selectStaffCode);
    }

    public static ObjectBaseData buildMonthRequest(String companyCode, String staffId, String staffCode,
            String planId, String month, String selectStaffCode) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode,
                "planId", planId, "month", month, "selectStaffCode", selectStaffCode);
    }

    public static ObjectBaseData buildDayRequest(String companyCode, String staffId, String staffCode,
            String planId, String day, String selectStaffCode) {
        return build(null, "companyCode", companyCode, "staffId", staffId, "staffCode", staffCode,
                "planId", planId, "day", day, "selectStaffCode", selectStaffCode);
    }

    public static ObjectBaseData buildRectifyRequest(String companyCode, String staffCode, String page,
            String keyword) {
        return build(null, "companyCode", companyCode, "staffCode", staffCode, "page", page, "keyword", keyword);
    }

    public static ObjectBaseData createRectifyRequest(String companyCode, String staffCode, String page,
            String keyword) {
        return buildRectifyRequest(companyCode, staffCode, page, keyword);
    }

    // Device inspection

    /** status 0-5; typeIds the chosen task types or "all". */
    public static ObjectBaseData buildSysCheckTaskRequest(String status, String companyCode, String staffId,
            String refreshFlag, String typeIds) {
        return build(null, "status", status, "companyCode", companyCode, "staffId", staffId,
                "refreshFlag", refreshFlag, "typeIds", typeIds);
    }

    public static ObjectBaseData createSubTaskRequest(String taskId, String isHome, String companyCode,
            String staffId) {
        return build(null, "taskId", taskId, "isHome", isHome, "companyCode", companyCode, "staffId", staffId);
    }

    public static ObjectBaseData buildInspectionTaskRequest(String companyCode, String staffId,
            List<InspectionTaskData> tasks) {
        return build(tasks, "companyCode", companyCode, "staffId", staffId);
    }

    /** Takes over the task. */
    public static ObjectBaseData createTakeCheckTask(String companyCode, String typeFlag, String taskId,
            String status, String result, String opinion) {
        return build(null, "companyCode", companyCode, "typeFlag", typeFlag, "taskId", taskId, "status", status,
                "result", result, "opinion", opinion);
    }

    /** Confirms the task's duty. */
    public static ObjectBaseData createConfirmCheckTask(String companyCode, String typeFlag, String taskId,
            String status, String result, String opinion) {
        return createTakeCheckTask(companyCode, typeFlag, taskId, status, result, opinion);
    }

    // Meeting rooms

    public static ObjectBaseData buildMeetingRoomTypeData(String staffId, String companyCode, String longitude,
            String latitude) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "longitude", longitude,
                "latitude", latitude);
    }

    public static ObjectBaseData buildScheduledAllOfficesRequest(String staffId, String companyCode,
            String longitude, String latitude) {
        return buildMeetingRoomTypeData(staffId, companyCode, longitude, latitude);
    }

    public static ObjectBaseData createScheduledMRoomListRequest(String staffId, String companyCode,
            String buildingId, String roomTypeId, String startTime, String endTime, String startDate, String page) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "buildingId", buildingId,
                "roomTypeId", roomTypeId, "startTime", startTime, "endTime", endTime, "startDate", startDate,
                "page", page);
    }

    public static ObjectBaseData create(String staffId, String companyCode, String buildingId, String roomTypeId,
            String startTime, String endTime, String startDate, String page) {
        return createScheduledMRoomListRequest(staffId, companyCode, buildingId, roomTypeId, startTime, endTime,
                startDate, page);
    }

    public static ObjectBaseData scheduleMeetingRoom(String staffId, String companyCode, String theme,
            String resourceId, String startTime, String endTime) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "theme", theme,
                "resourceId", resourceId, "startTime", startTime, "endTime", endTime);
    }

    /** kind "1" mine, "2" to audit; state "" all or "1"/"2"/"3". */
    public static ObjectBaseData createScheduledListRequest(String staffId, String companyCode, String kind,
            String state, String page) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "kind", kind, "state", state,
                "page", page);
    }

    public static ObjectBaseData buildDetailRequest(String staffId, String companyCode, String orderId) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "orderId", orderId);
    }

    /** state "2" pass, "3" reject, "4" cancel. */
    public static ObjectBaseData buildUpdateStateRequest(String staffId, String companyCode, String orderId,
            String state, String reason) {
        return build(null, "staffId", staffId, "companyCode", companyCode, "orderId", orderId, "state", state,
                "reason", reason);
    }

    public static ObjectBaseData createOrderOperationRequest(String staffId, String companyCode, String orderId,
            String state, String reason) {
        return buildUpdateStateRequest(staffId, companyCode, orderId, state, reason);
    }
}
