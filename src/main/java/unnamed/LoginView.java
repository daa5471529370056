/*
 * Callbacks through which LoginPresenter reports sign-in errors, results and the menus to show.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.SignInResultData;

import java.util.List;

public interface LoginView extends BaseView {
  void showError(String message);

  void showSignInResults(List<SignInResultData> result);

    void showMenus(List<SignInResultData> result);
}
