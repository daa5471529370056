/*
 * Receives either the loaded MyReportListData list or an error text from ReportListPresenter.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MyReportListData;

import java.util.List;

public interface ReportListView extends BaseView {
    void showReportList(List<MyReportListData> list);

    void showError(String errorMessage);
}
