/*
 * Gives the app one injected entry point to three collaborators: the remote endpoint interface,
 * the local database store and the session preferences. Most methods forward a single call and
 * return the Observable, Call or value as it is, which leaves threading and subscription to the
 * caller. Every method returning CommonProblemData first stamps the request with the current time
 * in seconds and that string's Md5Utils digest, and several also add a user token kept in the
 * session. Four void sync methods read locally changed rows and upload them. When the head
 * resultcode is "0" they reset change flags or replace local pictures with the server's copies,
 * working on the I/O scheduler and handling replies on the Android main thread.
 */
package unnamed;

import android.content.ContentValues;
import android.content.ContentResolver;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.belnevio.propertycommunity.data.model.base.BaseData;
import com.belnevio.propertycommunity.data.model.base.BaseDataHead;
import com.belnevio.propertycommunity.data.model.base.Data;
import com.belnevio.propertycommunity.data.model.base.ListData;
import com.belnevio.propertycommunity.data.model.base.ObjectBaseData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityChangePictureData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeScoreData;
import com.belnevio.propertycommunity.data.model.request.QualityChangeTaskData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.belnevio.propertycommunity.data.model.request.QualityRectifyChangeDetailData;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.data.model.response.AssignResultData;
import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;
import com.belnevio.propertycommunity.data.model.response.ComplainDetailData;
import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.data.model.response.ComplainNumData;
import com.belnevio.propertycommunity.data.model.response.GdCollectionFeeData;
import com.belnevio.propertycommunity.data.model.response.GrabListData;
import com.belnevio.propertycommunity.data.model.response.InspectionDevicesSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.belnevio.propertycommunity.data.model.response.InspectionTask;
import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;
import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.MenuData;
import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.MenuSecondRole;
import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailSynInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;
import com.belnevio.propertycommunity.data.model.response.MyReportListData;
import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;
import com.belnevio.propertycommunity.data.model.response.ObjetData;
import com.belnevio.propertycommunity.data.model.response.OrderCountData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.OrderStateData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyResponseData;
import com.belnevio.propertycommunity.data.model.response.QualityResponseTaskData;
import com.belnevio.propertycommunity.data.model.response.RepairTypeInfo;
import com.belnevio.propertycommunity.data.model.response.ReportDetailData;
import com.belnevio.propertycommunity.data.model.response.ReportWaitingListData;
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
import com.belnevio.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.belnevio.propertycommunity.data.model.response.houseinspect.RoomInfoData;
import com.belnevio.propertycommunity.data.model.response.meeting.MeetingRoomType;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledCurrentCity;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledDetailData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class ApiService {

    /**
     * Session preferences. Many methods read the company code, staff id and code, user id, select
     * state or tokens from here when they are called, instead of taking them as arguments, so
     * results follow whichever session is active at that moment.
     */
    private final PropertyPreferences session;
    /**
     * Remote endpoints. Each network method in this class forwards to one of these, directly or
     * after RequestFactory builds its body.
     */
    private final PropertyApi apiService;

    /**
     * Local database access. Some of its methods return Observables and others return booleans,
     * ints, lists or maps directly; the direct ones run on the caller's thread.
     */
    private final LocalDataDao localStore;

    private final EventBusProvider settings;

    /**
     * Constructor injection sets the four final fields once; nothing in the class reassigns them.
     */
    @Inject
    public ApiService(PropertyApi apiService
            , PropertyPreferences session
            , LocalDataDao localStore
            , EventBusProvider settings) {
        this.apiService = apiService;
        this.session = session;
        this.localStore = localStore;
        this.settings = settings;
    }

    /**
     * In BaseData the first type argument is the body's single data object and the second is the
     * element type of its list, which is how clearChangedTaskData and syncStaffData read replies.
     * Like most remote methods here, this one applies no scheduler, so the caller picks threads
     * and starts the request by subscribing.
     */
    public Observable<BaseData<CheckProblem,ListData>> getCheckProblems(ObjectBaseData data){
        return apiService.getProblemItem(data);
    }

    /**
     * Despite the get prefix, the request goes to the endpoint editRoomProblem unchanged.
     */
    public Observable<BaseData<Data,ListData>> getDataList(ObjectBaseData data){
        return apiService.editRoomProblem(data);
    }

    /**
     * Forwards to editProblemState; the reply carries no typed data beyond Data and ListData.
     */
    public Observable<BaseData<Data,ListData>> getDataListRecords(ObjectBaseData data){
        return apiService.editProblemState(data);
    }

    public Observable<BaseData<Data,QualityCheckTaskData>> getQualityCheckTasks(ObjectBaseData data){return apiService.obtainQualityCheckTasks(data);}

    public Observable<BaseData<Data,QualityCheckPlanData>> getQualityCheckPlan(ObjectBaseData data){return apiService.obtainQualityCheckPlans(data);}

    public Observable<BaseData<Data, StaffData>> getStaffs(ObjectBaseData data){
        return apiService.getDeptStaff(data);
    }

    public Observable<BaseData<Data,QualityCheckTaskMonthData>> getQualityCheckTaskMonths(ObjectBaseData data){return apiService.obtainPlanByMonth(data);}

    public Observable<BaseData<Data,RepairTypeInfo>> getRepairTypes(ObjectBaseData data){return apiService.obtainRepairClassInfo(data);}

    public Observable<BaseData<Data,AddressBook>> getAddressBook(ObjectBaseData data){return apiService.obtainContactsList(data);}

    public Observable<BaseData<Data,AddressDepartment>> getAddressDepartments(ObjectBaseData data){
        return apiService.obtainContactsListNew(data);
    }

    /**
     * Sends changed quality-check data through updateQualityCheck. clearChangedTaskData reuses
     * this method for its uploads, so any change here also changes that sync.
     */
    public Observable<BaseData<Data,QualityResponseTaskData>> getQualityResponseTasks(ObjectBaseData data){
        return apiService.updateQualityCheck(data);
    }

    public Observable<BaseData<Data,MyReportTypeData>> getMyReportTypes(ObjectBaseData data){
        return apiService.getPostType(data);
    }

    public Observable<BaseData<Data,MyReportCompanyData>> getMyReportCompanies(ObjectBaseData data){
        return apiService.getPostDept(data);
    }

    /**
     * Forwards to submitPost; the reply's data object is an ObjetData.
     */
    public Observable<BaseData<ObjetData,ListData>> getObjectList(ObjectBaseData data){
        return apiService.submitPost(data);
    }

    /**
     * Forwards to transferPostOrder unchanged.
     */
    public Observable<BaseData<Data,ListData>> getReportItems(ObjectBaseData data){
        return apiService.transferPostOrder(data);
    }

    public Observable<BaseData<Data,MyReportListData>> getMyReportList(ObjectBaseData data){
        return apiService.getMyPostList(data);
    }

    public Observable<BaseData<Data,ReportWaitingListData>> getReportWaitingList(ObjectBaseData data){
        return apiService.getRequiredPostList(data);
    }

    /**
     * The report detail arrives as the body's data object and its pictures as the list elements.
     */
    public Observable<BaseData<ReportDetailData,MyReportCommitPictureData>> getReportDetail(ObjectBaseData data){
        return apiService.getPostDetail(data);
    }

    /**
     * Forwards to updatePost unchanged.
     */
    public Observable<BaseData<Data,ListData>> getListItems(ObjectBaseData data){
        return apiService.updatePost(data);
    }

    public Observable<BaseData<Data, InspectionTaskData>> getInspectionTaskData(ObjectBaseData data){
        return apiService.getCheckTaskList(data);
    }

    public Observable<BaseData<InspectionDevicesSubTaskData,InspectionSubTaskData>> getInspectionSubTasks(ObjectBaseData data){
        return apiService.getCheckSubTaskList(data);
    }

    /**
     * Forwards to uploadCheckTask; the reply lists InspectionTask elements.
     */
    public Observable<BaseData<Data, InspectionTask>> getInspectionTaskList(ObjectBaseData data){
        return apiService.uploadCheckTask(data);
    }

    public Observable<BaseData<Data, ServiceControlContactsListData>> getServiceContacts(ObjectBaseData data){
        return apiService.getPhoneRecordList(data);
    }

    public Observable<BaseData<ServiceControlBaseDetailData, ListData>> getServiceBaseDetail(ObjectBaseData data){
        return apiService.getPhoneRecordDetail(data);
    }

    public Observable<BaseData<Data,ServiceControlHistoricalListData>> getServiceHistory(ObjectBaseData data){
        return apiService.getPhoneRecordHistory(data);
    }

    public Observable<BaseData<ServiceControlCostInfoData,ListData>> getServiceCostInfo(ObjectBaseData data){
        return apiService.getPhoneRecordCostInfo(data);
    }

    /**
     * Returns the list directly instead of an Observable, so the store lookup runs on the caller's
     * thread. The five keys narrow from company and staff down to a single score item.
     */
    public List<QualityRectifyPictureData> loadPictures(String companyCode, String staffCode, String taskId,String taskScoreId,String scoreItemId){
        return localStore.loadRectifyPictures(companyCode,staffCode,taskId,taskScoreId,scoreItemId);
    }

    /**
     * Also synchronous; the key chain adds planId to the one loadPictures uses.
     */
    public List<QualityCheckScorePictureData> getScorePictures(String companyCode,String staffCode,String planId,String taskId,String scoreId,String scoreItemId){
        return this.localStore.loadCheckPictures(companyCode,staffCode,planId,taskId,scoreId,scoreItemId);
    }

    /**
     * Exposes the shared session object itself, so a caller can read or change any setting without
     * going through this class.
     */
    public PropertyPreferences getSession() {
        return session;
    }

    /**
     * Scopes the contact query to the session's current company code and user id; state is passed
     * through unchanged as the filter.
     */
    public Observable<List<ServiceControlContactsListData>> getContactsByType(int state){
        return localStore.queryRecordContacts(state,session.getCompanyCode(),session.getUserId());
    }

    /**
     * The request is signed with the current time in whole seconds, sent as a decimal string,
     * together with that string's Md5Utils digest. For example, a clock of 12,345 ms gives time 12
     * and time1 "12". The page size of 30 is fixed, and the session's user token goes in the last
     * position.
     */
    public Observable<CommonProblemData> getCommonProblems(final int ticketId,final int ticketStatus){
        // Integer division drops the milliseconds, so two calls within the same second send the
        // same stamp and signature.
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        return apiService.listRequests(time1,sign,ticketId,30,ticketStatus,session.getKf5UserToken());
    }

    /**
     * Only types 0, 1 and 2 are filtered by the stored select state; any other type sends an empty
     * string, so type 3 sends "". The query also carries the session's company code and staff id
     * beside the companyCode argument.
     */
    public Observable<List<InspectionTaskData>> getTaskDataByType(final int taskDataType,String companyCode){
        String selectState = "";
        if (taskDataType==0||taskDataType==1||taskDataType==2){
            selectState = session.getSelectState();
        }
        return localStore.queryInspectionTasks(taskDataType,companyCode,session.getCompanyCode(),session.getStaffId(),selectState);
    }

    /**
     * Signed the same way as getCommonProblems but sends no token; userId goes straight to
     * getForumPost.
     */
    public Observable<CommonProblemData> getCommonProblemsSince(long userId){
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        return apiService.getForumPost(time1,sign,userId);
    }

    /**
     * Hands the caller's ContentResolver to queryRecentImages; the result is a list of content
     * Uris.
     */
    public Observable<List<Uri>> getUrisFromResolver(ContentResolver resolver){
        return localStore.queryRecentImages(resolver);
    }

    /**
     * Forwards the login request; the sign-in results arrive as the body's list elements.
     */
    public Observable<BaseData<Data,SignInResultData>> signIn(ObjectBaseData map) {
        return apiService.login(map);
    }

    /**
     * Stores a received message locally; the Boolean is the store's result.
     */
    public Observable<Boolean> saveMessage(JMessageData result){
        return localStore.updateJMessage(result);
    }

    /**
     * Saves a repair order detail in the local store; the Boolean is the store's result.
     */
    public Observable<Boolean> saveOrderDetail(OrderDetailresultData result){
        return localStore.saveRepairOrder(result);
    }

    public Observable<Boolean> savePropertyNotice(PropertyNoticeListData data){
        return localStore.updatePropertyNotice(data);
    }

    /**
     * The picture row is addressed by the whole key chain plus scorePictureId. All the keys are
     * plain strings passed by position, so a swapped pair still compiles.
     */
    public Observable<QualityCheckScorePictureData> updateQualityCheckScorePicture(QualityCheckScorePictureData data,String companyCode,String staffCode,String planId,String taskId,String scoreId,String scoreItemId,String scorePictureId){
        return localStore.updateQualityCheckScorePicture(data,companyCode, staffCode,planId,taskId, scoreId, scoreItemId, scorePictureId);
    }

    /**
     * Saves a single picture. isFromCommit and scoreItemId pass through to the same store method
     * that saveQualityCheckScorePictures calls with a list.
     */
    public Observable<QualityCheckScorePictureData> saveQualityCheckScorePicture(QualityCheckScorePictureData data,String companyCode, String staffCode,String planId,String taskId, String taskScoreId, boolean isFromCommit, String scoreItemId){
        return localStore.saveQualityCheckScorePictures(data,companyCode,staffCode,planId,taskId,taskScoreId, isFromCommit, scoreItemId);
    }

    public Observable<QualityCheckTaskData> updateCheckTask(QualityCheckTaskData data,String companyCode,String staffCode,String planId,String taskId){
        return localStore.updateQualityCheckTask(data,companyCode,staffCode,planId,taskId);
    }

    /**
     * Updates one score row, addressed by plan, task and score ids. clearChangedTaskData calls it
     * once for each changed score item after an upload is accepted.
     */
    public Observable<QualityCheckTaskScoreData> updateCheckTaskScore(QualityCheckTaskScoreData data, String companyCode, String staffCode,String planId,String taskId,String scoreId){
        return localStore.updateQualityCheckTaskScore(data,companyCode, staffCode,planId,taskId,scoreId);
    }

    /**
     * Forwards to updateQualityRectify. syncStaffData uses it to store the new task time flag from
     * the server.
     */
    public Observable<QualityRectifyData> updateTaskTimestamp(QualityRectifyData data,String companyCode,String staffCode,String taskId){
        return localStore.updateQualityRectify(data,companyCode, staffCode,taskId);
    }

    public Observable<QualityRectifyDetailData> updateDetail(QualityRectifyDetailData data,String companyCode,String staffCode,String taskId,String taskScoreId){
        return localStore.updateQualityRectifyDetail(data,companyCode, staffCode,taskId,taskScoreId);
    }

    /**
     * Addresses a rectify picture by task, task score, score item and picture ids, and returns the
     * updated picture.
     */
    public Observable<QualityRectifyPictureData> updatePicture(QualityRectifyPictureData data,String companyCode,String staffCode,String taskId,String taskScoreId,String scoreItemId,String scorePictureId){
        return localStore.updateQualityRectifyPicture(data,companyCode, staffCode,taskId,taskScoreId,scoreItemId,scorePictureId);
    }

    /**
     * Saves one rectify picture; isFromOne is passed through as it is.
     */
    public Observable<QualityRectifyPictureData> savePicture(QualityRectifyPictureData data,String companyCode, String staffCode,String taskId,String taskScoreId, boolean isFromOne,String scoreItemId){
        return localStore.saveQualityRectifyPicture(data,companyCode,staffCode,taskId,taskScoreId,isFromOne,scoreItemId);
    }

    //跟服务相关
    public Observable<ServiceControlWhiteNodeData> saveWhiteNode(ServiceControlWhiteNodeData data){
        // The saved node is tagged with the session's company code and user id, not with values
        // from the caller.
        return  localStore.saveWhiteNode(data,session.getCompanyCode(),session.getUserId());
    }

    /**
     * Reads the menus cached for the company; clearFirstMenus drops the same set.
     */
    public Observable<List<MenuList>> getLocalFirstMenus(String companyCode){
        return localStore.queryFirstMenus(companyCode);
    }

    /** Drops the stored first-level menus of the company, so that they are fetched again. */
    public void clearFirstMenus(String companyCode) {
        localStore.deleteFirstMenus(companyCode);
    }

    /** Drops the stored second-level menus of the company. */
    public void clearSecondMenus(String companyCode) {
        localStore.deleteSecondMenus(companyCode);
    }

    /** Drops the stored menu rights of the staff. */
    public void clearRoleCache(String staffId) {
        localStore.deleteMenuRoles(staffId);
    }

    /**
     * The int state is turned into a decimal string for the store, so 2 becomes "2".
     */
    public Observable<List<InspectionSubTaskData>> getLocalSubTasks(String taskId,int selectState){
        return localStore.loadInspectionSubTasks(taskId,selectState+"");
    }

    public Observable<List<MenuSecond>> getLocalSecondMenus(String companyCode,String menuId){
        return localStore.querySecondMenus(companyCode, menuId);
    }

    /**
     * menuState passes through as an int, unlike the string states used elsewhere.
     */
    public Observable<List<MenuSecondCode>> getMenuRights(String companyCode, String menuCode, int menuState){
        return localStore.queryMenuSecondCodes(companyCode, menuCode,menuState);
    }

    /**
     * planFlag passes through as a string filter on the cached plans.
     */
    public Observable<List<QualityCheckPlanData>> queryQualityCheckPlans(String companyCode, String staffCode, String planFlag){
        return localStore.queryQualityPlans(companyCode,staffCode,planFlag);
    }

    public Observable<List<QualityCheckTaskScoreData>> getTaskScores(String companyCode, String staffCode, String planId, String taskId){
        return this.localStore.queryQualityCheckTaskScores(companyCode,staffCode,planId,taskId);
    }

    /**
     * Saves the sub-task list under taskId and subTaskId; the store emits the saved
     * InspectionSubTaskData.
     */
    public Observable<InspectionSubTaskData> saveSubTasks(String taskId,String subTaskId,List<InspectionSubTaskData> inspectionSubTaskDatas){
        return this.localStore.saveSubTasks(taskId,subTaskId,inspectionSubTaskDatas);
    }

    /**
     * Reads the company code from the session at call time, so the saved tasks are tagged with the
     * company that is active then; status passes through unchanged.
     */
    public Observable<List<InspectionTaskData>> saveInspectionTasks(List<InspectionTaskData> dataList,int status){
       final String companyCode = session.getCompanyCode();
        return localStore.saveInspectionTasks(dataList,status,companyCode);
    }

    public Observable<MenuList> saveMenus(List<MenuList> dataList,String companyCode){
        return this.localStore.saveMenuList(dataList,companyCode);
    }

    /**
     * The second-level menus are stored under the parent's menuId and menuName rather than under a
     * company code.
     */
    public Observable<MenuSecond> saveSecondMenus(List<MenuSecond> dataList,String menuId,String menuName){
        return this.localStore.saveMenuSeconds(dataList,menuId,menuName);
    }

    public Observable<MenuSecondCode>saveMenuAuthorities(List<MenuSecondCode> dataList,String companyCode,String menuCode,int menuState){
        return this.localStore.saveMenuSecondRoles(dataList,companyCode,menuCode,menuState);
    }

    public Observable<QualityCheckTaskData> saveQualityCheckTasks(List<QualityCheckTaskData> dataList,String companyCode, String staffCode, String planId,String taskScoreId){
        return this.localStore.saveQualityCheckTasks(dataList, companyCode, staffCode,planId,taskScoreId);
    }

    /**
     * Delegates to saveOrderList; planId, taskId and scoreId pass through with the order list.
     */
    public Observable<Boolean> insertGdList(List<OrderListresultData> dataList, String companyCode, String staffCode, String planId, String taskId, String scoreId) {
        return localStore.saveOrderList(dataList,companyCode,staffCode,planId,taskId,scoreId);
    }

    /**
     * List form of saveQualityCheckScorePicture; both forward to the same store method name with
     * the same keys.
     */
    public Observable<QualityCheckScorePictureData> saveQualityCheckScorePictures(List<QualityCheckScorePictureData> dataList,String companyCode, String staffCode,String planId,String taskId, String taskScoreId, boolean isFromCommit, String scoreItemId) {
        return this.localStore.saveQualityCheckScorePictures(dataList,companyCode, staffCode,planId,taskId, taskScoreId, isFromCommit, scoreItemId);
    }

    /**
     * Signed like getCommonProblems. It writes userToken into the caller's map before building the
     * multipart body, so the map must be non-null and mutable, and the caller sees the added entry
     * afterwards. The file list goes to RequestFactory.buildPictureBody together with that map.
     */
    public Observable<CommonProblemData> uploadAttachmentFiles(List<String> file, Map<String,String> map){
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        // Added before the body is built so the token is part of it; any userToken the map already
        // held is replaced.
        map.put("userToken",session.getKf5UserToken());
        RequestBody requestBody = RequestFactory.buildPictureBody(file, map);

        return apiService.createAttachment(time1,sign,requestBody);
    }

    /**
     * The form starts with userToken and a title built from the session's company and staff names,
     * then copies the caller's entries over them, so a caller-supplied title or userToken wins. A
     * null map sends only those two fields.
     */
    public Observable<CommonProblemData> submitFeedback(Map<String,String> map){
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        ArrayMap<String,String> postMap = new ArrayMap<>();
        postMap.put("userToken",session.getKf5UserToken());
        // The format has two %s slots, filled with the company name first and then the staff name.
        postMap.put("title",String.format("来自%s%s人的问题反馈-android",session.getCompanyName(),session.getStaffName()));
        if (map!=null){
            postMap.putAll(map);
        }
        RequestBody requestBody = RequestFactory.buildFormBody(postMap);
        return apiService.createRequest(time1,sign,requestBody);
    }

    /**
     * Uploads a prebuilt body through uploadRepairPic and returns the raw ResponseBody for the
     * caller to parse.
     */
    public Observable<ResponseBody> uploadBody(RequestBody body){
        return apiService.uploadRepairPic(body);
    }

    /**
     * Uploads each locally changed quality-check record and, when the server accepts it, updates
     * task time flags and score-item flags locally. It subscribes on its own: the work starts on
     * the I/O scheduler and replies are handled on the main thread. It returns nothing, and the
     * empty onError drops any failure, which leaves the local flags as they were.
     */
    public void clearChangedTaskData(String staffCode,String companyCode,boolean isFromCommit){
        // isFromCommit is passed through to the query that loads the changed records.
        localStore.queryQualityChangeData(staffCode, companyCode, isFromCommit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<QualityChangeData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<QualityChangeData> list) {
                // Each record gets its own request and the requests are not chained, so replies
                // can arrive, and update flags, in any order.
                for (int index=0;index<list.size();index++){
                    // Final so that the reply callback below can read the record it was sent for,
                    // including its plan id and task list.
                    final QualityChangeData data = list.get(index);
                    ObjectBaseData map = RequestFactory.toRequestData(data);
                    getQualityResponseTasks(map).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseData<Data,QualityResponseTaskData>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseData<Data,QualityResponseTaskData> data1) {
                                    // Only a head resultcode of "0" changes anything local; any
                                    // other code leaves the rows untouched. The head and its
                                    // resultcode must be non-null here.
                                    if (data1.getHead().resultcode.equals("0")){
                                        //更新taskTimeFlag
                                        List<QualityChangeTaskData> changeTaskDatas = data.getList();
                                        // Each task in the reply is matched by taskId against the
                                        // tasks of the record that was sent; a reply task with no
                                        // match changes at most its time flag.
                                        for (QualityResponseTaskData data2 : data1.getBody().getList()){
                                            // The null check guards only the reply flag. A reply
                                            // flag of "1" also stores that task's taskTimeFlag on
                                            // the local task.
                                            if (data2.getFlag()!=null && data2.getFlag().equals("1")) {
                                                // A fresh object with only taskTimeFlag set is
                                                // handed to the store.
                                                QualityCheckTaskData data3 = new QualityCheckTaskData();
                                                data3.setTaskTimeFlag(data2.getTaskTimeFlag());
                                                // Subscribed only to run the update, and the result
                                                // is not read. The plan id comes from the record
                                                // that was sent, not from the reply.
                                                updateCheckTask(data3, session.getStaffId(), session.getCompanyCode(), data.getData().getPlanId(), data2.getTaskId()).subscribe();
                                                for (QualityChangeTaskData temData : changeTaskDatas){
                                                    if (temData.getTaskId().equals(data2.getTaskId())){
                                                        for (QualityChangeScoreData data3s : temData.getScoreItemList()){
                                                            QualityCheckTaskScoreData qualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                                                            // Score items whose own flag is "1" get currentFlag
                                                            // "1" and have both changeFlag and commitFlag reset
                                                            // to "0"; all other items only get changeFlag "0".
                                                            // Unlike the reply flag, this flag is compared
                                                            // without a null check, so it must be set.
                                                            if (data3s.getFlag().equals("1")){
                                                                qualityCheckTaskScoreData.setCurrentFlag("1");
                                                                qualityCheckTaskScoreData.setChangeFlag("0");
                                                                qualityCheckTaskScoreData.setCommitFlag("0");
                                                            }else {
                                                                qualityCheckTaskScoreData.setChangeFlag("0");
                                                            }
                                                            updateCheckTaskScore(qualityCheckTaskScoreData,session.getStaffId(),session.getCompanyCode(),data.getData().getPlanId(),temData.getTaskId(),data3s.getScoreItemId()).subscribe();
                                                        }
                                                    }
                                                }
                                            }else {
                                                for (QualityChangeTaskData temData : changeTaskDatas){
                                                    if (temData.getTaskId().equals(data2.getTaskId())){
                                                        for (QualityChangeScoreData data3s : temData.getScoreItemList()){
                                                            QualityCheckTaskScoreData qualityCheckTaskScoreData = new QualityCheckTaskScoreData();
                                                            // The same split as above without currentFlag: items
                                                            // flagged "1" reset changeFlag and commitFlag, and
                                                            // all others reset only changeFlag.
                                                            if (data3s.getFlag().equals("1")){
                                                                qualityCheckTaskScoreData.setChangeFlag("0");
                                                                qualityCheckTaskScoreData.setCommitFlag("0");
                                                            }else {
                                                                qualityCheckTaskScoreData.setChangeFlag("0");
                                                            }
                                                            updateCheckTaskScore(qualityCheckTaskScoreData,session.getStaffId(),session.getCompanyCode(),data.getData().getPlanId(),temData.getTaskId(),data3s.getScoreItemId()).subscribe();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Keeps the staff list in the session; getMapList reads it back.
     */
    public void saveMaps(List<Map<String, String>> staffList) {
        session.setCachedStaffList(staffList);
    }

    public Observable<BaseData<ServiceControlRepairData, ListData>> getServiceRepairs(ObjectBaseData data) {
        return apiService.getPhoneRecordRepair(data);
    }

    public Observable<BaseData<ServiceControlComplaintData, ListData>> getServiceComplaints(ObjectBaseData data) {
        return apiService.getPhoneRecordComplaint(data);
    }

    /**
     * Forwards to getWhiteList; the nodes arrive as the body's list elements.
     */
    public Observable<BaseData<Data, ServiceControlWhiteNodeData>> queryWhiteNodes(ObjectBaseData data) {
        return apiService.getWhiteList(data);
    }

    public Observable<BaseData<Data, ListData>> deleteWhiteNode(ObjectBaseData data) {
        return apiService.delWhiteList(data);
    }

    /**
     * Synchronous delete by id; the boolean is the store's result.
     */
    public boolean deleteLocalWhiteNode(String id) {
        return localStore.deleteWhiteNode(id);
    }

    /**
     * Forwards to addWhiteList and returns the raw ResponseBody instead of a parsed BaseData.
     */
    public Observable<ResponseBody> submitServiceData(ObjectBaseData data) {
        return apiService.addWhiteList(data);
    }

    public Observable<BaseData<MeetingRoomType,ListData>> getMeetingRoomTypes(ObjectBaseData data) {
        return apiService.getMeetingRoomType(data);
    }

    public Observable<BaseData<Data,ScheduledMRoomData>> getScheduledRoom(ObjectBaseData data) {
        return apiService.getMeetingRoom(data);
    }

    public Observable<BaseData<ScheduledCurrentCity,ScheduledAllOffices>> getScheduledCityOffices(ObjectBaseData data) {
        return apiService.getBuildingList(data);
    }

    public Observable<BaseData<ScheduledMRoomResultData,ListData>> getScheduledRoomResults(ObjectBaseData data) {
        return apiService.bookMeetingRoom(data);
    }

    public Observable<BaseData<Data,MyScheduledListData>> getMyScheduledList(ObjectBaseData data) {
        return apiService.getResourceOrderList(data);
    }

    /**
     * Despite the list-style name, forwards to changeResourceOrderState.
     */
    public Observable<BaseData<ScheduledMRoomResultData,ListData>> getScheduledRoomList(ObjectBaseData data) {
        return apiService.changeResourceOrderState(data);
    }

    public Observable<BaseData<ScheduledDetailData, ListData>> getScheduledDetail(ObjectBaseData data) {
        return apiService.getResourceOrderDetail(data);
    }

    /**
     * Forwards to makeDealAndVisit unchanged.
     */
    public Observable<BaseData<Data, ListData>> getAssignItems(ObjectBaseData data) {
        return apiService.makeDealAndVisit(data);
    }

    /**
     * The complaint counts arrive as the data object and the complaints as list elements;
     * getComplainNumStats has the same shape but calls selectComplainByStaff.
     */
    public Observable<BaseData<ComplainNumData, ComplainList>> getComplainStats(ObjectBaseData data) {
        return apiService.listComplains(data);
    }

    public Observable<BaseData<ComplainDetailData,ListData>> getComplainDetail(ObjectBaseData data) {
        return apiService.selectComplainDetail(data);
    }

    public Observable<BaseData<ComplainNumData,ComplainList>> getComplainNumStats(ObjectBaseData data) {
        return apiService.selectComplainByStaff(data);
    }

    public Observable<BaseData<Data,ComplainConditionListData>> getComplainConditions(ObjectBaseData data) {
        return apiService.getComplainConditions(data);
    }

    public Observable<BaseData<Data,SignPointListData>> getSignPointList(ObjectBaseData data) {
        return apiService.getSignPointList(data);
    }

    /**
     * Forwards to editSignPoint; the edited point comes back as the data object.
     */
    public Observable<BaseData<SignPointData,ListData>> getSignPoints(ObjectBaseData data) {
        return apiService.editSignPoint(data);
    }

    /**
     * Forwards to the endpoint named signIn, whereas this class's own signIn method forwards to
     * login.
     */
    public Observable<BaseData<SignPointData,ListData>> getSignPointDetails(ObjectBaseData data) {
        return apiService.signIn(data);
    }

    public Observable<BaseData<SignPointCheckData,ListData>> getSignPointChecks(ObjectBaseData data) {
        return apiService.checkSign(data);
    }

    /**
     * Synchronous, unlike the Observable query that clearChangedTaskData uses; here the company
     * code comes before the staff code.
     */
    public List<QualityChangeData> getQualityChangeList(String companCode, String staffCode, boolean isDataChanged) {
        return localStore.getQualityChangeData(companCode, staffCode,isDataChanged);
    }

    /**
     * Takes no keys; the store's unsynced query alone decides which details are returned.
     */
    public Observable<List<MeterReadDetailSynInfo>> getMeterReadDetails() {
        return localStore.queryUnsyncedMeterReadDetails();
    }

    /**
     * Scoped to the session's company code and user id, as getContactsByType is.
     */
    public Observable<List<ServiceControlWhiteNodeData>> getWhiteNodesByType(int state){
        return localStore.queryWhiteNodes(state,session.getCompanyCode(),session.getUserId());
    }

    //抢单列表
    public Observable<BaseData<Data,GrabListData>> getGrabList(int switchType, String orderType){
        // The request is built from the session's staff id and company code plus the caller's
        // switchType and orderType.
        ObjectBaseData data = RequestFactory.buildGrabRequest(session.getStaffId(),session.getCompanyCode(),switchType,orderType);
        return apiService.getRepairOrdersToGrab(data);
    }

    /**
     * The menu header arrives as the data object and the first-level menus as list elements.
     */
    public Observable<BaseData<MenuData, MenuList>> getMenus(ObjectBaseData data) {
        return apiService.getAdminMenu(data);
    }

    /**
     * syncStaffData calls this once for each changed detail after an accepted upload, passing a
     * detail object with only its flags set.
     */
    public Observable<QualityRectifyDetailData> updateDetailChangeFlag(QualityRectifyDetailData data, String companyCode, String staffCode, String planId, String taskId) {
        return localStore.updateQualityRectifyDetailFlag(data,companyCode, staffCode,planId,taskId);
    }

    /**
     * changeFlag passes through as the text filter on cached quality-check tasks.
     */
    public Observable<List<QualityCheckTaskData>> loadQualityCheckTasks(String companyCode, String staffCode, String changeFlag){
        return this.localStore.queryQualityCheckTasks(companyCode,staffCode,changeFlag);
    }

    public Observable<List<MeterReadDetailInfo>> queryMeterReadDetails(String companyCode, String staffCode, String taskId, String unitId) {
        return localStore.queryMeterReadDetails(companyCode,staffCode,taskId,unitId);
    }

    public Observable<List<ServiceControlContactsListData>> saveContacts(String companyCode,String staffCode,List<ServiceControlContactsListData> datas){
        return localStore.saveContacts(companyCode,staffCode,datas);
    }

    /**
     * Saves the order's detail steps under taskId; getGdItemSteps reads steps back by order
     * number.
     */
    public Observable<Boolean> saveGdItemSteps(List<OrderDetailStepData> list, String taskId) {
        return localStore.saveOrderDetailSteps(list,taskId);
    }

    /**
     * The staff code comes before the company code here, unlike many quality methods.
     */
    public Observable<Boolean> saveMeterReadUnits(List<MeterReadUnitInfo> list, String staffCode, String companyCode) {
        return localStore.saveMeterReadUnits(list,staffCode,companyCode);
    }

    public Observable<QualityCheckTaskScoreData> saveQualityCheckTaskScores(List<QualityCheckTaskScoreData> dataList, String companyCode, String staffCode, String planId, String taskId) {
        return this.localStore.saveQualityCheckTaskScores(dataList,companyCode,staffCode,planId,taskId);
    }

    /**
     * Builds the same form as submitFeedback but with no title: userToken goes in first and the
     * caller's entries then override it. A null map sends only the token.
     */
    public Observable<CommonProblemData> submitTicket(Map<String, String> map) {
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        ArrayMap<String,String> postMap = new ArrayMap<>();
        postMap.put("userToken",session.getKf5UserToken());
        if (map!=null){
            postMap.putAll(map);
        }
        RequestBody requestBody = RequestFactory.buildFormBody(postMap);
        return apiService.updateRequest(time1,sign,requestBody);
    }

    /**
     * Uploads a prebuilt body through uploadHouseInspectionPic and returns the raw ResponseBody.
     */
    public Observable<ResponseBody> submitBody(RequestBody body) {
        return apiService.uploadHouseInspectionPic(body);
    }

    /**
     * Despite its name, stores the given time as the session's menu update time.
     */
    public void setToken(String time) {
        session.setMenuUpdateTime(time);
    }

    /**
     * Synchronous; the boolean is the store's result for deleting the cached plans of that company
     * and staff.
     */
    public boolean deleteQualityCheckPlans(String companyCode, String staffCode){
        return this.localStore.deleteQualityPlan(companyCode,staffCode);
    }

    /**
     * Removes one rectify picture addressed by task, task score and the given picture id.
     */
    public boolean deleteChangedPicture(String companyCode,String staffCode,String taskId,String taskScoreId,String slientPicId){
        return localStore.deleteRectifyPicture(companyCode,staffCode,taskId,taskScoreId,slientPicId);
    }

    /**
     * The staff code comes before the company code in this argument list.
     */
    public boolean deletePicture(String staffCode,String companyCode,String planId,String taskId,String taskScoreId,String scorePictureId){
        return this.localStore.deleteTaskPicture(staffCode,companyCode,planId,taskId,taskScoreId,scorePictureId);
    }

    public String getCompanyCode() {
        return session.getCompanyCode();
    }

    /** The session's company code, which requests carry as the user token. */
    public String getUserToken() {
        return session.getCompanyCode();
    }

    /**
     * Same signing and fixed page size of 30 as getCommonProblems, but with no status argument, so
     * a different listRequests overload is called.
     */
    public Observable<CommonProblemData> getCommonProblemsPage(final int userId){
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        return  apiService.listRequests(time1,sign,userId,30,session.getKf5UserToken());
    }

    public Observable<BaseData<MenuSecondRole, ListData>> getMenuRoles(ObjectBaseData data) {
        return apiService.getRoles(data);
    }

    /**
     * Emits the newest stored message for the company.
     */
    public Observable<JMessageData> getLastJMessage(String comCode) {
        return localStore.getLatestJMessage(comCode);
    }

    /**
     * Forwards to getUnfinishedRectifies with taskId first.
     */
    public Observable<List<QualityRectifyData>> queryRectifyTasks(final String taskId,String companyCode, String staffCode) {
        return localStore.getUnfinishedRectifies(taskId,companyCode,staffCode);
    }

    /**
     * Updates the stored state of a meter-read detail identified by task and order number.
     */
    public Observable<Boolean> updateMeterReadState(String taskId,String orderNo,String companyCode, String staffCode) {
        return localStore.updateMeterReadDetailState(taskId,orderNo,companyCode,staffCode);
    }

    /**
     * Records the reading in the local store; the returned MeterReadCommitInfo comes from the
     * store, not the server.
     */
    public Observable<MeterReadCommitInfo> submitMeterReading(String taskId, String orderNo, String metersDegrees, String companyCode, String staffCode) {
        return localStore.submitMeterReading(taskId,orderNo,metersDegrees,companyCode,staffCode);
    }

    /**
     * pageIndex is a string and passes through unchanged for the store's paging.
     */
    public Observable<List<OrderListresultData>> readGdList(String comCode, String orderNo, String companyCode, String staffCode, String taskId, String pageIndex) {
        return localStore.getGdListPage(comCode,orderNo,companyCode,staffCode,taskId, pageIndex);
    }

    /**
     * The nodes are saved under comCode with allComCodes passed beside it.
     */
    public Observable<List<ServiceControlWhiteNodeData>> saveWhiteNodes(String comCode, String allComCodes, List<ServiceControlWhiteNodeData> data){
        return localStore.saveWhiteNodes(comCode,allComCodes,data);
    }

    /**
     * Saves the sign-in results under staffCode and emits a SignInResultData.
     */
    public Observable<SignInResultData> saveSignInResults(List<SignInResultData> data, String staffCode){
        return localStore.saveUsers(data,staffCode);
    }

    public Observable<Boolean> saveMeterReadTasks(List<MeterReadTaskInfo> list,String staffCode,String companyCode){
        return localStore.saveMeterReadTasks(list,staffCode,companyCode);
    }

    /**
     * fromServer and queryString pass through as plain strings to savePropertyNotices.
     */
    public Observable<Boolean> updateNotices(List<PropertyNoticeListData> dataList, String staffCode, String companyCode, String fromServer, String queryString){
        return localStore.savePropertyNotices(dataList,staffCode,companyCode,fromServer,queryString);
    }

    /**
     * Builds the form like submitTicket. The stamp is sent as String.valueOf(time), which produces
     * the same text as the signed time1.
     */
    public Observable<CommonProblemData> submitRating(Map<String, String> map){
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        ArrayMap<String,String> postMap = new ArrayMap<>();
        postMap.put("userToken",session.getKf5UserToken());
        if (map!=null){
            postMap.putAll(map);
        }
        RequestBody requestBody = RequestFactory.buildFormBody(postMap);
        return apiService.scoreRequest(String.valueOf(time),sign,requestBody);
    }

    /**
     * True when the store counts at least one changed detail; countQualityCheckPlans returns the
     * same count as an int.
     */
    public boolean getChangedTaskDetailFlag(String companyCode,String staffCode){
        return localStore.getChangedTaskDetailCount(companyCode,staffCode) > 0;
    }

    /**
     * Uses the session's select state as the second filter and returns the store's int result.
     */
    public int deleteTaskByType(int state) {
        return localStore.deleteDeviceTasksByStatus(state,session.getSelectState());
    }

    /**
     * Returns the store's count of changed rectify details for the company and staff.
     */
    public int countRectifyTasks(String companyCode, String staffCode){
        return localStore.countQualityRectifyDetailChanges(companyCode,staffCode);
    }

    /**
     * Returns the session's staff code; no separate name value is read.
     */
    public String getUserName(){
        return session.getStaffCode();
    }

    public Observable<BaseData<Data,QualityRectifyData>> getQualityRectifyData(ObjectBaseData data){
        return apiService.getAmendmentList(data);
    }

    /**
     * Emits the store's unread message count for the company.
     */
    public Observable<Integer> getJMessageCount(String comCode) {
        return localStore.getUnreadMessageCount(comCode);
    }

    /**
     * Takes no company code, unlike saveMeterReadTaskItems below; the two call different store
     * methods.
     */
    public Observable<Boolean> cacheMeterReadTaskItems(List<MeterReadTaskItemInfo> list,String staffCode){
        return localStore.cacheMeterReadTaskItems(list,staffCode);
    }

    public Observable<Boolean> saveMeterReadTaskItems(List<MeterReadTaskItemInfo> list,String staffCode,String companyCode){
        return localStore.saveMeterReadTaskItems(list,staffCode,companyCode);
    }

    /**
     * The details are stored under unitId and taskItemNo, then staff and company codes.
     */
    public Observable<Boolean> saveMeterReadDetails(List<MeterReadDetailInfo> list, String unitId, String taskItemNo, String staffCode, String companyCode) {
        return localStore.saveMeterReadDetails(list,unitId,taskItemNo,staffCode,companyCode);
    }

    /**
     * Synchronous removal of one rectify task. syncStaffData calls it when an accepted record has
     * no details left.
     */
    public boolean clearChangedTask(String assignManId,String companycode,String taskId){
        return localStore.deleteRectifyTask(assignManId,companycode,taskId);
    }

    /** Drops every stored rectification task of the staff, before a refresh stores the server's. */
    public void deleteRectifyTasks(String staffId, String companyCode) {
        localStore.deleteQualityRectifyByStaff(staffId, companyCode);
    }

    /**
     * Returns the store's rectify picture count for the task.
     */
    public int countRectifyTasksByState(String staffCode,String companyCode,String taskId){
        return this.localStore.getRectifyPictureCount(staffCode,companyCode,taskId);
    }

    public String getStaffId(){
        return session.getStaffId();
    }

    /**
     * Forwards to updateAmendment. syncStaffData sends its uploads through this method, so any
     * change here also changes that sync.
     */
    public Observable<BaseData<QualityRectifyResponseData,ListData>> getQualityRectifyResponse(ObjectBaseData data){
        return apiService.updateAmendment(data);
    }

    /**
     * Calls clearPropertyNoticeFlags for the company and emits the store's Boolean.
     */
    public Observable<Boolean> deleteNotice(String comCode) {
        return localStore.clearPropertyNoticeFlags(comCode);
    }

    /**
     * Uploads the pictures of every locally changed rectify detail, one request per detail. On an
     * accepted reply it deletes that detail's local pictures and stores the server's picture ids
     * and urls. It subscribes on its own using the I/O scheduler and handles replies on the main
     * thread, so the synchronous store calls inside the reply handler run on the main thread.
     */
    public void clearChangedRectifies(final String companyCode, final String staffCode) {
        localStore.observeQualityRectifyChangePictures(companyCode,staffCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityRectifyChangeData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QualityRectifyChangeData> qualityRectifyChangeData) {
                        // One upload is sent per changed detail even when its picture list is
                        // empty; a record whose details hold 3 and 0 pictures sends two requests.
                        for (final QualityRectifyChangeData changeData : qualityRectifyChangeData){
                            for (final QualityRectifyChangeDetailData changeDetailData : changeData.getList()){
                                // The multipart body carries the pictures' stored urls in list
                                // order.
                                List<String> fileList = new ArrayList<>();
                                for (QualityRectifyPictureData qualityRectifyPictureData : changeDetailData.getPictureDatas()){
                                    fileList.add(qualityRectifyPictureData.getPictureUrl());
                                }
                                Map<String,String> map = new HashMap<>();
                                map.put("companyCode",companyCode);
                                // A fixed flag value is sent on every rectify upload;
                                // clearChangedPictures sends no flag entry.
                                map.put("flag","QC_FD");
                                map.put("taskId",changeData.getData().getTaskId());
                                map.put("taskScoreId",changeDetailData.getTaskScoreId());
                                RequestBody requestBody = RequestFactory.buildPictureBody(fileList,map);
                                apiService.uploadQualityCheckPic(requestBody)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Observer<ResponseBody>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            // Upload failures are only logged, and the local
                                            // pictures stay in the store.
                                            @Override
                                            public void onError(Throwable e) {
                                                AppLogger.logDebug(e.getMessage());
                                                AppLogger.logDebug("上传失败！");
                                            }

                                            @Override
                                            public void onNext(ResponseBody s) {
                                                try {
                                                    // string() reads the whole body once, and the text
                                                    // is then parsed as JSON.
                                                    String result = s.string();
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    if (jsonObject.has("head")) {
                                                        // head is read as a string and parsed again. On
                                                        // Android getString also returns a nested object's
                                                        // JSON text, so this works whether head is an object
                                                        // or an encoded string.
                                                        String head = jsonObject.getString("head");
                                                        JSONObject jsonHead = new JSONObject(head);
                                                        if (jsonHead.has("resultcode") && "0".equals(jsonHead.getString("resultcode"))) {
                                                            AppLogger.logDebug("上传成功");
                                                            //清除图片上传成功标志
                                                            if (localStore.deleteLocalRectifyPictures(staffCode, companyCode, changeData.getData().getTaskId(), changeDetailData.getTaskScoreId(), "2")){
                                                                AppLogger.logDebug("清除图片成功");
                                                                if (jsonObject.has("body")) {
                                                                    String body = jsonObject.getString("body");
                                                                    JSONObject jsonBody = new JSONObject(body);
                                                                    if (jsonBody.has("list")) {
                                                                        String array = jsonBody.getString("list");
                                                                        Gson gson = new Gson();
                                                                        Type type = new TypeToken<List<Map<String, String>>>() {
                                                                        }.getType();
                                                                        // Gson reads list as a list of string maps, one map
                                                                        // per picture the server accepted.
                                                                        List<Map<String, String>> list = gson.fromJson(array, type);
                                                                        if (!list.isEmpty()) {
                                                                            Iterator<Map<String, String>> temp = list.iterator();
                                                                            while (temp.hasNext()) {
                                                                                Map<String, String> mapp = temp.next();
                                                                                String picUrl = mapp.get("picUrl");
                                                                                String picSmallUrl = mapp.get("picSmallUrl");
                                                                                String picId = mapp.get("picId");
                                                                                AppLogger.logDebug(picId + "---picId----------");
                                                                                // Entries missing picId or picUrl are skipped;
                                                                                // picSmallUrl is stored as given, empty or not.
                                                                                if (!TextUtils.isEmpty(picId) && !TextUtils.isEmpty(picUrl)) {
                                                                                    //更新数据库
                                                                                    if (localStore.saveRectifyPicture(picUrl,picSmallUrl,picId, staffCode, companyCode, changeData.getData().getTaskId(), changeDetailData.getTaskScoreId(),"0","2")) {
                                                                                        AppLogger.logDebug("更新成功");
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }else {
                                                                AppLogger.logDebug("清除图片失败");
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the stored user by the session's company code and staff code.
     */
    public Observable<SignInResultData> getSignInResult() {
        return localStore.queryUserByCompanyAndStaff(session.getCompanyCode(),session.getStaffCode());
    }

    /**
     * Emits the store's unread notice count for the company and staff.
     */
    public Observable<Integer> getNoticeCount(String companyCode,String staffCode){
        return localStore.observeUnreadNoticeCount(companyCode,staffCode);
    }

    public Observable<List<QualityRectifyDetailData>> loadQualityRectifyDetails(String taskId,String companyCode, String staffCode){
        return localStore.observeQualityRectifyDetails(taskId,companyCode,staffCode);
    }

    /**
     * Deletes the stored order item for orderNo and returns the store's boolean, so this call
     * removes data.
     */
    public boolean isPathValid(String orderNo){
        return this.localStore.deleteGdItem(orderNo);
    }

    /**
     * Saves raw ContentValues as a phone record; syncPhoneRecords later uploads the stored
     * records.
     */
    public boolean savePhoneRecord(ContentValues values) {
        return localStore.savePhoneRecord(values);
    }

    /**
     * Uploads every stored phone record and emits one Boolean per record. The chain is returned
     * without a scheduler and does nothing until the caller subscribes.
     */
    public Observable<Boolean> syncPhoneRecords() {
        return localStore.queryPhoneRecords()
                .concatMap(new Func1<List<HashMap<String,String>>, Observable<HashMap<String,String>>>() {
                    @Override
                    public Observable<HashMap<String,String>> call(
                            List<HashMap<String,String>> hashMap) {
                        return Observable.from(hashMap);
                    }
                })
                .flatMap(new Func1<HashMap<String,String>, Observable<ObjectBaseData>>() {
                    @Override
                    public Observable<ObjectBaseData> call(HashMap<String, String> map) {
                        AppLogger.logDebug("getPhoneRecord :"+map.toString());
                        RequestBody body = RequestFactory.buildFileBody(map);
                        return apiService.uploadPhoneRecord(body);
                    }
                }).map(new Func1<ObjectBaseData, Boolean>() {
                    @Override
                    public Boolean call(ObjectBaseData o) {
                        boolean success = false;
                        // Only resultcode "0" can give true; any other code emits false and keeps
                        // the local record.
                        if ("0".equals(o.getHead().resultcode)) {
                            // The body data is read as a raw Map and must hold the record's id
                            // under "id".
                            Map map = (Map)o.getBody().getData();
                            String id = (String)map.get("id");
                            AppLogger.logDebug("getPhoneRecord form service result; %s",map.toString());
                            // The file path is looked up before the delete, because the row that
                            // holds it is removed on the next line.
                            String filePath = localStore.queryRecordFile(id);
                            AppLogger.logDebug("getFilePath " + filePath);
                            // True only if the record row is deleted and its file still exists on
                            // disk; && skips the file check when the delete fails.
                            success = localStore.deletePhoneRecord(id) && FileUtils.isFileExists(new File(filePath));
                        }
                        return success;
                    }
                });
    }

    public Observable<BaseData<Data,MeterReadTaskInfo>> getMeterReadItem(ObjectBaseData data) {
        return apiService.getMeterReadItem(data);
    }

    public Observable<BaseData<Data,MeterReadTaskItemInfo>> getMeterReadTaskItem(ObjectBaseData data) {
        return apiService.obtainMeterTaskItem(data);
    }

    /**
     * Emits the stored order detail for orderNo.
     */
    public Observable<OrderDetailresultData> readGdItemFromDb(String orderNo) {
        return localStore.observeGdItemDetail(orderNo);
    }

    public Observable<Integer> getSignCount(String companyCode, String staffId) {
        return localStore.observeUnreadCount(companyCode,staffId);
    }

    /**
     * Reads rectify logs by task, task score and company.
     */
    public Observable<List<QualityRectifyLogData>> getLogs(String taskId,String taskScoreId, String companyCode) {
        return localStore.observeQualityRectifyLogs(taskId,taskScoreId,companyCode);
    }

    /**
     * Synchronous read of the stored task time flag that syncStaffData updates after accepted
     * uploads.
     */
    public String getTaskFlag(String staffCode,String companyCode, String taskId) {
        return localStore.getQualityRectifyTaskTimeFlag(staffCode,companyCode,taskId);
    }

    /**
     * Returns a Retrofit Call instead of an Observable, so the caller runs it with execute or
     * enqueue. The email field is built from the session's phone and a fixed domain, and the phone
     * and staff name are sent with it.
     */
    public Call<CommonProblemData> requestStaffEmail() {
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        Map<String,String> postMap = new HashMap<>();
        postMap.put("email",String.format("%s@mail.example",session.getUserPhone()));
        postMap.put("phone",session.getUserPhone());
        postMap.put("name",session.getStaffName());
        RequestBody body = RequestFactory.buildFormBody(postMap);
        return apiService.createUser(time1,sign,body);
    }

    public Observable<BaseData<Data,MeterReadUnitInfo>> getMeterReadUnit(ObjectBaseData data) {
        return apiService.obtainMeterUnit(data);
    }

    public Observable<List<OrderDetailStepData>> getGdItemSteps(String orderNo) {
        return localStore.observeGdItemSteps(orderNo);
    }

    /**
     * Emits the newest stored notice for the company and staff.
     */
    public Observable<PropertyNoticeListData> getNoticeDetail(String companyCode, String staffCode) {
        return localStore.observeLatestPropertyNotice(companyCode,staffCode);
    }

    /**
     * Observable counterpart to requestStaffEmail; it sends only the email built from the phone,
     * to entryUser.
     */
    public Observable<CommonProblemData> requestEmailCommon() {
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        Map<String,String> postMap = new HashMap<>();
        postMap.put("email",String.format("%s@mail.example",session.getUserPhone()));
        RequestBody body = RequestFactory.buildFormBody(postMap);
        return apiService.entryUser(time1,sign,body);
    }

    public Observable<BaseData<Data,MeterReadDetailInfo>> getMeterReadDetail(ObjectBaseData data) {
        return apiService.obtainMeterDetail(data);
    }

    public Observable<List<SignInResultData>> getSignInRecords(String userPhone) {
        return localStore.queryUsersByPhone(userPhone);
    }

    /**
     * Updates the stored state of the order in the company's list.
     */
    public Observable<Boolean> updateGdListState(String comCode, String orderNo) {
        return localStore.updateGdListState(comCode,orderNo);
    }

    /**
     * Uploads each locally changed rectify record for the task through getQualityRectifyResponse
     * and, on an accepted reply, stores the new time flag, resets each detail's flags, or removes
     * the task when it has no details. It subscribes on its own on the I/O scheduler and handles
     * replies on the main thread. Errors go to empty onError methods and leave the local rows
     * unchanged.
     */
    public void syncStaffData(String comCode, String staffCode, String taskId) {
        localStore.observeQualityRectifyChangeData(comCode,staffCode,taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<QualityRectifyChangeData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<QualityRectifyChangeData> list) {
                // One request per record; replies are handled independently and in arrival order.
                for (int index=0;index<list.size();index++){
                    // Final so the reply callback can compare and update the record it was sent
                    // for.
                    final QualityRectifyChangeData data = list.get(index);
                    ObjectBaseData map = RequestFactory.toRequestData(data);
                    getQualityRectifyResponse(map).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseData<QualityRectifyResponseData,ListData>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseData<QualityRectifyResponseData,ListData> dataQualityResponseTaskDataBaseData) {
                                    // Only a head resultcode of "0" leads to local changes; the
                                    // head and its resultcode must be non-null.
                                    if (dataQualityResponseTaskDataBaseData.getHead().resultcode.equals("0")){
                                        //更新taskTimeFlag
                                        List<QualityRectifyChangeDetailData> changeDetailDatas = data.getList();
                                        // The reply's data object must be non-null, since it is
                                        // dereferenced for this log line and in every branch
                                        // below.
                                        AppLogger.logDebug("dataQualityResponseTaskDataBaseData.getBody().getData()----->"+dataQualityResponseTaskDataBaseData.getBody().getData().toString());
                                        // Reply flag "1": the new task time flag is stored, then,
                                        // when the reply is for this record's task, the task is
                                        // dropped if it has no details, or else each detail's
                                        // flags are reset.
                                        if (dataQualityResponseTaskDataBaseData.getBody().getData().getFlag().equals("1")){
                                            QualityRectifyData qualityCheckTaskData = new QualityRectifyData();
                                            qualityCheckTaskData.setTaskTimeFlag(dataQualityResponseTaskDataBaseData.getBody().getData().getTaskTimeFlag());
                                            // Subscribed only to run the update; it is keyed by
                                            // the reply's task id.
                                            updateTaskTimestamp(qualityCheckTaskData, session.getStaffId(), session.getCompanyCode(), dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId()).subscribe();
                                            AppLogger.logDebug("data.getData().getTaskId()---->"+data.getData().getTaskId()+"---dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId()--->"+dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId()+","+(data.getData().getTaskId().equals(dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId())));
                                            // When the reply's task id differs from the one sent,
                                            // only the time flag above is stored.
                                            if (data.getData().getTaskId().equals(dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId())){
                                                // A null or empty detail list removes the whole task
                                                // locally through clearChangedTask.
                                                if (data.getList()==null||data.getList().size()==0){
                                                    clearChangedTask(session.getStaffId(),session.getCompanyCode(),dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId());
                                                }else {
                                                    for (QualityRectifyChangeDetailData data3s : changeDetailDatas){
                                                        QualityRectifyDetailData qualityCheckTaskScoreData = new QualityRectifyDetailData();
                                                        // When the record's own flag is "1" or "2",
                                                        // currentFlag is set to "2" and changeFlag and
                                                        // commitFlag are reset to "0"; any other flag resets
                                                        // only changeFlag. The test uses the record's flag,
                                                        // so every detail in it gets the same treatment.
                                                        if ("1".equals(data.getData().getFlag())||"2".equals(data.getData().getFlag())){
                                                            qualityCheckTaskScoreData.setCurrentFlag("2");
                                                            qualityCheckTaskScoreData.setChangeFlag("0");
                                                            qualityCheckTaskScoreData.setCommitFlag("0");
                                                        }else {
                                                            qualityCheckTaskScoreData.setChangeFlag("0");
                                                        }
                                                        updateDetailChangeFlag(qualityCheckTaskScoreData,session.getStaffId(),session.getCompanyCode(),data.getData().getTaskId(),data3s.getTaskScoreId()).subscribe();
                                                    }
                                                }
                                            }
                                        }else {
                                            if (data.getList().isEmpty()){
                                                clearChangedTask(session.getStaffId(),session.getCompanyCode(),dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId());
                                            }else {
                                                for (QualityRectifyChangeDetailData data3s : changeDetailDatas){
                                                    QualityRectifyDetailData qualityCheckTaskScoreData = new QualityRectifyDetailData();
                                                    // The same split as above without currentFlag.
                                                    if ("1".equals(data.getData().getFlag())||"2".equals(data.getData().getFlag())){
                                                        qualityCheckTaskScoreData.setChangeFlag("0");
                                                        qualityCheckTaskScoreData.setCommitFlag("0");
                                                    }else {
                                                        qualityCheckTaskScoreData.setChangeFlag("0");
                                                    }
                                                    updateDetailChangeFlag(qualityCheckTaskScoreData,session.getStaffId(),session.getCompanyCode(),data.getData().getTaskId(),data3s.getTaskScoreId()).subscribe();
                                                }
                                            }
                                        }

                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Signed like the other CommonProblemData calls; the three string arguments are fixed values.
     */
    public Observable<CommonProblemData> getCommonProblemsDefault() {
        long time = System.currentTimeMillis()/1000;
        String time1 = time+"";
        final String sign = Md5Utils.md5(time1);
        return apiService.listForumPosts(time1,sign,"116114","1","30");
    }

    public Observable<BaseData<MeterReadCommitInfo, ListData>> getMeterReadCommit(ObjectBaseData data) {
        return apiService.commitMeterRecord(data);
    }

    /**
     * Returns the late meter-read items stored for the staff code.
     */
    public Observable<List<MeterReadTaskItemInfo>> getLateMeterReadItems(String staffCode) {
        return localStore.getLateMeterReadItems(staffCode);
    }

    public Observable<Boolean> updateGdRepairState(String orderNo, String state) {
        return localStore.updateGdItemState(orderNo,state);
    }

    /**
     * Emits the stored messages for comCode, filtered by allComCodes and goWhere.
     */
    public Observable<List<JMessageData>> getJMessages(String comCode, String allComCodes, String goWhere) {
        return localStore.observeJMessages(comCode,allComCodes,goWhere);
    }

    public Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> getPropertyNotice(ObjectBaseData data) {
        return apiService.getAnnouncements(data);
    }

    public Observable<List<MeterReadUnitInfo>> getMeterReadUnits(String staffCode, String companyCode) {
        return localStore.loadMeterReadUnits(staffCode,companyCode);
    }

    public Observable<List<PropertyNoticeListData>> queryNotices(String staffCode, String companyCode, String fromServer) {
        return localStore.observePropertyNotices(staffCode,companyCode,fromServer);
    }

    public void setCompanyCode(String companyCode) {
        session.setCompanyCode(companyCode);
    }

    /**
     * Returns whether the store still holds a waiting device task for the session's company and
     * staff.
     */
    public boolean isTaskCleared() {
        return localStore.hasDeviceWaitTask(session.getCompanyCode(),session.getStaffId());
    }

    /**
     * Built from the session's staff id and company code; the reply lists string maps.
     */
    public Observable<BaseData<Data,Map<String, String>>> getCurrentStatus() {
        ObjectBaseData data = RequestFactory.buildUserRequest(session.getStaffId(),session.getCompanyCode());
        return apiService.getInspectionTypes(data);
    }

    public Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> getPropertyNoticeList(ObjectBaseData data) {
        return apiService.getAnnouncement(data);
    }

    public Observable<List<MeterReadTaskInfo>> loadMeterReadTasks(String comCode, String customerNo) {
        return localStore.loadMeterReadTasks(comCode,customerNo);
    }

    public void setStaffCode(String staffCode) {
        session.setStaffCode(staffCode);
    }

    /**
     * Synchronous delete of the list items for the company, staff and order.
     */
    public boolean clearGdList(String comCode, String staffCode, String orderNo) {
        return localStore.deleteGdListItems(comCode,staffCode,orderNo);
    }

    /**
     * Returns the store's count of changed quality details for the task.
     */
    public int countPassItems(String staffCode, String companyCode, String taskId){
        return localStore.countChangedQualityDetails(staffCode,companyCode,taskId);
    }

    /**
     * Reads back the staff list that saveMaps stored in the session.
     */
    public List<Map<String, String>> getMapList() {
        return session.getCachedStaffList();
    }

    public Observable<BaseData<OrderCountData, ListData>> getOrderCount(ObjectBaseData data) {
        return apiService.obtainOrderCount(data);
    }

    public Observable<List<MeterReadTaskItemInfo>> loadMeterReadTaskItems(String staffCode,String comCode) {
        return localStore.loadMeterReadTaskItems(staffCode,comCode);
    }

    public void setStaffId(String staffId) {
        session.setStaffId(staffId);
    }

    /**
     * Returns the store's count of changed task pictures, with planId first.
     */
    public int countFailItems(String planId,String comCode,String allComCodes){
        return localStore.getChangedTaskPictureCount(planId,comCode,allComCodes);
    }

    public String getSelectState() {
        return session.getSelectState();
    }

    /** Stores the inspection task types chosen in the filter. */
    public void setPhoneConfig(String selectState) {
        session.setSelectState(selectState);
    }

    public Observable<BaseData<Data,OrderListresultData>> getOrderList(ObjectBaseData data){
        return apiService.obtainRepairOrders(data);
    }

    /**
     * Uploads the pictures of every changed quality-check score item, one request per item. On an
     * accepted reply it replaces that item's local pictures with the server's ids and urls. It
     * subscribes on its own on the I/O scheduler, handles replies on the main thread, and only
     * logs failures.
     */
    public void clearChangedPictures(final String companyCode, final String staffCode) {
        localStore.loadQualityChangeTasks(companyCode,staffCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<Map<String,List<QualityChangeTaskData>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Map<String, List<QualityChangeTaskData>> listMap) {
                // The store groups the change tasks under string keys; every key is passed with
                // the task's own id when pictures are deleted or saved.
                for (Map.Entry<String, List<QualityChangeTaskData>> entry : listMap.entrySet()){
                    // Final so the reply handler can use this key together with the task's own id.
                    final String taskId = entry.getKey();
                    List<QualityChangeTaskData> qualityChangeTaskData1 = entry.getValue();
                    for (final QualityChangeTaskData qualityChangeTaskData : qualityChangeTaskData1){
                        // One upload per score item, even when it has no pictures.
                        for (final QualityChangeScoreData qualityChangeScoreItemData : qualityChangeTaskData.getScoreItemList()){
                            List<String> fileList = new ArrayList<>();
                            for (QualityChangePictureData qualityCheckScorePictureData : qualityChangeScoreItemData.getPictureList()){
                                fileList.add(qualityCheckScorePictureData.getPictureUrl());
                            }
                            // Unlike clearChangedRectifies, this body carries no flag entry, and
                            // taskId here is the task's own id, not the map key.
                            Map<String,String> map = new HashMap<>();
                            map.put("companyCode",companyCode);
                            map.put("taskId",qualityChangeTaskData.getTaskId());
                            map.put("taskScoreId",qualityChangeScoreItemData.getTaskScoreId());
                            RequestBody requestBody = RequestFactory.buildPictureBody(fileList,map);
                            apiService.uploadQualityCheckPic(requestBody)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<ResponseBody>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            AppLogger.logDebug(e.getMessage());
                                            AppLogger.logDebug("上传失败！");
                                        }

                                        @Override
                                        public void onNext(ResponseBody s) {
                                            try {
                                                String result = s.string();
                                                JSONObject jsonObject = new JSONObject(result);
                                                if (jsonObject.has("head")) {
                                                    String head = jsonObject.getString("head");
                                                    JSONObject jsonHead = new JSONObject(head);
                                                    if (jsonHead.has("resultcode") && "0".equals(jsonHead.getString("resultcode"))) {
                                                        AppLogger.logDebug("上传成功");
                                                        //清除图片上传成功标志
                                                        if (localStore.removeLocalTaskPictures(staffCode, companyCode, taskId, qualityChangeTaskData.getTaskId(), qualityChangeScoreItemData.getScoreItemId())){
                                                            AppLogger.logDebug("清除图片成功");
                                                            if (jsonObject.has("body")) {
                                                                String body = jsonObject.getString("body");
                                                                JSONObject jsonBody = new JSONObject(body);
                                                                if (jsonBody.has("list")) {
                                                                    String array = jsonBody.getString("list");
                                                                    Gson gson = new Gson();
                                                                    Type type = new TypeToken<List<Map<String, String>>>() {
                                                                    }.getType();
                                                                    List<Map<String, String>> list = gson.fromJson(array, type);
                                                                    if (!list.isEmpty()) {
                                                                        Iterator<Map<String, String>> temp = list.iterator();
                                                                        while (temp.hasNext()) {
                                                                            Map<String, String> mapp = temp.next();
                                                                            String picUrl = mapp.get("picUrl");
                                                                            String picSmallUrl = mapp.get("picSmallUrl");
                                                                            String picId = mapp.get("picId");
                                                                            AppLogger.logDebug(picId + "---picId----------");
                                                                            if (!TextUtils.isEmpty(picId) && !TextUtils.isEmpty(picUrl)) {
                                                                                //更新数据库
                                                                                if (localStore.saveCheckPicture(picUrl,picSmallUrl,picId, staffCode, companyCode, taskId, qualityChangeTaskData.getTaskId(), qualityChangeScoreItemData.getScoreItemId(),"0","1")) {
                                                                                    AppLogger.logDebug("更新成功");
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }else {
                                                            AppLogger.logDebug("清除图片失败");
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        });

    }

    /**
     * Deletes the device wait task for planId and returns the store's boolean.
     */
    public boolean isFileSaved(String planId) {
        return localStore.deleteDeviceWaitTask(planId);
    }

    /**
     * Synchronous form of the grouped change-task map that clearChangedPictures loads as an
     * Observable.
     */
    public Map<String, List<QualityChangeTaskData>> getChangedTaskList(String comCode, String comCode2) {
        return localStore.getQualityChangePictureMap(comCode,comCode2);
    }

    /**
     * Synchronous Call counterpart to getTokenByCodeAlt; both build the same request from the
     * session's company code and code, but call different endpoints.
     */
    public Call<BaseData<Data,HashMap<String, String>>> getTokenByCode(String code) {
        ObjectBaseData data = RequestFactory.buildTaskRequest(session.getCompanyCode(),code);
        return apiService.getHouseInfoByTelCall(data);
    }

    public Observable<BaseData<OrderDetailresultData,OrderDetailStepData>> getOrderDetail(ObjectBaseData data){
        return apiService.getOrderDetail(data);
    }

    /**
     * Emits the stored device task for the staff, company and change flag.
     */
    public Observable<InspectionTaskData> getInspectionTask(String staffCode, String companyCode, String changeFlag) {
        return localStore.loadDeviceTask(staffCode,companyCode,changeFlag);
    }

    /**
     * Returns the same store count that getChangedTaskDetailFlag compares against zero.
     */
    public int countQualityCheckPlans(String companyCode, String staffCode) {
        return localStore.getChangedTaskDetailCount(companyCode,staffCode);
    }

    /**
     * Forwards to transferRepairOrder; only the reply's head is returned.
     */
    public Observable<BaseDataHead>  getMenuSecondRoles(ObjectBaseData data){
        return apiService.transferRepairOrder(data);
    }

    public Observable<BaseData<Data,HashMap<String, String>> > getTokenByCodeAlt(String code){
        ObjectBaseData data = RequestFactory.buildTaskRequest(session.getCompanyCode(),code);
        return apiService.getHouseInfoByTel(data);
    }

    /**
     * Passes the three strings to updateLocation as they are; no body is built.
     */
    public Observable<ResponseBody> submitComplain(String comCode, String staffId, String code) {
        return apiService.updateLocation(comCode,staffId,code);
    }

    /**
     * Returns the store's count of changed pictures for the company and staff.
     */
    public int countQualityCheckPlanItems(String comCode, String staffId) {
        return localStore.countChangedPictures(comCode,staffId);
    }

    public Observable<BaseData<AssignResultData,ListData>> getAssignResults(ObjectBaseData data) {
        return apiService.assignRepairOrder(data);
    }

    /**
     * Sends a file body holding the session's company code and staff id and the given path under
     * "file"; RequestFactory.buildFileBody turns the map into the request.
     */
    public Observable<BaseData<Data,HashMap<String,String>>> uploadFile(String path) {
        HashMap<String,String> map = new HashMap<>(3);
        map.put("companyCode",session.getCompanyCode());
        map.put("staffId",session.getStaffId());
        map.put("file",path);
        RequestBody body = RequestFactory.buildFileBody(map);
        return apiService.uploadStaffHeadPic(body);
    }

    /**
     * Inserts an address history row for the staff, batch and house and returns the store's
     * boolean.
     */
    public boolean checkAccess(String staffCode, String houseInspectBatchId, String houseId) {
        return localStore.insertAddressHistory(staffCode,houseInspectBatchId,houseId);
    }

    public Observable<BaseData<OrderStateData,ListData>>getOrderState(ObjectBaseData data){
        return apiService.obtainOrderState(data);
    }

    /**
     * Loads the stored pictures of one sub-task detail.
     */
    public Observable<List<InspectionSubTaskPicData>> loadPics(String taskId, String detailId) {
        return localStore.loadDevicePics(taskId,detailId);
    }

    /**
     * Checks for a white node under the staff code together with the session's company code and
     * user id.
     */
    public boolean isWhiteNodeExist(String staffCode) {
        return localStore.hasWhiteNode(staffCode,session.getCompanyCode(),session.getUserId());
    }

    public Observable<BaseData<ObjetData,ListData>> getObjetData(ObjectBaseData data) {
        return apiService.obtainObjetData(data);
    }

    /**
     * Built from the session's staff id, staff name and company code plus the given staff code,
     * then sent to grabRepairOrder; the raw ObjectBaseData reply is returned.
     */
    public Observable<ObjectBaseData> getStaffInfo(String staffCode){
        ObjectBaseData data = RequestFactory.buildStaffRequest(session.getStaffId(),session.getStaffName(),session.getCompanyCode(),staffCode);
        return apiService.grabRepairOrder(data);
    }

    /**
     * Loads the stored standard items of one sub-task detail.
     */
    public Observable<List<InspectionSubTaskStandardData>> loadStandards(String taskId, String detailId) {
        return localStore.loadDeviceStandardItems(taskId,detailId);
    }

    /**
     * Returns the store's device task number for the child task id.
     */
    public String getFormValue(String inspectChildTaskUuid) {
        return localStore.queryDeviceTaskNumber(inspectChildTaskUuid);
    }

    public  Observable<BaseData<GdCollectionFeeData,ListData>> getCostData(ObjectBaseData data){
        return apiService.getOrderCollectionFeeItem(data);
    }

    /**
     * Emits the waiting inspection tasks of the company and staff.
     */
    public Observable<List<InspectionTaskData>> getInspectionTasks(String companyCode, String staffId) {
        return localStore.loadWaitTasks(companyCode,staffId);
    }

    /**
     * Forwards to commitAmendment; only the reply's head is returned.
     */
    public Observable<BaseDataHead> getBaseDataHead(ObjectBaseData data) {
        return apiService.commitAmendment(data);
    }

    /**
     * Uploads pending inspection pictures while building the chain. The store emits a map from
     * task id to a list of maps, each from detail id to picture list. For each detail one upload
     * is sent; an accepted reply deletes the pending record and writes the server's picture ids
     * and urls onto the sub-task.
     */
    public Observable<HashMap<String, List<String>>> getChangedTaskMap(final String companyCode, String staffCode) {
        return localStore.queryInspectionPictureMap(companyCode,staffCode)
                .flatMap(new Func1<HashMap<String,List<HashMap<String,List<String>>>>, Observable<HashMap<String,List<String>>>>() {
                    @Override
                    public Observable<HashMap<String, List<String>>> call(HashMap<String, List<HashMap<String, List<String>>>> listHashMap) {
                        for (Map.Entry<String, List<HashMap<String, List<String>>>> entry : listHashMap.entrySet()){
                            String taskId = entry.getKey();
                            List<HashMap<String, List<String>>> listList = entry.getValue();
                            Iterator<HashMap<String, List<String>>> iterator = listList.iterator();
                            while (iterator.hasNext()){
                                HashMap<String, List<String>> itemMap = iterator.next();
                                for (Map.Entry<String,List<String>> entry1 : itemMap.entrySet()){
                                    final String detailId = entry1.getKey();
                                    List<String> itemIdList = entry1.getValue();
                                    // An empty picture list has nothing to upload, so the pending
                                    // record for that detail is deleted and the loop leaves this
                                    // detail map.
                                    if (itemIdList.isEmpty()){
                                        localStore.deleteDeviceWaitPicTask(detailId);
                                        break;
                                    }
                                    Map<String,String> map = new HashMap<>();
                                    map.put("companyCode",companyCode);
                                    map.put("taskId",taskId);
                                    map.put("subTaskId",detailId);
                                    RequestBody requestBody = RequestFactory.buildPictureBody(itemIdList,map);
                                    // Subscribed directly with no scheduler, so the upload and its
                                    // callbacks run on whatever thread the endpoint's Observable
                                    // uses.
                                    apiService.uploadPatrolPic(requestBody).subscribe(new Observer<ResponseBody>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            AppLogger.logDebug(e.getMessage());
                                            AppLogger.logDebug("上传失败！");
                                        }

                                        @Override
                                        public void onNext(ResponseBody s) {
                                            try {
                                                String result = s.string();
                                                JSONObject jsonObject = new JSONObject(result);
                                                if (jsonObject.has("head")) {
                                                    String head = jsonObject.getString("head");
                                                    JSONObject jsonHead = new JSONObject(head);
                                                    if (jsonHead.has("resultcode") && "0".equals(jsonHead.getString("resultcode"))) {
                                                        AppLogger.logDebug("上传成功");

                                                        // Unlike the quality uploads, the pending record is
                                                        // deleted before the server list is read, and a
                                                        // failed delete does not stop the pictures from
                                                        // being saved.
                                                        if (localStore.deleteDeviceWaitPicTask(detailId)){
                                                            AppLogger.logDebug("清除任务成功");
                                                        }else {
                                                            AppLogger.logDebug("清除任务失败");
                                                        }

                                                        if (jsonObject.has("body")) {
                                                            String body = jsonObject.getString("body");
                                                            JSONObject jsonBody = new JSONObject(body);
                                                            if (jsonBody.has("list")) {
                                                                String array = jsonBody.getString("list");
                                                                Gson gson = new Gson();
                                                                Type type = new TypeToken<List<Map<String, String>>>() {
                                                                }.getType();
                                                                List<Map<String, String>> list = gson.fromJson(array, type);
                                                                if (!list.isEmpty()) {
                                                                    Iterator<Map<String, String>> temp = list.iterator();
                                                                    while (temp.hasNext()) {
                                                                        Map<String, String> mapp = temp.next();
                                                                        String picUrl = mapp.get("picUrl");
                                                                        String picId = mapp.get("picId");
                                                                        String picName = mapp.get("picName");
                                                                        AppLogger.logDebug(picName + "----------");
                                                                        // Each entry needs a detail id, picId and picUrl;
                                                                        // picName is stored with them.
                                                                        if (!TextUtils.isEmpty(detailId) && !TextUtils.isEmpty(picId) && !TextUtils.isEmpty(picUrl)) {
                                                                            //更新数据库
                                                                            if (localStore.updateSubTaskPicture(detailId,picUrl,picId,picName)) {
                                                                                AppLogger.logDebug("更新成功");
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * Writes the same session value as setPhoneConfig.
     */
    public void setSelectState(String selectState) {
        session.setSelectState(selectState);
    }

    public Observable<BaseData<BatchInfoData,ListData>> getBatchInfo(ObjectBaseData data){
        return apiService.getBatchBuildingList(data);
    }

    /**
     * Updates the time flag for the house and staff code and returns the store's boolean.
     */
    public boolean isValid(String houseId, String staffCode) {
        return localStore.updateTimeFlag(houseId,staffCode);
    }

    public Observable<BaseData<HouseCacheData,ListData>> getHouseCache(ObjectBaseData data){
        return apiService.getHouseInspectionCache(data);
    }

    /**
     * Checks the store for a location role on the batch and house.
     */
    public boolean isValidPair(String houseInspectBatchId, String houseId) {
        return localStore.hasLocationRole(houseInspectBatchId,houseId);
    }

    /**
     * Deletes the address history of the batch and house; the boxed Boolean carries the store's
     * result.
     */
    public Boolean getBooleanCheck(String houseInspectBatchId, String houseId) {
        return localStore.deleteAddressHistory(houseInspectBatchId,houseId);
    }

    public Observable<BaseData<Data,HouseInspectInfo>>getHouseInspectInfo(ObjectBaseData data){
        return apiService.getRoomList(data);
    }

    public Observable<BaseData<RoomInfoData,ListData>> getRoomInfo(ObjectBaseData data){
        return apiService.getProblemList(data);
    }

    /**
     * The house id comes before the batch id here, the reverse of the other address history
     * methods.
     */
    public Observable<List<String>> getInspectionFeed(String houseId, String houseInspectBatchId){
        return localStore.queryAddressHistory(houseId,houseInspectBatchId);
    }

    //问题项详情
    public Observable<BaseData<Data,CheckProblem>> getCheckProblemData(ObjectBaseData data){
        // Forwards to getProblemDetail; the problem arrives as the list element type.
        return apiService.getProblemDetail(data);
    }

    /**
     * Updates the check-in state for the batch and room and returns the store's boolean.
     */
    public boolean isCheckPassed(String batchId, String roomId) {
        return localStore.updateCheckIn(batchId,roomId);
    }
}
