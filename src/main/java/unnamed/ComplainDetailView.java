/*
 * Screen contract for showing one complaint's detail and the result of a submission on it.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.ComplainDetailData;

public interface ComplainDetailView extends BaseView {

    void showComplainDetail(ComplainDetailData detail);

    void showSubmitResult(String resultCode, String errorMsg);
}
