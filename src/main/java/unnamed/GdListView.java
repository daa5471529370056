/*
 * Callbacks GdListPresenter uses to push results to the list screen: a page of orders, the empty
 * state, an error text, or one order's state.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.OrderListresultData;
import com.belnevio.propertycommunity.data.model.response.OrderStateData;

import java.util.List;

public interface GdListView extends BaseView {
  void showGdList(List<OrderListresultData> orderList);

  void showEmpty();

  void showError(String message);

  void showOrderState(OrderStateData orderState);
}
