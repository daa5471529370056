package unnamed;

import com.belnevio.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.belnevio.propertycommunity.data.model.response.MeterReadTaskItemInfo;

import java.util.List;

/**
 * The meter-reading task screen: tasks and their building items, from the server or the local
 * store, and the recently used buildings of a task.
 */
public interface MeterReadTaskView extends BaseView {

    /** Tasks from the server. */
    void showTaskList(List<MeterReadTaskInfo> taskInfos);

    /** Tasks saved on the device, shown when the server cannot be reached. */
    void showFilteredTaskList(List<MeterReadTaskInfo> taskInfos);

    /** Items of a task saved on the device. */
    void showTaskItems(List<MeterReadTaskItemInfo> items);

    /** Items of a task from the server. */
    void showHeadItems(List<MeterReadTaskItemInfo> headItems);

    /** The recently used buildings of a task, newest first. */
    void showSearchResults(List<MeterReadTaskItemInfo> searchResults);

    void hideLoading();

    void finishRefresh();
}
