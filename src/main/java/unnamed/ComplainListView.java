package unnamed;

import com.belnevio.propertycommunity.data.model.response.ComplainList;
import com.belnevio.propertycommunity.data.model.response.ComplainNumData;

import java.util.List;

/**
 * View of the complaint lists: counts with a page of rows, load errors, and the head of a
 * handling submit.
 */
public interface ComplainListView extends BaseView {

    void showComplainStats(ComplainNumData data, List<ComplainList> list);

    void showError(String message);

    void showSubmitResult(String resultCode, String errorMsg);
}
