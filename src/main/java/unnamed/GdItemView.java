/*
 * Callbacks that GdItemPresenter calls on the main thread to show a fetched or stored order, its
 * steps, collection fees, the picture list, assignment messages and request errors. They also ask
 * the view to refresh after local state updates, or report a completed deletion.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.GdCollectionFeeData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailStepData;
import com.belnevio.propertycommunity.data.model.response.OrderDetailresultData;

import java.util.List;
import java.util.Map;

public interface GdItemView extends BaseView {

    public void showGdItem(OrderDetailresultData orderDetailresultData);

    public void showSteps(List<OrderDetailStepData> orderDetailStepDataList);

    public void showMessage(String message);

    void showAssignSuccess();

    void showGdItemFromDb(OrderDetailresultData data);

    void showStepsFromDb(List<OrderDetailStepData> list);

    void showRequestError();

    void showPicList(List<Map<String, String>> mapList);

    void refreshView();

    void showCollectionFee(GdCollectionFeeData data);

    void onDeleteSuccess();
}
