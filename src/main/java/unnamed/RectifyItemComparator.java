package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityRectifyData;

import java.util.Comparator;

/**
 * Orders rectify tasks: unfinished ones (finishFlag "0") first, then the newest task time first.
 */
public class RectifyItemComparator implements Comparator<QualityRectifyData> {

    @Override
    public int compare(QualityRectifyData task1, QualityRectifyData task2) {
        boolean finished1 = !"0".equals(task1.getFinishFlag());
        boolean finished2 = !"0".equals(task2.getFinishFlag());
        if (finished1 != finished2) {
            return finished1 ? 1 : -1;
        }
        return String.valueOf(task2.getTaskTime()).compareTo(String.valueOf(task1.getTaskTime()));
    }
}
