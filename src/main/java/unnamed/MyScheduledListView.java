/*
 * Callbacks MyScheduledListPresenter invokes on the main thread: the scheduled list, one room's
 * detail, and showError for each failed request.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.belnevio.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;

import java.util.List;

public interface MyScheduledListView extends BaseView {

    void showMyScheduledList(List<MyScheduledListData> list);

    void showError(String s);

    void showRoomDetail(ScheduledMRoomResultData scheduledMRoomModels);


}
