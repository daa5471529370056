/*
 * Screen callbacks for quality-check results: a task list, a list of month task data, or an error
 * message.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskData;
import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskMonthData;

import java.util.List;

public interface QualityCheckTaskView extends BaseView{

    void showTasks(List<QualityCheckTaskData> tasks);

    void showMonthTasks(List<QualityCheckTaskMonthData> tasks);

    void showError(String errorMsg);

}
