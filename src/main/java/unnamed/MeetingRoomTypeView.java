/*
 * Callbacks MeetingRoomTypePresenter uses to display loaded room types or an error message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.meeting.MeetingRoomType;

/**
 * MVP之后回调View
 */
public interface MeetingRoomTypeView extends BaseView {
    void showMeetingRoomType(MeetingRoomType meetingRoomTypes);

    void showSnackbar(String msg);
}
