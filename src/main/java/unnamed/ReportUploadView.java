/*
 * Receives results from ReportUploadPresenter: the uploaded picture list, the post id after a
 * commit, or an error text.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MyReportCommitPictureData;

import java.util.List;

public interface ReportUploadView extends BaseView {
    void showError(String errorMessage);
    void showUploadedPictures(List<MyReportCommitPictureData> picList);
    void showPostId(String postId);
}
