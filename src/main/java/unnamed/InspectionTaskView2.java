/*
 * Callbacks for showing a loaded inspection task or an error message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionTaskData;

public interface InspectionTaskView2 extends BaseView{
    void showTask(InspectionTaskData data);

    void showError(String message);
}
