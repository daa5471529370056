/*
 * Callbacks the plan presenter uses to show staff lists, plan lists and text messages, always on
 * the Android main thread.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.QualityCheckPlanData;
import com.belnevio.propertycommunity.data.model.response.StaffData;

import java.util.List;

/**
 * 质检计划视图接口
 *
 */

public interface QualityCheckPlanView extends BaseView {

  void showStaffList(List<StaffData> staffDataList);

  /**
   * 显示巡查计划列表
   *
   * @param qualityCheckPlanDatas
   */
  void showPlans(List<QualityCheckPlanData> qualityCheckPlanDatas);

  void showMessage(String text);
}
