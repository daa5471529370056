package unnamed;

import com.belnevio.propertycommunity.data.model.response.MyServiceControlCostType;

import java.util.List;

/**
 * Interface defining the view of the cost info page.
 *
 */
public interface CostListView extends BaseView {

    /**
     * Rows arrive already flattened by type: "1" for a header, "0" for a bill and "2" for a
     * footer. The arrearage value is passed through unchanged.
     */
    public void showCostList(List<MyServiceControlCostType> costList,
                             String arrearage                               //欠费
                             );

    public void showError(String message);

}
