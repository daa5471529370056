/*
 * View contract for house lookups: either a list of string maps or an error message.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public interface HouseListView extends BaseView {
    void showHouseList(List<HashMap<String, String>> list);
    void showHouseError(String err);
}
