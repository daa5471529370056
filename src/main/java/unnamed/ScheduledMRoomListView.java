/*
 * Callbacks through which the list presenter shows an error, shows rooms or hides loading.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomData;

import java.util.List;

public interface ScheduledMRoomListView extends BaseView {
    void showError(String msg);
    void showMeetingRooms(List<ScheduledMRoomData> data);
    void hideLoading();
}
