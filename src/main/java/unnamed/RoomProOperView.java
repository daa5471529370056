/*
 * View callbacks that RoomProOperPresenter calls: a submit success, a loaded CheckProblem, a list
 * of string maps, and a general error.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.houseinspect.CheckProblem;

import java.util.List;
import java.util.Map;

public interface RoomProOperView extends BaseView {
    void showSubmitSuccess();

    void showCheckProblem(CheckProblem checkProblem);

    void showList(List<Map<String, String>> list);

    void showError();
}
