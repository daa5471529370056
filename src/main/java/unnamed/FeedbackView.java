/*
 * Callbacks the feedback presenter uses to show a server reply or an error message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.base.BaseDataHead;

public interface FeedbackView extends BaseView {
    void showFeedbackResult(BaseDataHead data);
    void showError(String msg);
}
