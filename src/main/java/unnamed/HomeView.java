/*
 * Lists the callbacks HomePresenter uses to push results to the screen. The presenter calls every
 * method from a chain observed on the Android main thread.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MenuList;
import com.belnevio.propertycommunity.data.model.response.MenuSecond;
import com.belnevio.propertycommunity.data.model.response.MenuSecondCode;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;
import com.belnevio.propertycommunity.data.model.response.SignInResultData;
import com.belnevio.propertycommunity.data.model.response.SignPointCheckData;
import com.belnevio.propertycommunity.data.model.response.SignPointData;

import java.util.List;

public interface HomeView extends BaseView {

    /**
     * Receives the unboxed Integer emitted by the sign-count query.
     */
    void showSignCount(int count);

    void showNotice(PropertyNoticeData noticeData, List<PropertyNoticeListData> noticeList);

    void showSignInResult(SignInResultData signInResultData);

    void showCheckSign(SignPointCheckData data);

    void showSignPointResult(SignPointData data);

    void showMessage(String msg);

    /**
     * Can receive an empty list from selectCompany. loadMenus can also call it several times in a
     * row with the same network list.
     */
    void showFirstMenus(List<MenuList> menuLists);

    void showSecondMenus(List<MenuSecond> menuSeconds);

    /**
     * Called only with a non-empty list, so an empty result leaves the previous state on screen.
     */
    void showViewPermissions(List<MenuSecondCode> menuSecondCodes);

    /**
     * Called only by selectCompany, just before it falls back to the network menu request.
     */
    void showLoading();

    void showOperatePermissions(List<MenuSecondCode> menuSecondCodes);

    void showCompanies(List<SignInResultData> signInResultDatas);
}
