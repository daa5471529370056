/*
 * Receives the MyReportTypeData list on success, or an error text, from ReportTypePresenter.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MyReportTypeData;

import java.util.List;

public interface ReportTypeView extends BaseView {
    void showReportTypes(List<MyReportTypeData> list);

    void showError(String errorMessage);
}
