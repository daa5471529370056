/*
 * Receives a repair-order count as text, along with the type string the request was made with.
 */
package unnamed;

public interface OrderCountView extends BaseView {
  void showRepairOrderCount(String repairOrderCount, String type);
}
