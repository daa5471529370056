/*
 * Callback through which RoomInfoPresenter delivers the loaded RoomInfoData on the main thread.
 */
package unnamed;

import com.belnevio.propertycommunity.data.model.response.houseinspect.RoomInfoData;

public abstract interface RoomInfoView extends BaseView
{
  public abstract void showRoomInfo(RoomInfoData roomInfoData);
}
