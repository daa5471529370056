package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskData;

import java.util.List;

/**
 * Screen contract for a list of inspection subtasks, or a message when loading fails.
 */
public interface InspectionSubTaskView extends BaseView {
    void showSubTasks(List<InspectionSubTaskData> list);
    void showError(String errorMsg);


}
