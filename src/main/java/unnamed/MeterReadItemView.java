/*
 * Callbacks MeterReadItemPresenter uses to hand its screen remote and stored unit lists.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.MeterReadUnitInfo;

import java.util.List;

public interface MeterReadItemView extends BaseView {

    void showMeterReadUnits(List<MeterReadUnitInfo> meterReadUnitInfos);
    void showCachedUnits(List<MeterReadUnitInfo> meterReadUnitInfos);
}
