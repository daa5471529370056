/*
 * Declares the one callback the detail presenter uses to hand the screen its score items, each
 * already carrying its picture lists.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityCheckTaskScoreData;

import java.util.List;

public interface QualityCheckTaskDetailView extends BaseView {

    //显示打分内容
    void showTaskScores(List<QualityCheckTaskScoreData> taskScoreDatas);
}
