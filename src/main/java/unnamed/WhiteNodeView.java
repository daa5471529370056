/*
 * WhiteNodePresenter reports through these: messages, white-node lists (flag true after a server
 * query), and finished adds and deletes.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;

import java.util.List;

public interface WhiteNodeView extends BaseView {
  void showMessage(String msg);

  void showWhiteNodes(List<ServiceControlWhiteNodeData> whiteNodeList, boolean formSearch);

  void onWhiteNodeAdded();

  void onWhiteNodeDeleted();
}
