/*
 * Callbacks for the repair form: the submission result or error, the uploaded picture list or its
 * error, and the house list or error from the phone lookup.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface RepairSubmitView extends BaseView{
    void showSubmitError(String msg);

    void showRepairSubmitted(String repairId);

    void showPictures(List<Map<String,String>> list);

    void showPicUploadError();

    void showHouses(List<HashMap<String, String>> list);
    void showHouseError(String err);
}
