package unnamed;

import com.belnevio.propertycommunity.data.model.response.ServiceControlBaseDetailData;

/**
 * Interface defining the view of the service control detail page.
 *
 */
public interface PlayerView extends BaseView {

    /**
     * Receives non-null detail data on the main thread after a successful request.
     */
    public void showDetail(ServiceControlBaseDetailData detailData);

    public void showError(String message);

}
