/*
 * Receives the add-sign-point outcome: the created point's data on success, otherwise an error
 * text.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.SignPointData;

public interface SignPointAddView extends BaseView {

  //签到点详情
  void showSignPoint(SignPointData signPointData);

  void showError(String error);

}
