/*
 * Screen contract for rectification tasks: a list of items to display, or a message string.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;

import java.util.List;

public interface QualityRectifyView2 extends BaseView {

    void showMessage(String msg);

    void showRectifyItems(List<QualityRectifyData> toDoItems);
}
