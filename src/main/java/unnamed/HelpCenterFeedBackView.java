/*
 * Feedback screen callbacks, plus the attachment URLs the presenter reads when submitting.
 */
package unnamed;

import java.util.List;

public interface HelpCenterFeedBackView extends BaseView {
    void showError(String message);

    void onSubmitSuccess();

    List<String> getAttachmentUrls();
}
