/*
 * Callbacks through which ScheduledDetailPresenter shows a scheduling detail, a room result or a
 * short snackbar message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledDetailData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;

public interface ScheduledDetailView extends BaseView {
    void showScheduledDetail(ScheduledDetailData data);
    void showMeetingRoomResult(ScheduledMRoomResultData result);

    void showSnackbar(String msg);
}
