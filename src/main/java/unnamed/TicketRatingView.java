/*
 * Callbacks the rating presenter uses to report an error or a successful submission.
 */
package unnamed;

public interface TicketRatingView extends BaseView {
    void showError(String error);
    void showSubmitSuccess();
}
