/*
 * Callbacks through which ScheduledMRoomPresenter shows a room result or a snackbar message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;

public interface ScheduledMRoomView extends BaseView {
    void showMeetingRoomResult(ScheduledMRoomResultData data);

    void showSnackbar(String msg);
}
