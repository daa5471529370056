package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Persists house inspection data as strings in two SharedPreferences files. Mode 0 keeps both
 * files private to the app.
 */
public final class HouseCacheStore
{
  /**
   * Writes each list and map as JSON under its own key, and the prefix as plain text.
   */
  public static void saveHouseCache(HouseCacheData paramHouseCacheData, Context paramContext)
  {
    SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("hi_house_basic_info", 0).edit();
    Gson localGson = new Gson();
    // The TypeToken passes the full generic type, including element types, to Gson for
    // serialization.
    String str = localGson.toJson(paramHouseCacheData.getBuilderList(), new TypeToken<List<HouseInspectInfo>>(){}
    .getType());
    localEditor.putString("hi_builder_list_info", str);
    str = localGson.toJson(paramHouseCacheData.getLevelList(), new TypeToken<List<HouseInspectInfo>>(){}
    .getType());
    localEditor.putString("level_list_info", str);
    str = localGson.toJson(paramHouseCacheData.getPositionList(), new TypeToken<List<HouseInspectInfo>>(){}
    .getType());
    localEditor.putString("position_list_info", str);
    str = localGson.toJson(paramHouseCacheData.getPosItemMap(), new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}
    .getType());
    localEditor.putString("pos_item_map_info", str);
    str = localGson.toJson(paramHouseCacheData.getItemDescMap(), new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}
    .getType());
    localEditor.putString("item_desc_map_info", str);
    localEditor.putString("prefix", paramHouseCacheData.getPrefix());
    // commit() writes synchronously, so the values are on disk when this method returns.
    localEditor.commit();
  }

  /**
   * The first argument is stored under the batch key and the second under the house key.
   */
  public static void saveHouseInspectInfo(String paramString1, String paramString2, Context paramContext)
  {
    SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("hi_house_inspect_info", 0).edit();
    localEditor.putString("hi_batch_info", paramString1);
    localEditor.putString("HI_house_info", paramString2);
    localEditor.commit();
  }
}
