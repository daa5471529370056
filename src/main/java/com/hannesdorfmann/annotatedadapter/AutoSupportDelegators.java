package com.hannesdorfmann.annotatedadapter;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerDelegators;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry that SupportAnnotatedAdapter loads by this name: it hands each of the app's adapters
 * its delegator (what the library's annotation processor would write; the project keeps its
 * delegators as source and runs no processor).
 */
public class AutoSupportDelegators implements SupportRecyclerDelegators {

    private final Map<Class<?>, SupportRecyclerAdapterDelegator> delegators = new HashMap<>();

    public AutoSupportDelegators() {
        delegators.put(com.belnevio.propertycommunity.ui.addressbook.AddressBookAdapter.class, new unnamed.AddressBookDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.addressbook.AddressDepartmentAdapter.class, new unnamed.AddressDepartmentAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.addressbook.AddressHistoryAdapter.class, new unnamed.AddressHistoryAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.callcenter.MyServiceControlCostInfoRecyclerAdapter.class, new unnamed.MyServiceControlCostInfoDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.callcenter.MyServiceControlHistoricalRecyclerViewAdapter.class, new unnamed.MyServiceControlHistoricalDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.callcenter.MyServiceControlRecyclerViewAdapter.class, new unnamed.MyServiceControlDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintRecyclerViewAdapter.class, new unnamed.RepairAndComplaintAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeRecyclerViewAdapter.class, new unnamed.WhiteNodeAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.complain.ComplainCheckAdapter.class, new unnamed.ComplainCheckAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.complain.ComplainConditionSelectAdapter.class, new unnamed.ComplainConditionSelectAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.complain.ComplainConditionSelectSubAdapter.class, new unnamed.ComplainConditionSelectSubAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.complain.ComplainDealAdapter.class, new unnamed.ComplainDealAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.devices.MyInspectionDetailImageViewRecyclerViewAdapter.class, new unnamed.InspectionDetailImageDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.devices.MyInspectionDevicesListRecyclerViewAdapter.class, new unnamed.InspectionDevicesListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.devices.MyInspectionTaskListRecyclerViewAdapter.class, new unnamed.InspectionTaskListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdAdapter.class, new unnamed.GdAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdCollectionAdapter.class, new unnamed.GdCollectionDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdCollectionSubAdapter.class, new unnamed.GdCollectionSubDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdCommunitySelectAdapter.class, new unnamed.GdCommunitySelectDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdFeeAdapter.class, new unnamed.GdFeeDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdFeeListAdapter.class, new unnamed.GdFeeListAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdFeeListItemAdapter.class, new unnamed.GdFeeListItemAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.gd.GdFeeSubAdapter.class, new unnamed.GdFeeSubAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.grabrepair.GrabListAdapter.class, new unnamed.GrabListAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.helpcenter.HelpCenterRecyclerViewAdapter.class, new unnamed.HelpCenterAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketDetailListAdapter.class, new unnamed.TicketDetailListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.helpcenter.HelpCenterTicketListAdapter.class, new unnamed.TicketListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.main.CompanyAdapter.class, new unnamed.CompanyAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.main.MainAdapter.class, new unnamed.MainAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.main.NavigationAdapter.class, new unnamed.NavigationAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.MeetingRoomUseListAdapter.class, new unnamed.MeetingRoomUseListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.MyAuditListAdapter.class, new unnamed.MyAuditListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.MyAuditSubListAdapter.class, new unnamed.MyAuditSubListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.MyScheduledListAdapter.class, new unnamed.MyScheduledListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.MyScheduledSubListAdapter.class, new unnamed.MyScheduledSubListDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.ScheduledAllOfficeAdapter.class, new unnamed.ScheduledAllOfficeAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.ScheduledMRoomAdapter.class, new unnamed.ScheduledMRoomAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.meetingroom.ScheduledOfficesAdapter.class, new unnamed.ScheduledOfficesAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.message.JMessageAdapter.class, new unnamed.JMessageViewDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.message.PropertyNoticeAdapter.class, new unnamed.PropertyNoticeAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter.class, new unnamed.QualityCheckDetailImageDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckPlanAdapter.class, new unnamed.QualityCheckPlanDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskAdapter.class, new unnamed.QualityCheckTaskAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter.class, new unnamed.QualityCheckTaskDetailAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyAdapter.class, new unnamed.QualityRectifyAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailAdapter.class, new unnamed.QualityRectifyDetailAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyDetailImageViewRecyclerViewAdapter.class, new unnamed.QualityRectifyDetailImageAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.qualityrectify.QualityRectifyNavigationAdapter.class, new unnamed.QualityRectifyNavigationDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.repair.PopupWindowRecyclerViewAdapter.class, new unnamed.PopupWindowAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.repair.RepairTypeAdapter.class, new unnamed.RepairTypeAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.report.MyReporDepartmentAdapter.class, new unnamed.MyReportDepartmentAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.report.MyReporDepartmentChildAdapter.class, new unnamed.MyReportDepartmentChildAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.report.MyReporListAdapter.class, new unnamed.MyReportListAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.report.MyReporTypeAdapter.class, new unnamed.MyReportTypeAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.report.MyReportImageViewRecyclerViewAdapter.class, new unnamed.ReportImageAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.report.ReportWaitingListAdapter.class, new unnamed.ReportWaitingListAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.ui.views.popwindow.Choosedapter.class, new unnamed.ChooseAdapterDelegator());
        delegators.put(com.belnevio.propertycommunity.utils.chooser.GalleryAdapter.class, new unnamed.GalleryAdapterDelegator());
    }

    /**
     * The delegator of the adapter's class, or of the nearest superclass that has one.
     */
    @Override
    public SupportRecyclerAdapterDelegator getDelegator(SupportAnnotatedAdapter adapter) {
        for (Class<?> c = adapter.getClass(); c != null; c = c.getSuperclass()) {
            SupportRecyclerAdapterDelegator delegator = delegators.get(c);
            if (delegator != null) return delegator;
        }
        return null;
    }
}
