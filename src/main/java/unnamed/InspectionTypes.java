/*
 * Builds a fixed registry of inspection types when the class loads. Each icon is paired with the
 * name at the same index, and that index becomes the type's string id. The list keeps array order,
 * and the map finds a type by id.
 */
package unnamed;

import com.belnevio.propertycommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡检类型
 */
public class InspectionTypes {

    public static class InspectionType {

        public final String id;
        public final String name;
        public final int iconRes;

        public InspectionType(String id, String name, int iconRes) {
            this.id = id;
            this.name = name;
            this.iconRes = iconRes;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static final int[] iconResIds = new int[]{R.drawable.airpms_all_btn_sbxj, R.drawable.airpms_all_btn_xjhc};
    private static final String[] typeNames = new String[]{"设备巡检", "巡检审核"};

    public static final List<InspectionType> types = new ArrayList<>();
    public static final Map<String, InspectionType> typesById = new HashMap<>();

    static {
        // The loop length comes from the icon array, so the name array must be at least as long.
        // For example, index 1 gives id "1", the second name and the second icon.
        for (int i = 0; i < iconResIds.length; i++) {
            registerType(createType(i));
        }
    }

    private static InspectionType createType(int index) {
        return new InspectionType(String.valueOf(index), typeNames[index], iconResIds[index]);
    }

    private static void registerType(InspectionType type) {
        types.add(type);
        typesById.put(type.id, type);
    }
}
