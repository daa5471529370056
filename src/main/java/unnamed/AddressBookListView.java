/*
 * Callbacks the address book presenter uses to show the sorted list, a submission outcome or an
 * error message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.AddressBook;

import java.util.List;

public interface AddressBookListView extends BaseView {

    void showAddressBooks(List<AddressBook> details);

    void showSubmitResult(boolean result);

    void showError(String message);


}
