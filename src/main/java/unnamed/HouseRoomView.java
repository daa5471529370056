/*
 * Callback through which HouseRoomPresenter delivers the loaded HouseInspectInfo list on the main
 * thread.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;

import java.util.List;

public abstract interface HouseRoomView extends BaseView
{
  public abstract void showHouseInspectList(List<HouseInspectInfo> units);
}
