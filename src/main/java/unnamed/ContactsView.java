/*
 * ContactsPresenter reports through these: messages, an add-confirm dialog, contact lists (flag
 * true after a server search) and a finished add.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.ServiceControlContactsListData;

import java.util.List;

public interface ContactsView extends BaseView {
  void showMessage(String msg);

  void showConfirmDialog(String telNo, String telName);

  void showContacts(List<ServiceControlContactsListData> contactsList, boolean formSearch);

  void onWhiteNodeAdded();
}
