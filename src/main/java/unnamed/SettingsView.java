/*
 * Display callbacks for the settings screen: success, or an error message.
 */
package unnamed;

public interface SettingsView extends BaseView {
    void showSuccess();
    void showError(String msg);
}
