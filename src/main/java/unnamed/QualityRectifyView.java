/*
 * Callbacks the quality-rectify presenter makes on the main thread: detail and log lists, error
 * text, hiding the loading state and the outcome of picture uploads.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.belnevio.propertycommunity.data.model.response.QualityRectifyLogData;

import java.util.List;

public interface QualityRectifyView extends BaseView {

    void showError(String reason);

    void showDetails(List<QualityRectifyDetailData> qualityRectifyDetailDatas);

    void showLogs(List<QualityRectifyLogData> qualityRectifyLogDatas);

    void hideLoading();

    void showUploadResult(List<QualityRectifyDetailData> picUpLoadScoreDatas);

    void showUploadError();
}
