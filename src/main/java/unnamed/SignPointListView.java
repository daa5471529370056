/*
 * Callbacks for sign point list presenters: a loaded page of points, a sign-in result echoing the
 * caller's type and row, or an error.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.SignPointData;
import com.belnevio.propertycommunity.data.model.response.SignPointListData;

import java.util.List;

public interface SignPointListView extends BaseView {

  //签到结果
  void showSignInResult(SignPointData signPointData, String type, int position);

  void showError(String error);

  void showSignPoints(List<SignPointListData> signPointListDatas);

}
