/*
 * Display callbacks for the report commit screen: report detail with its pictures, withdraw
 * success, error text, and the picture list returned by an upload.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.belnevio.propertycommunity.data.model.response.ReportDetailData;

import java.util.List;

public interface ReportCommitView extends BaseView {
    void showReportDetail(ReportDetailData data, List<MyReportCommitPictureData> picList);

    void showSuccess();

    void showError(String msg);

    void showPictures(List<MyReportCommitPictureData> picList);
}
