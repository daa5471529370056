/*
 * Callbacks through which MeterReadDetailPresenter hands its screen remote and stored detail
 * lists, commit results, loading and error state, and refresh requests.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadDetailInfo;

import java.util.List;

public interface MeterReadDetailView extends BaseView {
    void showMeterReadDetails(List<MeterReadDetailInfo> details);

    void showCachedDetails(List<MeterReadDetailInfo> details);

    void showCommitResult(MeterReadCommitInfo commitInfo);

    void onCommitSuccess();

    void hideLoading();

    void showError(String message);

    void notifyDataChanged();
}
