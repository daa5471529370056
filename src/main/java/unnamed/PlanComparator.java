package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;

import java.util.Comparator;

/**
 * Orders plans by today's progress: plans with a task today come first, least finished first, and
 * plans without one (planFinish "-1", missing or not a number) last. Equal plans keep their order.
 */
public class PlanComparator implements Comparator<QualityCheckPlanData> {

    @Override
    public int compare(QualityCheckPlanData plan1, QualityCheckPlanData plan2) {
        return Float.compare(todayFinish(plan1), todayFinish(plan2));
    }

    /** The finished fraction of today's task, or 2 when there is none. */
    private static float todayFinish(QualityCheckPlanData plan) {
        try {
            float finish = Float.parseFloat(plan.getPlanFinish());
            return finish < 0 ? 2 : finish;
        } catch (Exception e) {
            return 2;
        }
    }
}
