/*
 * Display callbacks for the waiting-report list: show the loaded items or an error message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.ReportWaitingListData;

import java.util.List;

public interface ReportWaitingListView extends BaseView{
    void showReportList(List<ReportWaitingListData> data);
    void showError(String msg);
}
