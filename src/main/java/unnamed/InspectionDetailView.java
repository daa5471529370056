/*
 * Callbacks the detail presenter uses to show records or a message.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface InspectionDetailView extends BaseView {

    void showRecords(List<Map<String, String>> records);

    void showMessage(String msg);
}
