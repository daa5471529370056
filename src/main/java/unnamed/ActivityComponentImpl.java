/*
 * Builds and holds the dependency graph that fills the injected fields of the app's activities,
 * fragments and dialogs, and exposes one inject method per screen type. The private constructor
 * runs four init methods in a fixed order. The first wraps objects taken from the AppComponent
 * (preferences, ApiService, LocalDataDao, Cache, PropertyApi) as providers, and the later ones
 * build presenter providers and screen injectors on top of them, so every field must be assigned
 * before a later line passes it on. After construction the fields are only read, by the inject
 * methods, each of which hands its target to the matching stored MembersInjector. Instances come
 * only from the nested Builder, whose build step requires both an AppComponent and an
 * ActivityModule.
 */
package unnamed;

import com.belnevio.propertycommunity.ui.addressbook.AddressBookDetailActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentDetailActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentDetailFragment;
import com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentListFragment;
import com.belnevio.propertycommunity.ui.addressbook.AddressListActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressListFragment;
import com.belnevio.propertycommunity.ui.addressbook.AddressSearchActivity;
import com.belnevio.propertycommunity.ui.addressbook.AddressSearchResultFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlBaseDetailFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlCostInfoFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlHistoricalCallFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlSettingFragment;
import com.belnevio.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeFragment;
import com.belnevio.propertycommunity.ui.complain.ComplainCheckListFragment;
import com.belnevio.propertycommunity.ui.complain.ComplainConditionSelectFragment;
import com.belnevio.propertycommunity.ui.complain.ComplainDealActivity;
import com.belnevio.propertycommunity.ui.complain.ComplainDealListFragment;
import com.belnevio.propertycommunity.ui.complain.ComplainDetailActivity;
import com.belnevio.propertycommunity.ui.devices.InspectionBaiduFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionDetailFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionDevicesListFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionTaskFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionTaskListFragment;
import com.belnevio.propertycommunity.ui.devices.InspectionTaskSelectFragmentDialog;
import com.belnevio.propertycommunity.ui.gd.GdAllocListViewActivity;
import com.belnevio.propertycommunity.ui.gd.GdCommunitySelectFragment;
import com.belnevio.propertycommunity.ui.gd.GdDetailActivity;
import com.belnevio.propertycommunity.ui.gd.GdListFragment;
import com.belnevio.propertycommunity.ui.gd.GdListViewFragment;
import com.belnevio.propertycommunity.ui.grabrepair.GrabDetailFragment;
import com.belnevio.propertycommunity.ui.grabrepair.GrabListFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterDetailFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterFeedBackFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketDetailFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketDetailRatingFragment;
import com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketListFragment;
import com.belnevio.propertycommunity.ui.house.HouseInspectActivity;
import com.belnevio.propertycommunity.ui.house.HouseRoomActivity;
import com.belnevio.propertycommunity.ui.house.RoomInfoFragment;
import com.belnevio.propertycommunity.ui.house.RoomProblemDetailActivity;
import com.belnevio.propertycommunity.ui.house.RoomProblemListActivity;
import com.belnevio.propertycommunity.ui.house.RoomProblemOperActivity;
import com.belnevio.propertycommunity.ui.main.CompnayDialogFragment;
import com.belnevio.propertycommunity.ui.main.MainActivity;
import com.belnevio.propertycommunity.ui.meetingroom.MeetingRoomUseListActivity;
import com.belnevio.propertycommunity.ui.meetingroom.MyAuditListFragment;
import com.belnevio.propertycommunity.ui.meetingroom.MyScheduledListActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledAllOfficeActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledDetailActivity;
import com.belnevio.propertycommunity.ui.meetingroom.ScheduledMRoomListFragment;
import com.belnevio.propertycommunity.ui.meetingroom.SchedulesMRoomDetailActivity;
import com.belnevio.propertycommunity.ui.message.JMessageActivity;
import com.belnevio.propertycommunity.ui.message.MessageCenterActivity;
import com.belnevio.propertycommunity.ui.message.PropertyNoticeActivity;
import com.belnevio.propertycommunity.ui.meter.MeterReadItemActivity;
import com.belnevio.propertycommunity.ui.meter.MeterReadItemListFragment;
import com.belnevio.propertycommunity.ui.meter.MeterReadTaskActivity;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckPlanFragment;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailFragment;
import com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskFragment;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;
import com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyFragment;
import com.belnevio.propertycommunity.ui.repair.InitiateRepairActivity;
import com.belnevio.propertycommunity.ui.repair.InputRepairContentFragment;
import com.belnevio.propertycommunity.ui.repair.InputRepairListFragment;
import com.belnevio.propertycommunity.ui.repair.RepairTypeActivity;
import com.belnevio.propertycommunity.ui.report.MyReportDepartmentListFragment;
import com.belnevio.propertycommunity.ui.report.MyReportFragment;
import com.belnevio.propertycommunity.ui.report.MyReportListFragment;
import com.belnevio.propertycommunity.ui.report.MyReportTypeListFragment;
import com.belnevio.propertycommunity.ui.report.ReportWaitingDetailFragment;
import com.belnevio.propertycommunity.ui.report.ReportWaitingListFragment;
import com.belnevio.propertycommunity.ui.setting.FeedbackActivity;
import com.belnevio.propertycommunity.ui.setting.SettingsActivity;
import com.belnevio.propertycommunity.ui.signin.LoginActivity;
import com.belnevio.propertycommunity.ui.signpoint.SignPointActivity;
import com.belnevio.propertycommunity.ui.signpoint.SignPointAddFragment;
import com.belnevio.propertycommunity.ui.signpoint.SignPointListFragment;
import com.belnevio.propertycommunity.ui.splash.SplashScreen;
import com.belnevio.propertycommunity.utils.chooser.GalleryActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

// Dagger component that wires presenters and application-level dependencies into activities and fragments.
public final class ActivityComponentImpl implements InjectComponent {

  /**
   * Supplies the LoginPresenter, built from loginPresenterInjector and the ApiService provider.
   * Both the LoginActivity injector and the SplashScreen injector read this same provider.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Yields the PropertyPreferences returned by the AppComponent, not the component itself. Nearly
   * every presenter injector and screen injector in this class takes it.
   */
  private Provider<PropertyPreferences> applicationComponent;

  /**
   * Fills HomePresenter members from the preferences provider. It must exist before
   * mainPresenterProvider is created, because that factory receives it.
   */
  private MembersInjector<HomePresenter> mainPresenterInjector;

  /**
   * Holds the ApiService provider. Nearly every presenter factory takes it as its
   * repository argument.
   */
  private Provider<ApiService> contextProvider;

  /**
   * Supplies the HomePresenter. The MainActivity injector and the CompnayDialogFragment injector
   * both draw from this one provider.
   */
  private Provider<HomePresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<LoginPresenter> loginPresenterInjector;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private MembersInjector<CompnayDialogFragment> compnayDialogFragmentInjector;

  /**
   * Yields the LocalDataDao from the AppComponent. The quality, rectify and detail presenter
   * injectors take it, and so do the presenter factories that receive a no-op injector.
   */
  private Provider<LocalDataDao> sessionProvider;

  private MembersInjector<QualityCheckPlanPresenter> qualityCheckPlanPresenterInjector;

  private Provider<QualityCheckPlanPresenter> qualityCheckPlanPresenterProvider;

  /**
   * Yields the AppComponent's Cache. Its only reader here is the EventBusProvider factory.
   */
  private Provider<Cache> retrofitProvider;

  /**
   * Supplies an EventBusProvider built from the Cache provider. Many fragment and activity
   * injectors take it alongside their presenter provider.
   */
  private Provider<EventBusProvider> apiServiceProvider;

  private MembersInjector<QualityCheckPlanFragment> qualityCheckPlanFragmentInjector;

  private MembersInjector<QualityCheckTaskPresenter> qualityCheckTaskPresenterInjector;

  private Provider<QualityCheckTaskPresenter> qualityCheckTaskPresenterProvider;

  private MembersInjector<QualityCheckTaskFragment> qualityCheckTaskFragmentInjector;

  /**
   * Yields the PropertyApi that the AppComponent returns from getAppService. Several presenter
   * injectors take it, and so does the RepairSubmitPresenter factory.
   */
  private Provider<PropertyApi> taskRepositoryProvider;

  private MembersInjector<QualityCheckTaskDetailPresenter> qualityCheckTaskDetailPresenterInjector;

  private Provider<QualityCheckTaskDetailPresenter> qualityCheckTaskDetailPresenterProvider;

  private MembersInjector<QualityCheckTaskDetailFragment> qualityCheckTaskDetailFragmentInjector;

  /**
   * The members injector for QualityRectifyPresenter2, which feeds the QualityRectifyFragment
   * chain. The un-suffixed QualityRectifyPresenter fields below serve the detail fragment instead.
   */
  private MembersInjector<QualityRectifyPresenter2> qualityRectifyPresenterInjector;

  private Provider<QualityRectifyPresenter2> qualityRectifyPresenterProvider;

  private MembersInjector<QualityRectifyFragment> qualityRectifyFragmentInjector;

  private MembersInjector<QualityRectifyPresenter> qualityRectifyDetailPresenterInjector;

  private Provider<QualityRectifyPresenter> qualityRectifyDetailPresenterProvider;

  private MembersInjector<QualityRectifyDetailFragment> qualityRectifyDetailFragmentInjector;

  private MembersInjector<ReportWaitingListPresenter> reportWaitingListPresenterInjector;

  private Provider<ReportWaitingListPresenter> reportWaitingListPresenterProvider;

  private MembersInjector<ReportWaitingListFragment> reportWaitingListFragmentInjector;

  private MembersInjector<AddressBookListPresenter> addressListPresenterInjector;

  /**
   * Supplies the AddressBookListPresenter. It is used by AddressListFragment and is also reused
   * for AddressBookDetailActivity.
   */
  private Provider<AddressBookListPresenter> addressListPresenterProvider;

  private MembersInjector<AddressListFragment> addressListFragmentInjector;

  private MembersInjector<ReportCommitPresenter> reportWaitingDetailPresenterInjector;

  /**
   * Holds the ReportCommitPresenter, which feeds ReportWaitingDetailFragment despite the field's
   * name.
   */
  private Provider<ReportCommitPresenter> reportWaitingDetailPresenterProvider;

  private MembersInjector<ReportWaitingDetailFragment> reportWaitingDetailFragmentInjector;

  private MembersInjector<ReportListPresenter> myReportListPresenterInjector;

  private Provider<ReportListPresenter> myReportListPresenterProvider;

  private MembersInjector<MyReportListFragment> myReportListFragmentInjector;

  private MembersInjector<ReportUploadPresenter> myReportPresenterInjector;

  private Provider<ReportUploadPresenter> myReportPresenterProvider;

  private MembersInjector<MyReportFragment> myReportFragmentInjector;

  private MembersInjector<MyReportDepartmentPresenter> myReportDepartmentPresenterInjector;

  private Provider<MyReportDepartmentPresenter> myReportDepartmentPresenterProvider;

  private MembersInjector<MyReportDepartmentListFragment> myReportDepartmentListFragmentInjector;

  private MembersInjector<ReportTypePresenter> myReportTypePresenterInjector;

  private Provider<ReportTypePresenter> myReportTypePresenterProvider;

  private MembersInjector<MyReportTypeListFragment> myReportTypeListFragmentInjector;

  /**
   * Supplies the ScheduledMRoomListPresenter. It is shared by the ScheduledMRoomListFragment
   * injector and the MeetingRoomUseListActivity injector.
   */
  private Provider<ScheduledMRoomListPresenter> scheduledMRoomPresenterProvider;

  private MembersInjector<ScheduledMRoomListFragment> scheduledMRoomListFragmentInjector;

  /**
   * Supplies the MyScheduledListPresenter. Both MyAuditListFragment and MyScheduledListActivity
   * are injected from it.
   */
  private Provider<MyScheduledListPresenter> myAuditPresenterProvider;

  private MembersInjector<MyAuditListFragment> myAuditListFragmentInjector;

  /**
   * Supplies the ComplainListPresenter. Both the deal list fragment and the check list fragment
   * receive this one provider.
   */
  private Provider<ComplainListPresenter> complainDealPresenterProvider;

  private MembersInjector<ComplainDealListFragment> complainDealListFragmentInjector;

  private MembersInjector<ComplainCheckListFragment> complainCheckListFragmentInjector;

  private Provider<MeterReadItemPresenter> meterReadItemPresenterProvider;

  private MembersInjector<MeterReadItemActivity> meterReadItemActivityInjector;

  private Provider<MeterReadTaskPresenter> meterReadTaskPresenterProvider;

  private MembersInjector<MeterReadTaskActivity> meterReadTaskActivityInjector;

  /**
   * Supplies PropertyNoticePresenter2, which feeds PropertyNoticeActivity. The un-suffixed
   * PropertyNoticePresenter at the next provider field goes to MessageCenterActivity instead.
   */
  private Provider<PropertyNoticePresenter2> propertyNoticePresenterProvider;

  private MembersInjector<PropertyNoticeActivity> propertyNoticeActivityInjector;

  private Provider<JMessagePresenter> jMessagePresenterProvider;

  private MembersInjector<JMessageActivity> jMessageActivityInjector;

  private Provider<PropertyNoticePresenter> messageCenterPresenterProvider;

  private MembersInjector<MessageCenterActivity> messageCenterActivityInjector;

  private Provider<GdListPresenter> gdListViewPresenterProvider;

  private MembersInjector<GdListViewFragment> gdListViewFragmentInjector;

  /**
   * Supplies the OrderCountPresenter. It is read by both the GdListFragment injector and the
   * GdAllocListViewActivity injector.
   */
  private Provider<OrderCountPresenter> gdListPresenterProvider;

  private MembersInjector<GdListFragment> gdListFragmentInjector;

  private MembersInjector<GdCommunitySelectFragment> gdCommunitySelectFragmentInjector;

  /**
   * Supplies the AddressBookPresenter for AddressListActivity. This is a different presenter type
   * from the AddressBookListPresenter used by the list fragment.
   */
  private Provider<AddressBookPresenter> addressListActivityPresenterProvider;

  private MembersInjector<AddressListActivity> addressListActivityInjector;

  private MembersInjector<AddressBookDetailActivity> addressBookDetailActivityInjector;

  private MembersInjector<AddressSearchPresenter> addressSearchPresenterInjector;

  private Provider<AddressSearchPresenter> addressSearchPresenterProvider;

  private MembersInjector<AddressSearchActivity> addressSearchActivityInjector;

  private MembersInjector<AddressDepartmentDetailActivity> addressDepartmentDetailActivityInjector;

  private MembersInjector<TransferPresenter> addressSearchResultPresenterInjector;

  /**
   * Supplies the TransferPresenter that AddressSearchResultFragment receives.
   */
  private Provider<TransferPresenter> addressSearchResultPresenterProvider;

  private MembersInjector<AddressSearchResultFragment> addressSearchResultFragmentInjector;

  private MembersInjector<DepartmentListPresenter> addressDepartmentListPresenterInjector;

  /**
   * Supplies the DepartmentListPresenter. Both the department list fragment and the department
   * detail fragment are injected from it.
   */
  private Provider<DepartmentListPresenter> addressDepartmentListPresenterProvider;

  private MembersInjector<AddressDepartmentListFragment> addressDepartmentListFragmentInjector;

  private MembersInjector<AddressDepartmentDetailFragment> addressDepartmentDetailFragmentInjector;

  /**
   * Supplies the GdItemPresenter that GdDetailActivity receives.
   */
  private Provider<GdItemPresenter> gdDetailPresenterProvider;

  private MembersInjector<GdDetailActivity> gdDetailActivityInjector;

  private Provider<MeterReadDetailPresenter> meterReadItemListPresenterProvider;

  private MembersInjector<MeterReadItemListFragment> meterReadItemListFragmentInjector;

  private MembersInjector<RepairTypePresenter> repairTypePresenterInjector;

  private Provider<RepairTypePresenter> repairTypePresenterProvider;

  private MembersInjector<RepairTypeActivity> repairTypeActivityInjector;

  private MembersInjector<RepairSubmitPresenter> initiateRepairPresenterInjector;

  private Provider<RepairSubmitPresenter> initiateRepairPresenterProvider;

  private MembersInjector<InitiateRepairActivity> initiateRepairActivityInjector;

  /**
   * Supplies the SettingsPresenter. It is created through ModelFactory rather than a factory named
   * after the presenter.
   */
  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityInjector;

  /**
   * Supplies the InspectionTaskPresenter for the task list fragment. The InspectionTaskPresenter2
   * provider further down feeds InspectionTaskFragment instead.
   */
  private Provider<InspectionTaskPresenter> inspectionTaskListPresenterProvider;

  private MembersInjector<InspectionTaskListFragment> inspectionTaskListFragmentInjector;

  /**
   * Supplies InspectionSubTaskPresenter2 for the devices list fragment. The un-suffixed
   * InspectionSubTaskPresenter goes to the detail fragment.
   */
  private Provider<InspectionSubTaskPresenter2> inspectionDevicesPresenterProvider;

  private MembersInjector<InspectionDevicesListFragment> inspectionDevicesListFragmentInjector;

  private Provider<InspectionSubTaskPresenter> inspectionDetailPresenterProvider;

  private MembersInjector<InspectionDetailFragment> inspectionDetailFragmentInjector;

  private MembersInjector<FeedbackPresenter> feedbackPresenterInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityInjector;

  private MembersInjector<SplashScreen> splashScreenInjector;

  private Provider<InspectionTaskPresenter2> inspectionTaskPresenterProvider;

  private MembersInjector<InspectionTaskFragment> inspectionTaskFragmentInjector;

  /**
   * Supplies a ComplainSubmitPresenter. InspectionBaiduFragment is the screen that receives it.
   */
  private Provider<ComplainSubmitPresenter> inspectionBaiduPresenterProvider;

  private MembersInjector<InspectionBaiduFragment> inspectionBaiduFragmentInjector;

  private Provider<HouseInspectPresenter> houseInspectPresenterProvider;

  private MembersInjector<HouseInspectActivity> houseInspectActivityInjector;

  private Provider<HouseRoomPresenter> houseRoomPresenterProvider;

  private MembersInjector<HouseRoomActivity> houseRoomActivityInjector;

  private Provider<RoomInfoPresenter> roomInfoPresenterProvider;

  private MembersInjector<RoomInfoFragment> roomInfoFragmentInjector;

  private Provider<RoomProblemListPresenter> roomProblemListPresenterProvider;

  private MembersInjector<RoomProblemListActivity> roomProblemListActivityInjector;

  private Provider<RoomProblemDetailPresenter> roomProblemDetailPresenterProvider;

  private MembersInjector<RoomProblemDetailActivity> roomProblemDetailActivityInjector;

  private Provider<RoomProOperPresenter> roomProblemOperPresenterProvider;

  private MembersInjector<RoomProblemOperActivity> roomProblemOperActivityInjector;

  /**
   * Supplies the ContactsPresenter that MyServiceControlFragment receives.
   */
  private Provider<ContactsPresenter> myServiceControlPresenterProvider;

  private MembersInjector<MyServiceControlFragment> myServiceControlFragmentInjector;

  private Provider<ServiceControlDetailPresenter> myServiceControlBaseDetailPresenterProvider;

  private MembersInjector<MyServiceControlBaseDetailFragment>
      myServiceControlBaseDetailFragmentInjector;

  /**
   * Supplies the HistoricalCallPresenter. It is produced by ServiceControlPresenterFactory.
   */
  private Provider<HistoricalCallPresenter> historicalCallPresenterProvider;

  private MembersInjector<MyServiceControlHistoricalCallFragment>
      myServiceControlHistoricalCallFragmentInjector;

  private Provider<CostInfoPresenter> costInfoPresenterProvider;

  private MembersInjector<MyServiceControlCostInfoFragment>
      myServiceControlCostInfoFragmentInjector;

  private Provider<RepairComplaintPresenter> repairAndComplaintPresenterProvider;

  private MembersInjector<MyServiceControlRepairAndComplaintFragment>
      myServiceControlRepairAndComplaintFragmentInjector;

  private MembersInjector<MyServiceControlSettingFragment> myServiceControlSettingFragmentInjector;

  private Provider<WhiteNodePresenter> whiteNodePresenterProvider;

  private MembersInjector<MyServiceControlWhiteNodeFragment>
      myServiceControlWhiteNodeFragmentInjector;

  /**
   * Supplies the HouseInfoPresenter that InputRepairListFragment receives.
   */
  private Provider<HouseInfoPresenter> inputRepairListPresenterProvider;

  private MembersInjector<InputRepairListFragment> inputRepairListFragmentInjector;

  private MembersInjector<InputRepairContentFragment> inputRepairContentFragmentInjector;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private MembersInjector<GalleryActivity> galleryActivityInjector;

  /**
   * Supplies the GrabOrderPresenter. Both the grab list fragment and the grab detail fragment are
   * injected from it.
   */
  private Provider<GrabOrderPresenter> grabListPresenterProvider;

  private MembersInjector<GrabListFragment> grabListFragmentInjector;

  private MembersInjector<GrabDetailFragment> grabDetailFragmentInjector;

  private Provider<HelpCenterPresenter> helpCenterPresenterProvider;

  private MembersInjector<HelpCenterFragment> helpCenterFragmentInjector;

  /**
   * Supplies the HelpCenterDetailPresenter. Both the help-center detail fragment and the ticket
   * list fragment receive it.
   */
  private Provider<HelpCenterDetailPresenter> helpCenterDetailPresenterProvider;

  private MembersInjector<HelpCenterDetailFragment> helpCenterDetailFragmentInjector;

  private MembersInjector<HelpCenterTicketListFragment> helpCenterTicketListFragmentInjector;

  private Provider<TicketDetailPresenter> helpCenterTicketDetailPresenterProvider;

  private MembersInjector<HelpCenterTicketDetailFragment> helpCenterTicketDetailFragmentInjector;

  private Provider<TicketRatingPresenter> ticketRatingPresenterProvider;

  private MembersInjector<HelpCenterTicketDetailRatingFragment>
      helpCenterTicketDetailRatingFragmentInjector;

  private Provider<HelpCenterFeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<HelpCenterFeedBackFragment> helpCenterFeedBackFragmentInjector;

  private MembersInjector<GdAllocListViewActivity> gdAllocListViewActivityInjector;

  /**
   * Supplies the MeetingRoomTypePresenter for ScheduledActivity.
   */
  private Provider<MeetingRoomTypePresenter> scheduledActivityPresenterProvider;

  private MembersInjector<ScheduledActivity> scheduledActivityInjector;

  private Provider<ScheduledAllOfficePresenter> scheduledPresenterProvider;

  private MembersInjector<ScheduledAllOfficeActivity> scheduledAllOfficeActivityInjector;

  private MembersInjector<MeetingRoomUseListActivity> meetingRoomUseListActivityInjector;

  /**
   * Supplies the ScheduledMRoomPresenter for SchedulesMRoomDetailActivity. It is distinct from the
   * ScheduledMRoomListPresenter held in scheduledMRoomPresenterProvider.
   */
  private Provider<ScheduledMRoomPresenter> schedulesMRoomDetailPresenterProvider;

  private MembersInjector<SchedulesMRoomDetailActivity> schedulesMRoomDetailActivityInjector;

  private MembersInjector<MyScheduledListActivity> myScheduledListActivityInjector;

  private Provider<ScheduledDetailPresenter> scheduledDetailPresenterProvider;

  private MembersInjector<ScheduledDetailActivity> scheduledDetailActivityInjector;

  private MembersInjector<ComplainDealActivity> complainDealActivityInjector;

  private Provider<ComplainDetailPresenter> complainDetailPresenterProvider;

  private MembersInjector<ComplainDetailActivity> complainDetailActivityInjector;

  private Provider<ComplainConditionPresenter> complainConditionPresenterProvider;

  private MembersInjector<ComplainConditionSelectFragment> complainConditionSelectFragmentInjector;

  /**
   * Supplies the InspectionDetailPresenter. It is consumed only by the task-select dialog
   * fragment.
   */
  private Provider<InspectionDetailPresenter> inspectionTaskSelectPresenterProvider;

  private MembersInjector<InspectionTaskSelectFragmentDialog>
      inspectionTaskSelectFragmentDialogInjector;

  /**
   * Supplies the SignPointAddPresenter, which goes to SignPointActivity. SignPointAddFragment gets
   * the SignPointCheckPresenter held in signPointAddPresenterProvider instead.
   */
  private Provider<SignPointAddPresenter> signPointPresenterProvider;

  private MembersInjector<SignPointActivity> signPointActivityInjector;

  private Provider<SignPointListPresenter> signPointListPresenterProvider;

  private MembersInjector<SignPointListFragment> signPointListFragmentInjector;

  /**
   * Supplies the SignPointCheckPresenter used by SignPointAddFragment.
   */
  private Provider<SignPointCheckPresenter> signPointAddPresenterProvider;

  private MembersInjector<SignPointAddFragment> signPointAddFragmentInjector;

  /**
   * Only build can reach this constructor, and build has already checked both builder fields. The
   * four init calls below fill every provider and injector field, and nothing reassigns them
   * afterwards.
   */
  private ActivityComponentImpl(Builder builder) {
    // This check runs only when the JVM has assertions enabled. Through build the builder is
    // always the non-null receiver.
    assert builder != null;
    // Must run first, because it assigns the five AppComponent-backed providers and the
    // EventBusProvider provider. Every later init method reads those fields.
    initCoreProviders(builder);
    // Reads the core providers, and addressListPresenterProvider, all assigned in
    // initCoreProviders. If this call moved ahead of that one, those arguments would be null at
    // the time they are passed.
    initActivityProviders(builder);
    // Depends on gdListPresenterProvider, which is set in initActivityProviders. It also reads
    // scheduledMRoomPresenterProvider and myAuditPresenterProvider, which are set in
    // initCoreProviders. That is why it comes after both.
    initFragmentProviders(builder);
    // Reads only providers from initCoreProviders. It covers the complaint detail screens, the
    // inspection task-select dialog and the sign-point screens.
    initSettingsProviders(builder);
  }

  /**
   * Returns an empty Builder. Both applicationComponent and activityModule must be called on it
   * before build, or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Silences unchecked-conversion warnings within this method, where the generic no-op injector
   * and the raw-typed factories are combined.
   */
  @SuppressWarnings("unchecked")
  private void initCoreProviders(final Builder builder) {
    // Wraps the AppComponent's preferences as a provider. Each get call asks the component again,
    // and a null result becomes a NullPointerException at that call rather than a null injected
    // into a screen.
    this.applicationComponent =
        new Factory<PropertyPreferences>() {
          // The initializer runs once, when this anonymous factory is created during construction.
          // Changes made to the builder afterwards do not reach it, and build guarantees the value
          // is non-null.
          private final AppComponent component = builder.applicationComponentField;

          @Override
          public PropertyPreferences get() {
            PropertyPreferences preferences = component.getPreferences();
            if (preferences == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return preferences;
          }
        };
    // Pairs a no-op supertype injector with the preferences provider. The injector must be
    // assigned before loginPresenterProvider, which receives it further down.
    this.loginPresenterInjector = PresenterMembersInjector.create(MembersInjectors.noOp(),
        applicationComponent);
    this.mainPresenterInjector =
        HomePresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    // Same pattern as the preferences factory, for the ApiService returned by getRepository. A
    // null from the component surfaces as a NullPointerException on get.
    this.contextProvider =
        new Factory<ApiService>() {
          private final AppComponent component = builder.applicationComponentField;

          @Override
          public ApiService get() {
            ApiService repository = component.getRepository();
            if (repository == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return repository;
          }
        };

    // Combines the login presenter injector with the ApiService provider. Both fields are assigned
    // above, so neither is null when passed.
    this.loginPresenterProvider = PresenterFactory.create(loginPresenterInjector, contextProvider);
    this.mainPresenterProvider =
        HomePresenterFactory.create(mainPresenterInjector, contextProvider);
    // Gives MainActivity the HomePresenter provider and the preferences provider. The arguments
    // are positional and follow each create method's own parameter order.
    this.mainActivityInjector =
        MainActivityInjector.create(
            MembersInjectors.noOp(), mainPresenterProvider, applicationComponent);
    this.loginActivityInjector =
        LoginActivityMembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider,
            applicationComponent);
    // The same HomePresenter provider as MainActivity, but passed after preferences here. The
    // arguments must match this injector's own parameter order.
    this.compnayDialogFragmentInjector =
        CompanyDialogFragmentInjector.create(
            MembersInjectors.noOp(), applicationComponent, mainPresenterProvider);
    // Wraps the AppComponent's LocalDataDao with the same null guard. It must be assigned before
    // the first injector that takes it, the one just below.
    this.sessionProvider =
        new Factory<LocalDataDao>() {
          private final AppComponent component = builder.applicationComponentField;

          @Override
          public LocalDataDao get() {
            LocalDataDao localDataDao = component.getLocalDataDao();
            if (localDataDao == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return localDataDao;
          }
        };
    // The QualityCheckPlanPresenter injector takes both preferences and the LocalDataDao provider.
    this.qualityCheckPlanPresenterInjector =
        QualityCheckPlanPresenter_MembersInjector.create(
            MembersInjectors.noOp(), applicationComponent, sessionProvider);
    this.qualityCheckPlanPresenterProvider =
        QualityCheckPlanPresenter_Factory.create(qualityCheckPlanPresenterInjector, contextProvider);
    // Wraps the AppComponent's Cache with the same null-on-get guard. Its value is consumed only
    // through the EventBusProvider factory below.
    this.retrofitProvider =
        new Factory<Cache>() {
          private final AppComponent component = builder.applicationComponentField;

          @Override
          public Cache get() {
            Cache cache = component.getCache();
            if (cache == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return cache;
          }
        };
    // Builds the EventBusProvider provider from the Cache provider. It must follow the Cache
    // factory and precede the first screen injector that takes it, which is the next assignment.
    this.apiServiceProvider = EventBusProviderFactory.create(retrofitProvider);
    // The fragment injector gets its presenter, preferences and the EventBusProvider provider. Its
    // no-op first argument means no superclass members are injected here.
    this.qualityCheckPlanFragmentInjector =
        QualityCheckPlanFragment_MembersInjector.create(
            MembersInjectors.noOp(), qualityCheckPlanPresenterProvider, applicationComponent,
            apiServiceProvider);
    // This presenter injector takes only preferences, unlike the plan presenter injector, which
    // also takes the LocalDataDao.
    this.qualityCheckTaskPresenterInjector =
        QualityCheckTaskPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.qualityCheckTaskPresenterProvider =
        QualityCheckTaskPresenterFactory.create(
            qualityCheckTaskPresenterInjector, contextProvider);
    this.qualityCheckTaskFragmentInjector =
        QualityCheckTaskFragment_MembersInjector.create(
            MembersInjectors.noOp(), qualityCheckTaskPresenterProvider, applicationComponent,
            apiServiceProvider);
    // Wraps the PropertyApi from getAppService with the same null guard. It is assigned before the
    // detail presenter injector that first uses it.
    this.taskRepositoryProvider =
        new Factory<PropertyApi>() {
          private final AppComponent component = builder.applicationComponentField;

          @Override
          public PropertyApi get() {
            PropertyApi propertyApi = component.getAppService();
            if (propertyApi == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return propertyApi;
          }
        };
    // The detail presenter injector receives preferences, PropertyApi and LocalDataDao, in that
    // positional order.
    this.qualityCheckTaskDetailPresenterInjector =
        QualityCheckTaskDetailPresenter_MembersInjector.create(
            MembersInjectors.noOp(), applicationComponent, taskRepositoryProvider, sessionProvider);
    this.qualityCheckTaskDetailPresenterProvider =
        QualityCheckTaskDetailPresenter_Factory.create(
            qualityCheckTaskDetailPresenterInjector, contextProvider);
    // This fragment also receives the ApiService provider directly, besides getting it
    // through its presenter.
    this.qualityCheckTaskDetailFragmentInjector =
        QualityCheckTaskDetailFragment_MembersInjector.create(
            MembersInjectors.noOp(), qualityCheckTaskDetailPresenterProvider, applicationComponent,
            apiServiceProvider, contextProvider);
    // Creates the members injector for QualityRectifyPresenter2, using preferences and the
    // LocalDataDao.
    this.qualityRectifyPresenterInjector =
        QualityRectifyPresenterMembersInjector2.create(
            MembersInjectors.noOp(), applicationComponent, sessionProvider);
    this.qualityRectifyPresenterProvider =
        QualityRectifyPresenterFactory2.create(qualityRectifyPresenterInjector, contextProvider);
    // Hands QualityRectifyFragment the provider of QualityRectifyPresenter2 built just above.
    this.qualityRectifyFragmentInjector =
        QualityRectifyFragmentMembersInjector.create(
            MembersInjectors.noOp(), qualityRectifyPresenterProvider, applicationComponent,
            apiServiceProvider);
    // The un-suffixed QualityRectifyPresenter injector additionally takes PropertyApi. It feeds
    // the detail fragment's presenter provider.
    this.qualityRectifyDetailPresenterInjector =
        QualityRectifyPresenterMembersInjector.create(
            MembersInjectors.noOp(), applicationComponent, taskRepositoryProvider, sessionProvider);
    this.qualityRectifyDetailPresenterProvider =
        QualityRectifyPresenterFactory.create(qualityRectifyDetailPresenterInjector, contextProvider);
    // Here the ApiService provider comes before the EventBusProvider provider. The quality task
    // detail injector takes them in the reverse order, so the two call sites cannot be copied
    // between each other.
    this.qualityRectifyDetailFragmentInjector =
        QualityRectifyDetailFragmentMembersInjector.create(
            MembersInjectors.noOp(), qualityRectifyDetailPresenterProvider, applicationComponent,
            contextProvider,
            apiServiceProvider);
    // This presenter injector takes only preferences. The resulting ReportWaitingListPresenter
    // provider adds the ApiService provider.
    this.reportWaitingListPresenterInjector =
        ReportWaitingListPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.reportWaitingListPresenterProvider =
        ReportWaitingListPresenterFactory.create(
            reportWaitingListPresenterInjector, contextProvider);
    this.reportWaitingListFragmentInjector =
        ReportWaitingListFragmentMembersInjector.create(
            MembersInjectors.noOp(), reportWaitingListPresenterProvider, applicationComponent);
    // Starts the AddressBookListPresenter chain. Its provider is reused later for
    // AddressBookDetailActivity.
    this.addressListPresenterInjector =
        AddressBookListPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.addressListPresenterProvider =
        AddressBookListPresenterFactory.create(addressListPresenterInjector, contextProvider);
    this.addressListFragmentInjector =
        AddressListFragmentMembersInjector.create(
            MembersInjectors.noOp(), addressListPresenterProvider, applicationComponent,
            apiServiceProvider);
    // Builds the ReportCommitPresenter injector with preferences and PropertyApi. That presenter
    // feeds the waiting detail fragment.
    this.reportWaitingDetailPresenterInjector =
        ReportCommitPresenterMembersInjector.create(
            MembersInjectors.noOp(), applicationComponent, taskRepositoryProvider);
    this.reportWaitingDetailPresenterProvider =
        ReportCommitPresenterFactory.create(reportWaitingDetailPresenterInjector, contextProvider);
    this.reportWaitingDetailFragmentInjector =
        ReportWaitingDetailFragmentInjector.create(
            MembersInjectors.noOp(), reportWaitingDetailPresenterProvider, applicationComponent);
    // The ReportListPresenter injector needs preferences only.
    this.myReportListPresenterInjector =
        ReportListPresenterInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.myReportListPresenterProvider =
        ReportListPresenterFactory.create(myReportListPresenterInjector, contextProvider);
    this.myReportListFragmentInjector =
        ReportListFragmentInjector.create(
            MembersInjectors.noOp(), myReportListPresenterProvider, applicationComponent);
    // The ReportUploadPresenter injector takes preferences and PropertyApi. Its provider feeds
    // MyReportFragment.
    this.myReportPresenterInjector =
        ReportUploadPresenterInjector.create(
            MembersInjectors.noOp(), applicationComponent, taskRepositoryProvider);
    this.myReportPresenterProvider =
        ReportUploadPresenterFactory.create(myReportPresenterInjector, contextProvider);
    this.myReportFragmentInjector =
        ReportFragmentInjector.create(
            MembersInjectors.noOp(), myReportPresenterProvider, applicationComponent,
            apiServiceProvider);
    // ReportCompanyPresenterInjector fills MyReportDepartmentPresenter members, using preferences
    // and PropertyApi.
    this.myReportDepartmentPresenterInjector =
        ReportCompanyPresenterInjector.create(
            MembersInjectors.noOp(), applicationComponent, taskRepositoryProvider);
    this.myReportDepartmentPresenterProvider =
        MyReportDepartmentPresenterFactory.create(
            myReportDepartmentPresenterInjector, contextProvider);
    // This injector takes the EventBusProvider provider first and the presenter provider last, the
    // reverse of most screen injectors here.
    this.myReportDepartmentListFragmentInjector =
        MyReportDepartmentListFragmentMembersInjector.create(
            MembersInjectors.noOp(), apiServiceProvider, applicationComponent,
            myReportDepartmentPresenterProvider);
    this.myReportTypePresenterInjector =
        ReportTypePresenterInjector.create(
            MembersInjectors.noOp(), applicationComponent, taskRepositoryProvider);
    this.myReportTypePresenterProvider =
        ReportTypePresenterFactory.create(myReportTypePresenterInjector, contextProvider);
    // Uses the same argument layout as the department list injector: EventBusProvider,
    // preferences, then the presenter provider.
    this.myReportTypeListFragmentInjector =
        ReportTypeFragmentInjector.create(
            MembersInjectors.noOp(), apiServiceProvider, applicationComponent,
            myReportTypePresenterProvider);
    // From here on, most presenter factories take a no-op injector plus the ApiService provider,
    // and sometimes the LocalDataDao provider, instead of a dedicated presenter members injector.
    this.scheduledMRoomPresenterProvider =
        ScheduledMRoomListPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.scheduledMRoomListFragmentInjector =
        ScheduledMRoomListFragmentMembersInjector.create(
            MembersInjectors.noOp(), scheduledMRoomPresenterProvider, applicationComponent);
    // Creates the MyScheduledListPresenter provider. initFragmentProviders reuses it for
    // MyScheduledListActivity.
    this.myAuditPresenterProvider =
        MyScheduledListPresenterFactory.create(MembersInjectors.noOp(), contextProvider,
            sessionProvider);
    this.myAuditListFragmentInjector =
        MyAuditListFragmentInjector.create(
            MembersInjectors.noOp(), myAuditPresenterProvider, applicationComponent);
    // One presenter provider for two complaint fragments. Any change to its dependencies affects
    // both the deal list and the check list.
    this.complainDealPresenterProvider =
        ComplainListPresenter_Factory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.complainDealListFragmentInjector =
        ComplainDealListFragmentInjector.create(
            MembersInjectors.noOp(), complainDealPresenterProvider, applicationComponent);
    // Receives the same provider as the deal list fragment above.
    this.complainCheckListFragmentInjector =
        ComplainCheckListFragmentInjector.create(
            MembersInjectors.noOp(), complainDealPresenterProvider, applicationComponent);
    // The meter read item presenter depends on the ApiService provider alone.
    this.meterReadItemPresenterProvider =
        MeterReadItemPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    // This activity injector gets only its presenter provider, with no preferences.
    this.meterReadItemActivityInjector =
        MeterReadItemActivity_MembersInjector.create(
            MembersInjectors.noOp(), meterReadItemPresenterProvider);
    // Builds the MeterReadTaskPresenter provider from the ApiService provider only. The activity
    // injector below adds preferences.
    this.meterReadTaskPresenterProvider =
        MeterReadTaskPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.meterReadTaskActivityInjector =
        MeterReadTaskActivity_MembersInjector.create(
            MembersInjectors.noOp(), meterReadTaskPresenterProvider, applicationComponent);
  }

  /**
   * Silences unchecked-conversion warnings within this method, for the same generic factory calls
   * as the core method.
   */
  @SuppressWarnings("unchecked")
  private void initActivityProviders(final Builder builder) {
    // PropertyNoticePresenterFactory2 builds PropertyNoticePresenter2 from the ApiService provider
    // alone. That presenter feeds PropertyNoticeActivity.
    this.propertyNoticePresenterProvider =
        PropertyNoticePresenterFactory2.create(MembersInjectors.noOp(), contextProvider);
    // This injector takes preferences before the presenter provider.
    this.propertyNoticeActivityInjector =
        PropertyNoticeActivityInjector.create(
            MembersInjectors.noOp(), applicationComponent, propertyNoticePresenterProvider);
    // The JMessagePresenter factory takes both the ApiService and LocalDataDao providers.
    this.jMessagePresenterProvider =
        JMessagePresenterFactory.create(MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.jMessageActivityInjector =
        JMessageActivityInjector.create(
            MembersInjectors.noOp(), jMessagePresenterProvider, applicationComponent);
    // The un-suffixed factory yields PropertyNoticePresenter, which goes to MessageCenterActivity
    // rather than PropertyNoticeActivity.
    this.messageCenterPresenterProvider =
        PropertyNoticePresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.messageCenterActivityInjector =
        MessageCenterActivityInjector.create(
            MembersInjectors.noOp(), messageCenterPresenterProvider, applicationComponent);
    // Builds the GdListPresenter for GdListViewFragment, from the ApiService and LocalDataDao
    // providers.
    this.gdListViewPresenterProvider =
        GdListPresenterFactory.create(MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.gdListViewFragmentInjector =
        GdListViewFragmentMembersInjector.create(
            MembersInjectors.noOp(), gdListViewPresenterProvider, applicationComponent);
    // Builds the OrderCountPresenter provider for GdListFragment. initFragmentProviders reuses it
    // for GdAllocListViewActivity, so this line must run before that method.
    this.gdListPresenterProvider =
        OrderCountPresenterFactory.create(MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.gdListFragmentInjector =
        GdListFragmentMembersInjector.create(
            MembersInjectors.noOp(), gdListPresenterProvider, applicationComponent);
    // This fragment receives only preferences and no presenter.
    this.gdCommunitySelectFragmentInjector =
        GdCommunitySelectFragmentInjector.create(MembersInjectors.noOp(), applicationComponent);
    // The AddressListActivity presenter factory takes the ApiService and LocalDataDao providers.
    this.addressListActivityPresenterProvider =
        AddressBookPresenterFactory.create(MembersInjectors.noOp(), contextProvider, sessionProvider);
    // Takes preferences first and the AddressBookPresenter provider second.
    this.addressListActivityInjector =
        AddressListActivityMembersInjector.create(
            MembersInjectors.noOp(), applicationComponent, addressListActivityPresenterProvider);
    // Reuses addressListPresenterProvider from initCoreProviders. That makes this method depend on
    // the core method having run first.
    this.addressBookDetailActivityInjector =
        AddressBookDetailActivityMembersInjector.create(
            MembersInjectors.noOp(), addressListPresenterProvider, applicationComponent);
    // The AddressSearchPresenter injector needs preferences only.
    this.addressSearchPresenterInjector =
        AddressSearchPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.addressSearchPresenterProvider =
        AddressSearchPresenterFactory.create(addressSearchPresenterInjector, contextProvider);
    this.addressSearchActivityInjector =
        AddressSearchActivityMembersInjector.create(
            MembersInjectors.noOp(), addressSearchPresenterProvider, applicationComponent);
    // The department detail activity receives no presenter, only the EventBusProvider and
    // preferences providers.
    this.addressDepartmentDetailActivityInjector =
        AddressDepartmentDetailActivityMembersInjector.create(
            MembersInjectors.noOp(), apiServiceProvider, applicationComponent);
    // The search result screen is backed by a TransferPresenter, whose injector takes preferences.
    this.addressSearchResultPresenterInjector =
        TransferPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.addressSearchResultPresenterProvider =
        TransferPresenterFactory.create(addressSearchResultPresenterInjector, contextProvider);
    this.addressSearchResultFragmentInjector =
        AddressSearchResultFragmentMembersInjector.create(
            MembersInjectors.noOp(), addressSearchResultPresenterProvider, applicationComponent,
            apiServiceProvider);
    // Starts the DepartmentListPresenter chain that both department fragments below draw from.
    this.addressDepartmentListPresenterInjector =
        DepartmentListPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.addressDepartmentListPresenterProvider =
        DepartmentListPresenterFactory.create(
            addressDepartmentListPresenterInjector, contextProvider);
    this.addressDepartmentListFragmentInjector =
        AddressDepartmentListFragmentMembersInjector.create(
            MembersInjectors.noOp(), addressDepartmentListPresenterProvider, applicationComponent,
            apiServiceProvider);
    // The detail fragment is given the list presenter provider, not a detail-specific one.
    this.addressDepartmentDetailFragmentInjector =
        AddressDepartmentDetailFragmentMembersInjector.create(
            MembersInjectors.noOp(), addressDepartmentListPresenterProvider, applicationComponent,
            apiServiceProvider);
    // Builds the GdItemPresenter provider for GdDetailActivity, from the ApiService and
    // LocalDataDao providers.
    this.gdDetailPresenterProvider =
        GdItemPresenterFactory.create(MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.gdDetailActivityInjector =
        GdDetailActivityInjector.create(
            MembersInjectors.noOp(), gdDetailPresenterProvider, applicationComponent, apiServiceProvider);
    // The MeterReadDetailPresenter factory needs only the ApiService provider. Its product backs
    // the item list fragment.
    this.meterReadItemListPresenterProvider =
        MeterReadDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.meterReadItemListFragmentInjector =
        MeterReadItemListFragment_MembersInjector.create(
            MembersInjectors.noOp(), meterReadItemListPresenterProvider);
    // The RepairTypePresenter injector takes preferences. The activity injector below takes only
    // the presenter provider.
    this.repairTypePresenterInjector =
        RepairTypePresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.repairTypePresenterProvider =
        RepairTypePresenterFactory.create(repairTypePresenterInjector, contextProvider);
    this.repairTypeActivityInjector =
        RepairTypeActivityMembersInjector.create(MembersInjectors.noOp(), repairTypePresenterProvider);
    this.initiateRepairPresenterInjector =
        RepairSubmitPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    // This is the one presenter factory here that also takes PropertyApi, after its injector and
    // the ApiService provider.
    this.initiateRepairPresenterProvider =
        RepairSubmitPresenterFactory.create(
            initiateRepairPresenterInjector, contextProvider, taskRepositoryProvider);
    // The repair activity gets its presenter, preferences and the EventBusProvider provider.
    this.initiateRepairActivityInjector =
        InitiateRepairActivityMembersInjector.create(
            MembersInjectors.noOp(), initiateRepairPresenterProvider, applicationComponent,
            apiServiceProvider);
    // ModelFactory returns the SettingsPresenter provider, built from a no-op injector and the
    // ApiService provider.
    this.settingsPresenterProvider =
        ModelFactory.create(MembersInjectors.noOp(), contextProvider);
    // Takes preferences before the settings presenter provider.
    this.settingsActivityInjector =
        SettingsActivityMembersInjector.create(
            MembersInjectors.noOp(), applicationComponent, settingsPresenterProvider);
    // Builds the InspectionTaskPresenter provider for the task list fragment from the ApiService
    // provider only.
    this.inspectionTaskListPresenterProvider =
        InspectionTaskPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.inspectionTaskListFragmentInjector =
        InspectionTaskListFragmentInjector.create(
            MembersInjectors.noOp(), inspectionTaskListPresenterProvider);
    // Builds the InspectionSubTaskPresenter2 provider for the devices list fragment.
    this.inspectionDevicesPresenterProvider =
        InspectionSubTaskPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.inspectionDevicesListFragmentInjector =
        InspectionDevicesListFragmentInjector.create(
            MembersInjectors.noOp(), inspectionDevicesPresenterProvider, applicationComponent);
    // Builds the un-suffixed InspectionSubTaskPresenter provider, which backs the inspection
    // detail fragment.
    this.inspectionDetailPresenterProvider =
        InspectionSubTaskPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    // The detail fragment receives the EventBusProvider provider but not preferences.
    this.inspectionDetailFragmentInjector =
        InspectionDetailFragmentInjector.create(
            MembersInjectors.noOp(), inspectionDetailPresenterProvider, apiServiceProvider);
    // The FeedbackPresenter injector takes preferences. The activity injector receives only the
    // finished presenter provider.
    this.feedbackPresenterInjector =
        FeedbackPresenterMembersInjector.create(MembersInjectors.noOp(), applicationComponent);
    this.feedbackPresenterProvider =
        FeedbackPresenterFactory.create(feedbackPresenterInjector, contextProvider);
    this.feedbackActivityInjector =
        FeedbackActivityMembersInjector.create(MembersInjectors.noOp(), feedbackPresenterProvider);
    // SplashScreen shares loginPresenterProvider with LoginActivity, and receives no other
    // dependency.
    this.splashScreenInjector =
        SplashScreenMembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    // Builds the InspectionTaskPresenter2 provider used by InspectionTaskFragment.
    this.inspectionTaskPresenterProvider =
        InspectionTaskPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    // Besides its presenter and preferences, this fragment injector is handed the ApiService
    // provider directly.
    this.inspectionTaskFragmentInjector =
        InspectionTaskFragmentInjector.create(
            MembersInjectors.noOp(), inspectionTaskPresenterProvider, applicationComponent,
            contextProvider);
    // The Baidu inspection fragment is backed by a ComplainSubmitPresenter, created from the
    // ApiService provider.
    this.inspectionBaiduPresenterProvider =
        ComplainSubmitPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.inspectionBaiduFragmentInjector =
        InspectionBaiduFragmentInjector.create(
            MembersInjectors.noOp(), inspectionBaiduPresenterProvider);
    // Builds the HouseInspectPresenter provider from the ApiService provider. The activity
    // injector adds preferences.
    this.houseInspectPresenterProvider =
        HouseInspectPresenter_Factory.create(MembersInjectors.noOp(), contextProvider);
    this.houseInspectActivityInjector =
        HouseInspectActivity_MembersInjector.create(
            MembersInjectors.noOp(), houseInspectPresenterProvider, applicationComponent);
    // Builds the HouseRoomPresenter provider. Its activity injector takes that presenter alone.
    this.houseRoomPresenterProvider =
        HouseRoomPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.houseRoomActivityInjector =
        HouseRoomActivityInjector.create(MembersInjectors.noOp(), houseRoomPresenterProvider);
    // Builds the RoomInfoPresenter provider. Its fragment injector takes no other dependency.
    this.roomInfoPresenterProvider =
        RoomInfoPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.roomInfoFragmentInjector =
        RoomInfoFragmentInjector.create(MembersInjectors.noOp(), roomInfoPresenterProvider);
  }

  /**
   * Silences unchecked-conversion warnings within this method. It reads providers from both
   * earlier init methods, so the constructor must call it third.
   */
  @SuppressWarnings("unchecked")
  private void initFragmentProviders(final Builder builder) {
    // Builds the RoomProblemListPresenter provider from the ApiService provider alone.
    this.roomProblemListPresenterProvider =
        RoomProblemListPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.roomProblemListActivityInjector =
        RoomProblemListActivityInjector.create(
            MembersInjectors.noOp(), roomProblemListPresenterProvider);
    this.roomProblemDetailPresenterProvider =
        RoomProblemDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.roomProblemDetailActivityInjector =
        RoomProblemDetailActivityInjector.create(
            MembersInjectors.noOp(), roomProblemDetailPresenterProvider);
    // RoomProOperPresenterFactory backs the problem operation activity, whose injector also takes
    // preferences.
    this.roomProblemOperPresenterProvider =
        RoomProOperPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.roomProblemOperActivityInjector =
        RoomProblemOperActivityInjector.create(
            MembersInjectors.noOp(), roomProblemOperPresenterProvider, applicationComponent);
    // ContactsPresenterFactory supplies the presenter for MyServiceControlFragment.
    this.myServiceControlPresenterProvider =
        ContactsPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.myServiceControlFragmentInjector =
        MyServiceControlFragmentMembersInjector.create(
            MembersInjectors.noOp(), myServiceControlPresenterProvider);
    // Builds the ServiceControlDetailPresenter provider for the base detail fragment.
    this.myServiceControlBaseDetailPresenterProvider =
        ServiceControlDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.myServiceControlBaseDetailFragmentInjector =
        MyServiceControlBaseDetailFragmentMembersInjector.create(
            MembersInjectors.noOp(), myServiceControlBaseDetailPresenterProvider);
    // The factory named for service control yields the HistoricalCallPresenter used by the
    // historical call fragment.
    this.historicalCallPresenterProvider =
        ServiceControlPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.myServiceControlHistoricalCallFragmentInjector =
        MyServiceControlHistoricalCallFragmentMembersInjector.create(
            MembersInjectors.noOp(), historicalCallPresenterProvider);
    // Builds the CostInfoPresenter provider for the cost info fragment.
    this.costInfoPresenterProvider =
        CostInfoPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.myServiceControlCostInfoFragmentInjector =
        MyServiceControlCostInfoFragmentMembersInjector.create(
            MembersInjectors.noOp(), costInfoPresenterProvider);
    // Builds the RepairComplaintPresenter provider for the repair-and-complaint fragment.
    this.repairAndComplaintPresenterProvider =
        RepairComplaintPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.myServiceControlRepairAndComplaintFragmentInjector =
        RepairAndComplaintFragmentInjector.create(
            MembersInjectors.noOp(), repairAndComplaintPresenterProvider);
    // The service-control setting fragment gets preferences only and no presenter.
    this.myServiceControlSettingFragmentInjector =
        SettingFragmentInjector.create(MembersInjectors.noOp(), applicationComponent);
    // Builds the WhiteNodePresenter provider for the white node fragment.
    this.whiteNodePresenterProvider =
        WhiteNodePresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.myServiceControlWhiteNodeFragmentInjector =
        WhiteNodeFragmentInjector.create(MembersInjectors.noOp(), whiteNodePresenterProvider);
    // HouseInfoPresenterFactory supplies the presenter behind InputRepairListFragment.
    this.inputRepairListPresenterProvider =
        HouseInfoPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    // Takes the EventBusProvider provider before the presenter provider.
    this.inputRepairListFragmentInjector =
        InputRepairListFragmentMembersInjector.create(
            MembersInjectors.noOp(), apiServiceProvider, inputRepairListPresenterProvider);
    // The repair content fragment receives only the EventBusProvider provider.
    this.inputRepairContentFragmentInjector =
        InputRepairContentFragmentMembersInjector.create(MembersInjectors.noOp(), apiServiceProvider);
    // Builds the GalleryPresenter provider from the ApiService provider. GalleryActivity receives
    // only that provider.
    this.galleryPresenterProvider =
        GalleryPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.galleryActivityInjector =
        GalleryActivityMembersInjector.create(MembersInjectors.noOp(), galleryPresenterProvider);
    // One GrabOrderPresenter provider is created and handed to both grab fragments below.
    this.grabListPresenterProvider =
        GrabOrderPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.grabListFragmentInjector =
        GrabListFragmentMembersInjector.create(MembersInjectors.noOp(), grabListPresenterProvider);
    // Reuses the grab list presenter provider rather than building a detail presenter.
    this.grabDetailFragmentInjector =
        GrabDetailFragmentMembersInjector.create(MembersInjectors.noOp(), grabListPresenterProvider);
    // Builds the HelpCenterPresenter provider for the main help-center fragment.
    this.helpCenterPresenterProvider =
        HelpCenterPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.helpCenterFragmentInjector =
        HelpCenterFragmentMembersInjector.create(MembersInjectors.noOp(), helpCenterPresenterProvider);
    // Builds the HelpCenterDetailPresenter provider, shared with the ticket list fragment below.
    this.helpCenterDetailPresenterProvider =
        HelpCenterDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.helpCenterDetailFragmentInjector =
        HelpCenterDetailFragmentMembersInjector.create(
            MembersInjectors.noOp(), helpCenterDetailPresenterProvider);
    // The ticket list fragment reuses the help-center detail presenter provider built just above.
    this.helpCenterTicketListFragmentInjector =
        TicketListFragmentInjector.create(
            MembersInjectors.noOp(), helpCenterDetailPresenterProvider);
    this.helpCenterTicketDetailPresenterProvider =
        TicketDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    // Besides its TicketDetailPresenter provider, the ticket detail fragment receives the
    // EventBusProvider provider.
    this.helpCenterTicketDetailFragmentInjector =
        TicketDetailFragmentInjector.create(
            MembersInjectors.noOp(), helpCenterTicketDetailPresenterProvider, apiServiceProvider);
    this.ticketRatingPresenterProvider =
        TicketRatingPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    // Takes the EventBusProvider provider first and the rating presenter provider second.
    this.helpCenterTicketDetailRatingFragmentInjector =
        TicketRatingFragmentInjector.create(
            MembersInjectors.noOp(), apiServiceProvider, ticketRatingPresenterProvider);
    // Builds the HelpCenterFeedBackPresenter provider. Its fragment injector takes that presenter
    // alone.
    this.feedBackPresenterProvider =
        HelpCenterFeedBackPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.helpCenterFeedBackFragmentInjector =
        HelpCenterFeedBackFragmentMembersInjector.create(
            MembersInjectors.noOp(), feedBackPresenterProvider);
    // Reuses gdListPresenterProvider, the OrderCountPresenter provider assigned in
    // initActivityProviders. This method therefore must not run before that one.
    this.gdAllocListViewActivityInjector =
        GdAllocListActivityInjector.create(
            MembersInjectors.noOp(), gdListPresenterProvider, applicationComponent);
    // Builds the MeetingRoomTypePresenter provider from the ApiService and LocalDataDao providers.
    this.scheduledActivityPresenterProvider =
        MeetingRoomTypePresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.scheduledActivityInjector =
        ScheduledActivityInjector.create(
            MembersInjectors.noOp(), scheduledActivityPresenterProvider, applicationComponent);
    // Builds the ScheduledAllOfficePresenter provider from the ApiService and LocalDataDao
    // providers.
    this.scheduledPresenterProvider =
        ScheduledAllOfficePresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.scheduledAllOfficeActivityInjector =
        ScheduledAllOfficeActivityMembersInjector.create(
            MembersInjectors.noOp(), scheduledPresenterProvider, applicationComponent);
    // Reuses scheduledMRoomPresenterProvider from initCoreProviders, so this activity and
    // ScheduledMRoomListFragment share one presenter provider.
    this.meetingRoomUseListActivityInjector =
        MeetingRoomUseListActivityMembersInjector.create(
            MembersInjectors.noOp(), scheduledMRoomPresenterProvider, applicationComponent);
    // Builds the ScheduledMRoomPresenter provider, from the ApiService and LocalDataDao providers,
    // for the meeting room detail activity.
    this.schedulesMRoomDetailPresenterProvider =
        ScheduledMRoomPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    // MeetingRoomDetailActivityInjector fills SchedulesMRoomDetailActivity. It takes preferences
    // before the presenter provider.
    this.schedulesMRoomDetailActivityInjector =
        MeetingRoomDetailActivityInjector.create(
            MembersInjectors.noOp(), applicationComponent, schedulesMRoomDetailPresenterProvider);
    // Reuses myAuditPresenterProvider from initCoreProviders, passed after preferences.
    this.myScheduledListActivityInjector =
        MyScheduledListActivityInjector.create(
            MembersInjectors.noOp(), applicationComponent, myAuditPresenterProvider);
    // Builds the ScheduledDetailPresenter provider from the ApiService and LocalDataDao providers.
    this.scheduledDetailPresenterProvider =
        ScheduledDetailPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.scheduledDetailActivityInjector =
        ScheduledDetailActivityMembersInjector.create(
            MembersInjectors.noOp(), scheduledDetailPresenterProvider, applicationComponent);
    // ComplainDealActivity receives only preferences and no presenter.
    this.complainDealActivityInjector =
        ComplainDealActivityInjector.create(MembersInjectors.noOp(), applicationComponent);
  }

  /**
   * Silences unchecked-conversion warnings within this method. It reads only providers assigned in
   * initCoreProviders.
   */
  @SuppressWarnings("unchecked")
  private void initSettingsProviders(final Builder builder) {
    // Builds the ComplainDetailPresenter provider from the ApiService and LocalDataDao providers.
    this.complainDetailPresenterProvider =
        ComplainDetailPresenter_Factory.create(MembersInjectors.noOp(), contextProvider,
            sessionProvider);
    this.complainDetailActivityInjector =
        ComplainDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), complainDetailPresenterProvider, applicationComponent);
    // Builds the ComplainConditionPresenter provider with the same two data providers.
    this.complainConditionPresenterProvider =
        ComplainConditionPresenterFactory.create(
            MembersInjectors.noOp(), contextProvider, sessionProvider);
    this.complainConditionSelectFragmentInjector =
        ComplainConditionSelectFragmentInjector.create(
            MembersInjectors.noOp(), complainConditionPresenterProvider, applicationComponent);
    // InspectionDetailPresenterFactory backs the task-select dialog, not InspectionDetailFragment.
    this.inspectionTaskSelectPresenterProvider =
        InspectionDetailPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.inspectionTaskSelectFragmentDialogInjector =
        InspectionTaskSelectDialogInjector.create(
            MembersInjectors.noOp(), inspectionTaskSelectPresenterProvider);
    // SignPointAddPresenterFactory supplies SignPointActivity's presenter.
    this.signPointPresenterProvider =
        SignPointAddPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    // Takes preferences before the SignPointAddPresenter provider.
    this.signPointActivityInjector =
        SignPointActivityMembersInjector.create(
            MembersInjectors.noOp(), applicationComponent, signPointPresenterProvider);
    // Builds the SignPointListPresenter provider for the sign point list fragment.
    this.signPointListPresenterProvider =
        SignPointListPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.signPointListFragmentInjector =
        SignPointListFragmentMembersInjector.create(
            MembersInjectors.noOp(), signPointListPresenterProvider, applicationComponent,
            apiServiceProvider);
    // SignPointCheckPresenterFactory supplies the presenter that SignPointAddFragment receives.
    this.signPointAddPresenterProvider =
        SignPointCheckPresenterFactory.create(MembersInjectors.noOp(), contextProvider);
    // The add fragment also gets preferences and the EventBusProvider provider.
    this.signPointAddFragmentInjector =
        SignPointAddFragmentMembersInjector.create(
            MembersInjectors.noOp(), signPointAddPresenterProvider, applicationComponent,
            apiServiceProvider);
  }

  /**
   * Every inject method only reads a field assigned during construction and keeps no per-call
   * state. Injecting the same or another instance again repeats the work with the same providers.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // LoginActivity draws from the same LoginPresenter provider as SplashScreen.
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(CompnayDialogFragment compnayDialogFragment) {
    // Uses the injector built with the HomePresenter provider shared with MainActivity.
    compnayDialogFragmentInjector.injectMembers(compnayDialogFragment);
  }

  @Override
  public void inject(QualityCheckPlanFragment qualityCheckPlanFragment) {
    qualityCheckPlanFragmentInjector.injectMembers(qualityCheckPlanFragment);
  }

  @Override
  public void inject(QualityCheckTaskFragment qualityCheckTaskFragment) {
    qualityCheckTaskFragmentInjector.injectMembers(qualityCheckTaskFragment);
  }

  @Override
  public void inject(QualityCheckTaskDetailFragment qualityCheckTaskDetailFragment) {
    // The injector behind this call hands the fragment both the ApiService and EventBusProvider
    // providers.
    qualityCheckTaskDetailFragmentInjector.injectMembers(qualityCheckTaskDetailFragment);
  }

  @Override
  public void inject(QualityRectifyFragment qualityRectifyFragment) {
    qualityRectifyFragmentInjector.injectMembers(qualityRectifyFragment);
  }

  @Override
  public void inject(QualityRectifyDetailFragment qualityRectifyDetailFragment) {
    qualityRectifyDetailFragmentInjector.injectMembers(qualityRectifyDetailFragment);
  }

  @Override
  public void inject(ReportWaitingListFragment reportWaitingListFragment) {
    reportWaitingListFragmentInjector.injectMembers(reportWaitingListFragment);
  }

  @Override
  public void inject(AddressListFragment addressListFragment) {
    addressListFragmentInjector.injectMembers(addressListFragment);
  }

  @Override
  public void inject(ReportWaitingDetailFragment reportWaitingDetailFragment) {
    reportWaitingDetailFragmentInjector.injectMembers(reportWaitingDetailFragment);
  }

  @Override
  public void inject(MyReportListFragment myReportListFragment) {
    myReportListFragmentInjector.injectMembers(myReportListFragment);
  }

  @Override
  public void inject(MyReportFragment myReportFragment) {
    myReportFragmentInjector.injectMembers(myReportFragment);
  }

  @Override
  public void inject(MyReportDepartmentListFragment myReportDepartmentListFragment) {
    myReportDepartmentListFragmentInjector.injectMembers(myReportDepartmentListFragment);
  }

  @Override
  public void inject(MyReportTypeListFragment myReportTypeListFragment) {
    myReportTypeListFragmentInjector.injectMembers(myReportTypeListFragment);
  }

  @Override
  public void inject(ScheduledMRoomListFragment scheduledMRoomListFragment) {
    scheduledMRoomListFragmentInjector.injectMembers(scheduledMRoomListFragment);
  }

  @Override
  public void inject(MyAuditListFragment myAuditListFragment) {
    myAuditListFragmentInjector.injectMembers(myAuditListFragment);
  }

  @Override
  public void inject(ComplainDealListFragment complainDealListFragment) {
    complainDealListFragmentInjector.injectMembers(complainDealListFragment);
  }

  @Override
  public void inject(ComplainCheckListFragment complainCheckListFragment) {
    // The injector passes this fragment the same ComplainListPresenter provider as the deal list
    // fragment.
    complainCheckListFragmentInjector.injectMembers(complainCheckListFragment);
  }

  @Override
  public void inject(MeterReadItemActivity meterReadItemActivity) {
    // Only the presenter provider is involved here; this activity receives no preferences.
    meterReadItemActivityInjector.injectMembers(meterReadItemActivity);
  }

  @Override
  public void inject(MeterReadTaskActivity meterReadTaskActivity) {
    meterReadTaskActivityInjector.injectMembers(meterReadTaskActivity);
  }

  @Override
  public void inject(PropertyNoticeActivity propertyNoticeActivity) {
    propertyNoticeActivityInjector.injectMembers(propertyNoticeActivity);
  }

  @Override
  public void inject(JMessageActivity jMessageActivity) {
    jMessageActivityInjector.injectMembers(jMessageActivity);
  }

  @Override
  public void inject(MessageCenterActivity messageCenterActivity) {
    // The MessageCenterActivity injector supplies the un-suffixed PropertyNoticePresenter.
    messageCenterActivityInjector.injectMembers(messageCenterActivity);
  }

  @Override
  public void inject(GdListViewFragment gdListViewFragment) {
    gdListViewFragmentInjector.injectMembers(gdListViewFragment);
  }

  @Override
  public void inject(GdListFragment gdListFragment) {
    gdListFragmentInjector.injectMembers(gdListFragment);
  }

  @Override
  public void inject(GdCommunitySelectFragment gdCommunitySelectFragment) {
    // Only preferences are injected into this fragment.
    gdCommunitySelectFragmentInjector.injectMembers(gdCommunitySelectFragment);
  }

  @Override
  public void inject(AddressListActivity addressListActivity) {
    addressListActivityInjector.injectMembers(addressListActivity);
  }

  @Override
  public void inject(AddressBookDetailActivity addressBookDetailActivity) {
    // This activity is filled from the AddressBookListPresenter provider that AddressListFragment
    // also uses.
    addressBookDetailActivityInjector.injectMembers(addressBookDetailActivity);
  }

  @Override
  public void inject(AddressSearchActivity addressSearchActivity) {
    addressSearchActivityInjector.injectMembers(addressSearchActivity);
  }

  @Override
  public void inject(AddressDepartmentDetailActivity addressDepartmentDetailActivity) {
    // The injector supplies preferences and the EventBusProvider provider, and no presenter.
    addressDepartmentDetailActivityInjector.injectMembers(addressDepartmentDetailActivity);
  }

  @Override
  public void inject(AddressSearchResultFragment addressSearchResultFragment) {
    addressSearchResultFragmentInjector.injectMembers(addressSearchResultFragment);
  }

  @Override
  public void inject(AddressDepartmentListFragment addressDepartmentListFragment) {
    addressDepartmentListFragmentInjector.injectMembers(addressDepartmentListFragment);
  }

  @Override
  public void inject(AddressDepartmentDetailFragment addressDepartmentDetailFragment) {
    // The injector supplies the department list presenter provider to this detail fragment.
    addressDepartmentDetailFragmentInjector.injectMembers(addressDepartmentDetailFragment);
  }

  @Override
  public void inject(GdDetailActivity gdDetailActivity) {
    gdDetailActivityInjector.injectMembers(gdDetailActivity);
  }

  @Override
  public void inject(MeterReadItemListFragment meterReadItemListFragment) {
    meterReadItemListFragmentInjector.injectMembers(meterReadItemListFragment);
  }

  @Override
  public void inject(RepairTypeActivity repairTypeActivity) {
    repairTypeActivityInjector.injectMembers(repairTypeActivity);
  }

  @Override
  public void inject(InitiateRepairActivity initiateRepairActivity) {
    // The repair activity's presenter provider was built with the PropertyApi provider as well.
    initiateRepairActivityInjector.injectMembers(initiateRepairActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(InspectionTaskListFragment inspectionTaskListFragment) {
    inspectionTaskListFragmentInjector.injectMembers(inspectionTaskListFragment);
  }

  @Override
  public void inject(InspectionDevicesListFragment inspectionDevicesListFragment) {
    inspectionDevicesListFragmentInjector.injectMembers(inspectionDevicesListFragment);
  }

  @Override
  public void inject(InspectionDetailFragment inspectionDetailFragment) {
    // This fragment is given the EventBusProvider provider but not preferences.
    inspectionDetailFragmentInjector.injectMembers(inspectionDetailFragment);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(SplashScreen splashScreen) {
    // The same LoginPresenter provider that LoginActivity uses backs this screen.
    splashScreenInjector.injectMembers(splashScreen);
  }

  @Override
  public void inject(InspectionTaskFragment inspectionTaskFragment) {
    // The injector for this fragment also passes the ApiService provider directly.
    inspectionTaskFragmentInjector.injectMembers(inspectionTaskFragment);
  }

  @Override
  public void inject(InspectionBaiduFragment inspectionBaiduFragment) {
    inspectionBaiduFragmentInjector.injectMembers(inspectionBaiduFragment);
  }

  @Override
  public void inject(HouseInspectActivity houseInspectActivity) {
    houseInspectActivityInjector.injectMembers(houseInspectActivity);
  }

  @Override
  public void inject(HouseRoomActivity houseRoomActivity) {
    houseRoomActivityInjector.injectMembers(houseRoomActivity);
  }

  @Override
  public void inject(RoomInfoFragment roomInfoFragment) {
    roomInfoFragmentInjector.injectMembers(roomInfoFragment);
  }

  @Override
  public void inject(RoomProblemListActivity roomProblemListActivity) {
    roomProblemListActivityInjector.injectMembers(roomProblemListActivity);
  }

  @Override
  public void inject(RoomProblemDetailActivity roomProblemDetailActivity) {
    roomProblemDetailActivityInjector.injectMembers(roomProblemDetailActivity);
  }

  @Override
  public void inject(RoomProblemOperActivity roomProblemOperActivity) {
    roomProblemOperActivityInjector.injectMembers(roomProblemOperActivity);
  }

  @Override
  public void inject(MyServiceControlFragment myServiceControlFragment) {
    myServiceControlFragmentInjector.injectMembers(myServiceControlFragment);
  }

  @Override
  public void inject(MyServiceControlBaseDetailFragment myServiceControlBaseDetailFragment) {
    myServiceControlBaseDetailFragmentInjector.injectMembers(myServiceControlBaseDetailFragment);
  }

  @Override
  public void inject(
      MyServiceControlHistoricalCallFragment myServiceControlHistoricalCallFragment) {
    myServiceControlHistoricalCallFragmentInjector.injectMembers(
        myServiceControlHistoricalCallFragment);
  }

  @Override
  public void inject(MyServiceControlCostInfoFragment myServiceControlCostInfoFragment) {
    myServiceControlCostInfoFragmentInjector.injectMembers(myServiceControlCostInfoFragment);
  }

  @Override
  public void inject(
      MyServiceControlRepairAndComplaintFragment myServiceControlRepairAndComplaintFragment) {
    myServiceControlRepairAndComplaintFragmentInjector.injectMembers(
        myServiceControlRepairAndComplaintFragment);
  }

  @Override
  public void inject(MyServiceControlSettingFragment myServiceControlSettingFragment) {
    // Only preferences are injected into this setting fragment.
    myServiceControlSettingFragmentInjector.injectMembers(myServiceControlSettingFragment);
  }

  @Override
  public void inject(MyServiceControlWhiteNodeFragment myServiceControlWhiteNodeFragment) {
    myServiceControlWhiteNodeFragmentInjector.injectMembers(myServiceControlWhiteNodeFragment);
  }

  @Override
  public void inject(InputRepairListFragment inputRepairListFragment) {
    inputRepairListFragmentInjector.injectMembers(inputRepairListFragment);
  }

  @Override
  public void inject(InputRepairContentFragment inputRepairContentFragment) {
    // The injector passes only the EventBusProvider provider to this fragment.
    inputRepairContentFragmentInjector.injectMembers(inputRepairContentFragment);
  }

  @Override
  public void inject(GalleryActivity galleryActivity) {
    galleryActivityInjector.injectMembers(galleryActivity);
  }

  @Override
  public void inject(GrabListFragment grabListFragment) {
    grabListFragmentInjector.injectMembers(grabListFragment);
  }

  @Override
  public void inject(GrabDetailFragment grabDetailFragment) {
    // The injector reuses the GrabOrderPresenter provider of the grab list fragment.
    grabDetailFragmentInjector.injectMembers(grabDetailFragment);
  }

  @Override
  public void inject(HelpCenterFragment helpCenterFragment) {
    helpCenterFragmentInjector.injectMembers(helpCenterFragment);
  }

  @Override
  public void inject(HelpCenterDetailFragment helpCenterDetailFragment) {
    helpCenterDetailFragmentInjector.injectMembers(helpCenterDetailFragment);
  }

  @Override
  public void inject(HelpCenterTicketListFragment helpCenterTicketListFragment) {
    // The injector reuses the HelpCenterDetailPresenter provider of the detail fragment.
    helpCenterTicketListFragmentInjector.injectMembers(helpCenterTicketListFragment);
  }

  @Override
  public void inject(HelpCenterTicketDetailFragment helpCenterTicketDetailFragment) {
    helpCenterTicketDetailFragmentInjector.injectMembers(helpCenterTicketDetailFragment);
  }

  @Override
  public void inject(HelpCenterTicketDetailRatingFragment helpCenterTicketDetailRatingFragment) {
    helpCenterTicketDetailRatingFragmentInjector.injectMembers(helpCenterTicketDetailRatingFragment);
  }

  @Override
  public void inject(HelpCenterFeedBackFragment helpCenterFeedBackFragment) {
    helpCenterFeedBackFragmentInjector.injectMembers(helpCenterFeedBackFragment);
  }

  @Override
  public void inject(GdAllocListViewActivity gdAllocListViewActivity) {
    // The injector uses the OrderCountPresenter provider shared with GdListFragment.
    gdAllocListViewActivityInjector.injectMembers(gdAllocListViewActivity);
  }

  @Override
  public void inject(ScheduledActivity scheduledActivity) {
    scheduledActivityInjector.injectMembers(scheduledActivity);
  }

  @Override
  public void inject(ScheduledAllOfficeActivity scheduledAllOfficeActivity) {
    scheduledAllOfficeActivityInjector.injectMembers(scheduledAllOfficeActivity);
  }

  @Override
  public void inject(MeetingRoomUseListActivity meetingRoomUseListActivity) {
    // The injector uses the ScheduledMRoomListPresenter provider shared with
    // ScheduledMRoomListFragment.
    meetingRoomUseListActivityInjector.injectMembers(meetingRoomUseListActivity);
  }

  @Override
  public void inject(SchedulesMRoomDetailActivity schedulesMRoomDetailActivity) {
    schedulesMRoomDetailActivityInjector.injectMembers(schedulesMRoomDetailActivity);
  }

  @Override
  public void inject(MyScheduledListActivity myScheduledListActivity) {
    // The injector uses the MyScheduledListPresenter provider shared with MyAuditListFragment.
    myScheduledListActivityInjector.injectMembers(myScheduledListActivity);
  }

  @Override
  public void inject(ScheduledDetailActivity scheduledDetailActivity) {
    scheduledDetailActivityInjector.injectMembers(scheduledDetailActivity);
  }

  @Override
  public void inject(ComplainDealActivity complainDealActivity) {
    // This activity receives only the preferences provider.
    complainDealActivityInjector.injectMembers(complainDealActivity);
  }

  @Override
  public void inject(ComplainDetailActivity complainDetailActivity) {
    complainDetailActivityInjector.injectMembers(complainDetailActivity);
  }

  @Override
  public void inject(ComplainConditionSelectFragment complainConditionSelectFragment) {
    complainConditionSelectFragmentInjector.injectMembers(complainConditionSelectFragment);
  }

  @Override
  public void inject(InspectionTaskSelectFragmentDialog inspectionTaskSelectFragmentDialog) {
    // The dialog fragment's injector supplies the InspectionDetailPresenter provider.
    inspectionTaskSelectFragmentDialogInjector.injectMembers(inspectionTaskSelectFragmentDialog);
  }

  @Override
  public void inject(SignPointActivity signPointActivity) {
    signPointActivityInjector.injectMembers(signPointActivity);
  }

  @Override
  public void inject(SignPointListFragment signPointListFragment) {
    signPointListFragmentInjector.injectMembers(signPointListFragment);
  }

  @Override
  public void inject(SignPointAddFragment signPointAddFragment) {
    // The injector supplies the SignPointCheckPresenter provider, not the SignPointAddPresenter.
    signPointAddFragmentInjector.injectMembers(signPointAddFragment);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once and return the builder so
   * calls can be chained in any order.
   */
  public static final class Builder {

    /**
     * Required by build, even though no initializer shown reads it.
     */
    private ActivityModule activityModuleField;

    /**
     * Read once by each of the five AppComponent-backed factories during construction. Those
     * factories keep the value, so replacing it after build has no effect on a built component.
     */
    private AppComponent applicationComponentField;

    private Builder() {}

    /**
     * Throws NullPointerException immediately on null, so the failure points at the setter rather
     * than at build. Calling it again replaces the earlier component.
     */
    public Builder applicationComponent(AppComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponentField = applicationComponent;
      return this;
    }

    /**
     * Rejects null the same way. A second call overwrites the module stored earlier.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModuleField = activityModule;
      return this;
    }

    /**
     * Checks the module before the component. With neither set, the exception names
     * activityModule. Each call constructs a fresh component with its own providers.
     */
    public InjectComponent build() {
      if (activityModuleField == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (applicationComponentField == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // Passes this builder, already checked for both fields, to the private constructor.
      return new ActivityComponentImpl(this);
    }
  }
}
