/*
 * Receives the data from each presenter load, called on the main thread.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseCacheData;

public interface HouseInspectView extends BaseView {
    void showBatchInfo(BatchInfoData batchInfoData);
    void showHouseCache(HouseCacheData houseCacheData);
}
