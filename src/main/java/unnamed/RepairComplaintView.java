/*
 * Receives record pages with two count texts and a header flag, or an error message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.ListData;

import java.util.List;

public interface RepairComplaintView extends BaseView {
  void showRecords(List<ListData> list, String part1, String part2, boolean isHeader);

  void showError(String msg);
}
