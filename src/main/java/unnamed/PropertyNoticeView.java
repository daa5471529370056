/*
 * Callbacks PropertyNoticePresenter makes on the main thread: notice lists and details, the
 * announcement link, message and notice counts, and the latest push message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.JMessageData;
import com.belnevio.propertycommunity.data.model.response.PropertyNoticeListData;

import java.util.List;

/**
 * MVP之后回调View
 */
public interface PropertyNoticeView extends BaseView {
    void showNotices(List<PropertyNoticeListData> propertyNotices, String type);
    void showAnnouncementUrl(String url);
    void showJMessageCount(int count);
    void showUnreadNoticeCount(int count);
    void showReadNoticeCount(int count);

    void appendNotices(List<PropertyNoticeListData> propertyNotices, String type);
    void showLastJMessage(JMessageData jMessageData);

    /**
     * loadNoticeDetail calls showNoticeDetailRead when its notice type is "1", and calls this
     * method otherwise.
     */
    void showNoticeDetail(PropertyNoticeListData noticeListData);
    void showNoticeDetailRead(PropertyNoticeListData noticeListData);
}
