package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.BaseDataHead;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.data.model.response.AssignResultData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;
import com.belnevio.propertycommunity.data.model.response.ComplainDetailData;
import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.data.model.response.ComplainNumData;
import com.belnevio.propertycommunity.data.model.response.GdCollectionFeeData;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.belnevio.propertycommunity.data.model.response.InspectionDevicesSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionTask;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.meeting.MeetingRoomType;
import com.belnevio.propertycommunity.data.model.response.MenuData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecondRole;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.belnevio.propertycommunity.data.model.response.ObjetData;
import com.belnevio.propertycommunity.data.model.response.OrderCountData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.OrderStateData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyResponseData;
import com.belnevio.propertycommunity.data.model.response.QualityResponseTaskData;
import com.belnevio.propertycommunity.data.model.response.RepairTypeInfo;
import com.belnevio.propertycommunity.data.model.response.ReportDetailData;
import com.belnevio.propertycommunity.data.model.response.ReportWaitingListData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.RoomInfoData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledCurrentCity;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledDetailData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlBaseDetailData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlComplaintData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlCostInfoData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlRepairData;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.data.model.response.SignPointCheckData;
import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;
import com.belnevio.propertycommunity.data.model.response.StaffData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The property backend's API (Retrofit). Each call has its own path: "api/NAME" posts an
 * ObjectBaseData as JSON, "upload/NAME" posts a multipart body, "helpdesk/NAME" is a signed
 * help-desk call. Replies are BaseData envelopes (head.resultcode "0" = success).
 */
public interface PropertyApi {

    // Account, menus, rights
    @POST("api/login")
    Observable<BaseData<Data, SignInResultData>> login(@Body ObjectBaseData data);

    @POST("api/changePassword")
    Observable<BaseDataHead> changePassword(@Body ObjectBaseData data);

    @POST("api/getRoles")
    Observable<BaseData<MenuSecondRole, ListData>> getRoles(@Body ObjectBaseData data);

    @POST("api/getAdminMenu")
    Observable<BaseData<MenuData, MenuList>> getAdminMenu(@Body ObjectBaseData data);

    @POST("upload/uploadStaffHeadPic")
    Observable<BaseData<Data, HashMap<String, String>>> uploadStaffHeadPic(@Body RequestBody body);

    @POST("api/commitAmendment")
    Observable<BaseDataHead> commitAmendment(@Body ObjectBaseData data);

    @GET("api/updateLocation")
    Observable<ResponseBody> updateLocation(@Query("companyCode") String companyCode, @Query("staffId") String staffId,
            @Query("code") String code);

    // Notices and attendance
    @POST("api/getAnnouncement")
    Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> getAnnouncement(@Body ObjectBaseData data);

    @POST("api/getAnnouncements")
    Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> getAnnouncements(@Body ObjectBaseData data);

    @POST("api/checkSign")
    Observable<BaseData<SignPointCheckData, ListData>> checkSign(@Body ObjectBaseData data);

    @POST("api/signIn")
    Observable<BaseData<SignPointData, ListData>> signIn(@Body ObjectBaseData data);

    @POST("api/getSignPointList")
    Observable<BaseData<Data, SignPointListData>> getSignPointList(@Body ObjectBaseData data);

    @POST("api/editSignPoint")
    Observable<BaseData<SignPointData, ListData>> editSignPoint(@Body ObjectBaseData data);

    // Work orders and grab orders
    @POST("api/obtainRepairOrders")
    Observable<BaseData<Data, OrderListresultData>> obtainRepairOrders(@Body ObjectBaseData data);

    @POST("api/obtainOrderCount")
    Observable<BaseData<OrderCountData, ListData>> obtainOrderCount(@Body ObjectBaseData data);

    @POST("api/obtainOrderState")
    Observable<BaseData<OrderStateData, ListData>> obtainOrderState(@Body ObjectBaseData data);

    @POST("api/getOrderDetail")
    Observable<BaseData<OrderDetailresultData, OrderDetailStepData>> getOrderDetail(@Body ObjectBaseData data);

    @POST("api/assignRepairOrder")
    Observable<BaseData<AssignResultData, ListData>> assignRepairOrder(@Body ObjectBaseData data);

    @POST("api/transferRepairOrder")
    Observable<BaseDataHead> transferRepairOrder(@Body ObjectBaseData data);

    @POST("api/getOrderCollectionFeeItem")
    Observable<BaseData<GdCollectionFeeData, ListData>> getOrderCollectionFeeItem(@Body ObjectBaseData data);

    @POST("upload/uploadRepairPic")
    Observable<ResponseBody> uploadRepairPic(@Body RequestBody body);

    @POST("api/getRepairOrdersToGrab")
    Observable<BaseData<Data, GrabListData>> getRepairOrdersToGrab(@Body ObjectBaseData data);

    @POST("api/grabRepairOrder")
    Observable<ObjectBaseData> grabRepairOrder(@Body ObjectBaseData data);

    // Raising a repair
    @POST("api/getHouseInfoByTel")
    Observable<BaseData<Data, HashMap<String, String>>> getHouseInfoByTel(@Body ObjectBaseData data);

    @POST("api/getHouseInfoByTelCall")
    Call<BaseData<Data, HashMap<String, String>>> getHouseInfoByTelCall(@Body ObjectBaseData data);

    @POST("api/obtainRepairClassInfo")
    Observable<BaseData<Data, RepairTypeInfo>> obtainRepairClassInfo(@Body ObjectBaseData data);

    @POST("api/obtainObjetData")
    Observable<BaseData<ObjetData, ListData>> obtainObjetData(@Body ObjectBaseData data);

    // Report events
    @POST("api/getPostType")
    Observable<BaseData<Data, MyReportTypeData>> getPostType(@Body ObjectBaseData data);

    @POST("api/getPostDept")
    Observable<BaseData<Data, MyReportCompanyData>> getPostDept(@Body ObjectBaseData data);

    @POST("upload/uploadPostPic")
    Observable<ResponseBody> uploadPostPic(@Body RequestBody body);

    @POST("api/submitPost")
    Observable<BaseData<ObjetData, ListData>> submitPost(@Body ObjectBaseData data);

    @POST("api/getMyPostList")
    Observable<BaseData<Data, MyReportListData>> getMyPostList(@Body ObjectBaseData data);

    @POST("api/getRequiredPostList")
    Observable<BaseData<Data, ReportWaitingListData>> getRequiredPostList(@Body ObjectBaseData data);

    @POST("api/getPostDetail")
    Observable<BaseData<ReportDetailData, MyReportCommitPictureData>> getPostDetail(@Body ObjectBaseData data);

    @POST("api/updatePost")
    Observable<BaseData<Data, ListData>> updatePost(@Body ObjectBaseData data);

    @POST("api/transferPostOrder")
    Observable<BaseData<Data, ListData>> transferPostOrder(@Body ObjectBaseData data);

    // Address book
    @POST("api/obtainContactsList")
    Observable<BaseData<Data, AddressBook>> obtainContactsList(@Body ObjectBaseData data);

    @POST("api/obtainContactsListNew")
    Observable<BaseData<Data, AddressDepartment>> obtainContactsListNew(@Body ObjectBaseData data);

    // Complaints
    @POST("api/selectComplainByStaff")
    Observable<BaseData<ComplainNumData, ComplainList>> selectComplainByStaff(@Body ObjectBaseData data);

    @POST("api/listComplains")
    Observable<BaseData<ComplainNumData, ComplainList>> listComplains(@Body ObjectBaseData data);

    @POST("api/getComplainConditions")
    Observable<BaseData<Data, ComplainConditionListData>> getComplainConditions(@Body ObjectBaseData data);

    @POST("api/selectComplainDetail")
    Observable<BaseData<ComplainDetailData, ListData>> selectComplainDetail(@Body ObjectBaseData data);

    @POST("api/makeDealAndVisit")
    Observable<BaseData<Data, ListData>> makeDealAndVisit(@Body ObjectBaseData data);

    // Call centre
    @POST("api/getPhoneRecordList")
    Observable<BaseData<Data, ServiceControlContactsListData>> getPhoneRecordList(@Body ObjectBaseData data);

    @POST("api/getPhoneRecordDetail")
    Observable<BaseData<ServiceControlBaseDetailData, ListData>> getPhoneRecordDetail(@Body ObjectBaseData data);

    @POST("api/editPhoneRecord")
    Observable<BaseDataHead> editPhoneRecord(@Body ObjectBaseData data);

    @POST("api/getPhoneRecordHistory")
    Observable<BaseData<Data, ServiceControlHistoricalListData>> getPhoneRecordHistory(@Body ObjectBaseData data);

    @POST("api/getPhoneRecordCostInfo")
    Observable<BaseData<ServiceControlCostInfoData, ListData>> getPhoneRecordCostInfo(@Body ObjectBaseData data);

    @POST("api/getPhoneRecordRepair")
    Observable<BaseData<ServiceControlRepairData, ListData>> getPhoneRecordRepair(@Body ObjectBaseData data);

    @POST("api/getPhoneRecordComplaint")
    Observable<BaseData<ServiceControlComplaintData, ListData>> getPhoneRecordComplaint(@Body ObjectBaseData data);

    @POST("api/getWhiteList")
    Observable<BaseData<Data, ServiceControlWhiteNodeData>> getWhiteList(@Body ObjectBaseData data);

    @POST("api/addWhiteList")
    Observable<ResponseBody> addWhiteList(@Body ObjectBaseData data);

    @POST("api/delWhiteList")
    Observable<BaseData<Data, ListData>> delWhiteList(@Body ObjectBaseData data);

    @POST("upload/uploadPhoneRecord")
    Observable<ObjectBaseData> uploadPhoneRecord(@Body RequestBody body);

    // Meter reading
    @POST("api/getMeterReadItem")
    Observable<BaseData<Data, MeterReadTaskInfo>> getMeterReadItem(@Body ObjectBaseData data);

    @POST("api/obtainMeterTaskItem")
    Observable<BaseData<Data, MeterReadTaskItemInfo>> obtainMeterTaskItem(@Body ObjectBaseData data);

    @POST("api/obtainMeterUnit")
    Observable<BaseData<Data, MeterReadUnitInfo>> obtainMeterUnit(@Body ObjectBaseData data);

    @POST("api/obtainMeterDetail")
    Observable<BaseData<Data, MeterReadDetailInfo>> obtainMeterDetail(@Body ObjectBaseData data);

    @POST("api/commitMeterRecord")
    Observable<BaseData<MeterReadCommitInfo, ListData>> commitMeterRecord(@Body ObjectBaseData data);

    // Quality check and rectification
    @POST("api/obtainQualityCheckPlans")
    Observable<BaseData<Data, QualityCheckPlanData>> obtainQualityCheckPlans(@Body ObjectBaseData data);

    @POST("api/getDeptStaff")
    Observable<BaseData<Data, StaffData>> getDeptStaff(@Body ObjectBaseData data);

    @POST("api/obtainPlanByMonth")
    Observable<BaseData<Data, QualityCheckTaskMonthData>> obtainPlanByMonth(@Body ObjectBaseData data);

    @POST("api/obtainQualityCheckTasks")
    Observable<BaseData<Data, QualityCheckTaskData>> obtainQualityCheckTasks(@Body ObjectBaseData data);

    @POST("api/updateQualityCheck")
    Observable<BaseData<Data, QualityResponseTaskData>> updateQualityCheck(@Body ObjectBaseData data);

    @POST("upload/uploadQualityCheckPic")
    Observable<ResponseBody> uploadQualityCheckPic(@Body RequestBody body);

    @POST("api/getAmendmentList")
    Observable<BaseData<Data, QualityRectifyData>> getAmendmentList(@Body ObjectBaseData data);

    @POST("api/updateAmendment")
    Observable<BaseData<QualityRectifyResponseData, ListData>> updateAmendment(@Body ObjectBaseData data);

    // Device inspection
    @POST("api/getInspectionTypes")
    Observable<BaseData<Data, Map<String, String>>> getInspectionTypes(@Body ObjectBaseData data);

    @POST("api/getCheckTaskList")
    Observable<BaseData<Data, InspectionTaskData>> getCheckTaskList(@Body ObjectBaseData data);

    @POST("api/getCheckSubTaskList")
    Observable<BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData>> getCheckSubTaskList(@Body ObjectBaseData data);

    @POST("api/uploadCheckTask")
    Observable<BaseData<Data, InspectionTask>> uploadCheckTask(@Body ObjectBaseData data);

    @POST("upload/uploadPatrolPic")
    Observable<ResponseBody> uploadPatrolPic(@Body RequestBody body);

    @POST("api/takeCheckTask")
    Observable<ResponseBody> takeCheckTask(@Body ObjectBaseData data);

    @POST("api/confirmCheckTask")
    Observable<ResponseBody> confirmCheckTask(@Body ObjectBaseData data);

    // House inspection
    @POST("api/getBatchBuildingList")
    Observable<BaseData<BatchInfoData, ListData>> getBatchBuildingList(@Body ObjectBaseData data);

    @POST("api/getHouseInspectionCache")
    Observable<BaseData<HouseCacheData, ListData>> getHouseInspectionCache(@Body ObjectBaseData data);

    @POST("api/getRoomList")
    Observable<BaseData<Data, HouseInspectInfo>> getRoomList(@Body ObjectBaseData data);

    @POST("api/getProblemList")
    Observable<BaseData<RoomInfoData, ListData>> getProblemList(@Body ObjectBaseData data);

    @POST("api/getProblemDetail")
    Observable<BaseData<Data, CheckProblem>> getProblemDetail(@Body ObjectBaseData data);

    @POST("api/getProblemItem")
    Observable<BaseData<CheckProblem, ListData>> getProblemItem(@Body ObjectBaseData data);

    @POST("api/editProblemState")
    Observable<BaseData<Data, ListData>> editProblemState(@Body ObjectBaseData data);

    @POST("api/editRoomProblem")
    Observable<BaseData<Data, ListData>> editRoomProblem(@Body ObjectBaseData data);

    @POST("upload/uploadHouseInspectionPic")
    Observable<ResponseBody> uploadHouseInspectionPic(@Body RequestBody body);

    // Meeting rooms
    @POST("api/getMeetingRoomType")
    Observable<BaseData<MeetingRoomType, ListData>> getMeetingRoomType(@Body ObjectBaseData data);

    @POST("api/getBuildingList")
    Observable<BaseData<ScheduledCurrentCity, ScheduledAllOffices>> getBuildingList(@Body ObjectBaseData data);

    @POST("api/getMeetingRoom")
    Observable<BaseData<Data, ScheduledMRoomData>> getMeetingRoom(@Body ObjectBaseData data);

    @POST("api/bookMeetingRoom")
    Observable<BaseData<ScheduledMRoomResultData, ListData>> bookMeetingRoom(@Body ObjectBaseData data);

    @POST("api/getResourceOrderList")
    Observable<BaseData<Data, MyScheduledListData>> getResourceOrderList(@Body ObjectBaseData data);

    @POST("api/changeResourceOrderState")
    Observable<BaseData<ScheduledMRoomResultData, ListData>> changeResourceOrderState(@Body ObjectBaseData data);

    @POST("api/getResourceOrderDetail")
    Observable<BaseData<ScheduledDetailData, ListData>> getResourceOrderDetail(@Body ObjectBaseData data);

    // Help centre: signed calls, time = Unix seconds, sign = Md5Utils.md5(time)
    @GET("helpdesk/listForumPosts")
    Observable<CommonProblemData> listForumPosts(@Query("time") String time, @Query("sign") String sign, @Query("forumId") String forumId,
            @Query("page") String page, @Query("perPage") String perPage);

    @GET("helpdesk/getForumPost")
    Observable<CommonProblemData> getForumPost(@Query("time") String time, @Query("sign") String sign, @Query("id") long id);

    @POST("helpdesk/entryUser")
    Observable<CommonProblemData> entryUser(@Query("time") String time, @Query("sign") String sign, @Body RequestBody form);

    @POST("helpdesk/createUser")
    Call<CommonProblemData> createUser(@Query("time") String time, @Query("sign") String sign, @Body RequestBody form);

    @GET("helpdesk/listRequests")
    Observable<CommonProblemData> listRequests(@Query("time") String time, @Query("sign") String sign, @Query("page") int page,
            @Query("perPage") int perPage, @Query("userToken") String userToken);

    @GET("helpdesk/listRequestComments")
    Observable<CommonProblemData> listRequests(@Query("time") String time, @Query("sign") String sign, @Query("page") int page,
            @Query("perPage") int perPage, @Query("ticketId") int ticketId, @Query("userToken") String userToken);

    @POST("helpdesk/createAttachment")
    Observable<CommonProblemData> createAttachment(@Query("time") String time, @Query("sign") String sign, @Body RequestBody form);

    @POST("helpdesk/createRequest")
    Observable<CommonProblemData> createRequest(@Query("time") String time, @Query("sign") String sign, @Body RequestBody form);

    @POST("helpdesk/updateRequest")
    Observable<CommonProblemData> updateRequest(@Query("time") String time, @Query("sign") String sign, @Body RequestBody form);

    @POST("helpdesk/scoreRequest")
    Observable<CommonProblemData> scoreRequest(@Query("time") String time, @Query("sign") String sign, @Body RequestBody form);
}
