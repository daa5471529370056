/*
 * Callbacks that PropertyNoticePresenter2 uses to show notices and the announcement URL and to
 * update loading and list-refresh state.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;

import java.util.List;

public interface PropertyNoticeView2 extends BaseView {

    void showAnnouncementUrl(String announcementUrl);

    void showNotices(List<PropertyNoticeListData> list);

    void showNoticesByType(List<PropertyNoticeListData> propertyNoticeDatas,String type);

    void hideLoading();

    void refreshList();
}
