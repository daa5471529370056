/*
 * View contract that receives a list of strings to display.
 */
package unnamed;

import java.util.List;

public interface StringListView extends BaseView {

    void showList(List<String> list);
}
