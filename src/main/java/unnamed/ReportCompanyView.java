/*
 * View contract with two callbacks: showDepartments receives a list of MyReportCompanyData, and
 * showError receives a message text.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MyReportCompanyData;

import java.util.List;

public interface ReportCompanyView extends BaseView {
    void showDepartments(List<MyReportCompanyData> list);

    void showError(String errorMessage);
}
