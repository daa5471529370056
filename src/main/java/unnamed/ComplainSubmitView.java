package unnamed;

/**
 * Screen contract for a complaint submission's success or failure message.
 */
public interface ComplainSubmitView extends BaseView {
    void showError(String errorMsg);

    void showSuccess();
}
