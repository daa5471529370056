package unnamed;

import com.belnevio.propertycommunity.data.model.response.ComplainConditionListData;

import java.util.List;

/**
 * View of the complaint filter: receives the condition groups.
 */
public interface ComplainConditionView extends BaseView {

    void onConditionsLoaded(List<ComplainConditionListData> conditions);
}
