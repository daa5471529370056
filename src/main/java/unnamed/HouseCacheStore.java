/*
 * Writes house inspection data into two SharedPreferences files so it can be read back later
 * without a network call. saveHouseCache turns the three lists and two maps of a HouseCacheData
 * into JSON strings with one Gson instance, then stores them with the prefix in
 * "hi_house_basic_info". saveHouseInspectInfo stores two caller-supplied strings in
 * "hi_house_inspect_info". Both methods open a new editor and use commit, which writes
 * synchronously before returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.belnevio.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class HouseCacheStore
{
  public static void saveHouseCache(HouseCacheData houseCacheData, Context context)
  {
    // Mode 0 is Context.MODE_PRIVATE. Keys written here overwrite earlier values, and keys not
    // written here stay as they were.
    SharedPreferences.Editor editor = context.getSharedPreferences("hi_house_basic_info", 0).edit();
    Gson gson = new Gson();
    // The TypeToken keeps the generic element type, so Gson writes the HouseInspectInfo fields of
    // each element. A null list is written as the JSON text "null".
    String str = gson.toJson(houseCacheData.getBuilderList(), new TypeToken<List<HouseInspectInfo>>(){}
    .getType());
    editor.putString("hi_builder_list_info", str);
    str = gson.toJson(houseCacheData.getLevelList(), new TypeToken<List<HouseInspectInfo>>(){}
    .getType());
    editor.putString("level_list_info", str);
    str = gson.toJson(houseCacheData.getPositionList(), new TypeToken<List<HouseInspectInfo>>(){}
    .getType());
    editor.putString("position_list_info", str);
    // Gson writes the Integer map keys as JSON property names, which are strings, so a reader has
    // to parse them with the same map type.
    str = gson.toJson(houseCacheData.getPosItemMap(), new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}
    .getType());
    editor.putString("pos_item_map_info", str);
    str = gson.toJson(houseCacheData.getItemDescMap(), new TypeToken<Map<Integer, List<HouseInspectInfo>>>(){}
    .getType());
    editor.putString("item_desc_map_info", str);
    editor.putString("prefix", houseCacheData.getPrefix());
    // commit blocks the calling thread until the write finishes. Its boolean result is ignored.
    editor.commit();
  }

  public static void saveHouseInspectInfo(String batchInfo, String houseInfo, Context context)
  {
    SharedPreferences.Editor editor = context.getSharedPreferences("hi_house_inspect_info", 0).edit();
    editor.putString("hi_batch_info", batchInfo);
    // Preference keys are case-sensitive, so a reader must use "HI_house_info" exactly as written
    // here.
    editor.putString("HI_house_info", houseInfo);
    editor.commit();
  }
}
