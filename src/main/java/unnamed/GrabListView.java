/*
 * Callbacks for the grab-order list screen: a list of GrabListData, or a message, error or info
 * text.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.GrabListData;

import java.util.List;

public interface GrabListView extends BaseView {

  void showGrabList(List<GrabListData> list);

  void showMessage(String message);

  void showError(String error);

  void showInfo(String info);

}
