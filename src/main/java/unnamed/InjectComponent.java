/*
 * Declares a Dagger component used only for members injection: each inject overload takes one
 * screen object and, in the implementation Dagger generates at compile time, assigns that object's
 * @Inject-annotated fields and calls its @Inject-annotated methods, including those declared in
 * its superclasses. No modules are listed, so every dependency must be buildable from an @Inject
 * constructor. Dagger names the generated class DaggerInjectComponent and gives it a create()
 * factory, since no module needs an instance; callers invoke the matching overload on each object
 * before that object reads any injected field.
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

import dagger.Component;

@Component
public interface InjectComponent {
    /**
     * Overloads are picked by the argument's static type at compile time; passing a subclass of a
     * listed type that has no overload of its own fills only the members the listed supertype and
     * its ancestors declare.
     */
    void inject(AddressBookDetailActivity activity);

    void inject(AddressDepartmentDetailActivity activity);

    /**
     * Injecting an activity does not reach the fragments it hosts, so fragments like this one need
     * their own overload and their own call.
     */
    void inject(AddressDepartmentDetailFragment fragment);

    void inject(AddressDepartmentListFragment fragment);

    void inject(AddressListActivity activity);

    void inject(AddressListFragment fragment);

    void inject(AddressSearchActivity activity);

    void inject(AddressSearchResultFragment fragment);

    void inject(MyServiceControlBaseDetailFragment fragment);

    void inject(MyServiceControlCostInfoFragment fragment);

    void inject(MyServiceControlFragment fragment);

    void inject(MyServiceControlHistoricalCallFragment fragment);

    void inject(MyServiceControlRepairAndComplaintFragment fragment);

    void inject(MyServiceControlSettingFragment fragment);

    void inject(MyServiceControlWhiteNodeFragment fragment);

    void inject(ComplainCheckListFragment fragment);

    void inject(ComplainConditionSelectFragment fragment);

    void inject(ComplainDealActivity activity);

    void inject(ComplainDealListFragment fragment);

    void inject(ComplainDetailActivity activity);

    /**
     * Every binding these screens depend on is resolved when the component is compiled, so a
     * missing binding for any listed type is a build error rather than a runtime failure.
     */
    void inject(InspectionBaiduFragment fragment);

    void inject(InspectionDetailFragment fragment);

    void inject(InspectionDevicesListFragment fragment);

    void inject(InspectionTaskFragment fragment);

    void inject(InspectionTaskListFragment fragment);

    /**
     * Only the parameter type matters to Dagger; naming it dialog here, or fragment or activity
     * elsewhere, has no effect on the generated code.
     */
    void inject(InspectionTaskSelectFragmentDialog dialog);

    void inject(GdAllocListViewActivity activity);

    void inject(GdCommunitySelectFragment fragment);

    void inject(GdDetailActivity activity);

    void inject(GdListFragment fragment);

    void inject(GdListViewFragment fragment);

    void inject(GrabDetailFragment fragment);

    void inject(GrabListFragment fragment);

    void inject(HelpCenterDetailFragment fragment);

    void inject(HelpCenterFeedBackFragment fragment);

    void inject(HelpCenterFragment fragment);

    void inject(HelpCenterTicketDetailFragment fragment);

    void inject(HelpCenterTicketDetailRatingFragment fragment);

    void inject(HelpCenterTicketListFragment fragment);

    /**
     * Calling inject again on the same object assigns its fields afresh, and unscoped bindings
     * produce new instances on each call.
     */
    void inject(HouseInspectActivity activity);

    void inject(HouseRoomActivity activity);

    void inject(RoomInfoFragment fragment);

    void inject(RoomProblemDetailActivity activity);

    void inject(RoomProblemListActivity activity);

    void inject(RoomProblemOperActivity activity);

    void inject(CompnayDialogFragment fragment);

    /**
     * Several overloads may accept one object through different static types; the chosen one
     * decides which class's members, and which superclasses above it, get injected.
     */
    void inject(MainActivity activity);

    void inject(MeetingRoomUseListActivity activity);

    void inject(MyAuditListFragment fragment);

    void inject(MyScheduledListActivity activity);

    void inject(ScheduledActivity activity);

    void inject(ScheduledAllOfficeActivity activity);

    void inject(ScheduledDetailActivity activity);

    void inject(ScheduledMRoomListFragment fragment);

    void inject(SchedulesMRoomDetailActivity activity);

    /**
     * Removing an overload breaks each call site passing that type, unless a supertype overload
     * still matches, in which case the call binds to it and the subclass's own fields go unset.
     */
    void inject(JMessageActivity activity);

    void inject(MessageCenterActivity activity);

    void inject(PropertyNoticeActivity activity);

    void inject(MeterReadItemActivity activity);

    void inject(MeterReadItemListFragment fragment);

    void inject(MeterReadTaskActivity activity);

    /**
     * Adding a screen means importing its class and declaring one more void inject method that
     * takes it; Dagger regenerates the implementation on the next build.
     */
    void inject(QualityCheckPlanFragment fragment);

    void inject(QualityCheckTaskDetailFragment fragment);

    void inject(QualityCheckTaskFragment fragment);

    void inject(QualityRectifyDetailFragment fragment);

    void inject(QualityRectifyFragment fragment);

    void inject(InitiateRepairActivity activity);

    void inject(InputRepairContentFragment fragment);

    void inject(InputRepairListFragment fragment);

    void inject(RepairTypeActivity activity);

    void inject(MyReportDepartmentListFragment fragment);

    void inject(MyReportFragment fragment);

    void inject(MyReportListFragment fragment);

    void inject(MyReportTypeListFragment fragment);

    void inject(ReportWaitingDetailFragment fragment);

    void inject(ReportWaitingListFragment fragment);

    /**
     * The void return means the call matters only for what it does to the argument; nothing comes
     * back for chaining.
     */
    void inject(FeedbackActivity activity);

    void inject(SettingsActivity activity);

    void inject(LoginActivity activity);

    void inject(SignPointActivity activity);

    void inject(SignPointAddFragment fragment);

    void inject(SignPointListFragment fragment);

    /**
     * Injected fields are set only when this method runs; code in the object that reads them
     * earlier, such as a field initializer, sees null.
     */
    void inject(SplashScreen activity);

    /**
     * Each overload is independent of the others, so the order of declarations here has no effect
     * on the generated component or on injection.
     */
    void inject(GalleryActivity activity);
}
