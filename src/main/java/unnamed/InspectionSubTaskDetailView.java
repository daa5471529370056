package unnamed;

import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.belnevio.propertycommunity.data.model.response.InspectionSubTaskStandardData;

import java.util.List;

/**
 * Screen contract for one inspection subtask's pictures and standards. Each kind has its own error
 * callback, so one can fail while the other still shows.
 */
public interface InspectionSubTaskDetailView extends BaseView {
    void showPics(List<InspectionSubTaskPicData> pics);

    void showPicError(String errorMsg);

    void showStandards(List<InspectionSubTaskStandardData> standards);

    void showStandardError(String errorMsg);

}
