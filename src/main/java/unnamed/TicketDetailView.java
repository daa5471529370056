/*
 * Callbacks TicketDetailPresenter uses to show comments, errors and submit success, and to read
 * the attachment tokens to upload.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.helpcenter.Comment;

import java.util.List;
import java.util.Map;

public interface TicketDetailView extends BaseView {
    void showError(String error);

    List<String> getAttachmentTokens();

    void showComments(List<Comment> comments, Map<String,Object> request);

    void showSubmitSuccess();
}
