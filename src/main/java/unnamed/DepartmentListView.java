/*
 * Callbacks the department presenter uses to show departments, staff entries, a submit outcome or
 * an error message. The department list can arrive null when it is loaded through loadDepartments,
 * which passes the list on unchecked.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;

import java.util.List;

public interface DepartmentListView extends BaseView {

    void showDepartments(List<AddressDepartment> details);
    void showAddressBooks(List<AddressBook> details);

    void showSubmitResult(boolean result);

    void showError(String message);


}
