package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;

import java.util.List;

/**
 * Screen contract for inspection task lists, where remote tells whether the tasks came from the
 * fetch-and-save path.
 */
public interface InspectionTaskView extends BaseView {
    void showTasks(List<InspectionTaskData> list, boolean remote);

    void showError(String errorMsg);

}
