package unnamed;

import com.belnevio.propertycommunity.data.model.response.AddressBook;

import java.util.List;

/**
 * Callbacks that TransferPresenter uses to report an error message, the loaded address books and
 * whether a transfer succeeded.
 */
public interface TransferView extends BaseView {
    void showError(String error);

    void showAddressBooks(List<AddressBook> model);

    void showTransferResult(boolean success);
}
