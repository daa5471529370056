package unnamed;

import com.belnevio.propertycommunity.data.model.response.ServiceControlHistoricalListData;

import java.util.List;

/**
 * Interface defining the view of the historical list page.
 *
 */
public interface HistoricalListView extends BaseView {

    /**
     * 展示列表
     * @see com.belnevio.propertycommunity.data.model.response.ServiceControlHistoricalListData
     * @param list
     */
    public void showList(List<ServiceControlHistoricalListData> list);

    /**
     * Receives either the server's error text or a fixed message for a network or HTTP failure.
     */
    public void showError(String message);

}
