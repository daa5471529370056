/*
 * View contract for the repair type screen. The presenter calls showRepairTypes with a non-empty
 * list, then hideLoading and showContent.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.RepairTypeInfo;

import java.util.List;

public interface RepairTypeView extends BaseView {


        void showRepairTypes(List<RepairTypeInfo> repairTypes);


        void hideLoading();
        void showContent();

}
