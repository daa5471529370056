/*
 * Builds the delegate set for a list of InspectionListItem rows, registering photo, title,
 * subtitle, jump and standard-item delegates in that order and RemarkEditDelegate as the fallback.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

public class InspectionAdapterManager extends ListDelegate<List<InspectionListItem>> {
    public InspectionAdapterManager(Activity activity, View topView, BriteDatabase db, String taskId, String stId, int flag, String datetime) {

        super();
        delegatesManager.addDelegate(new InspectionPhotoDelegate(activity,topView,db,taskId,flag,datetime));

        delegatesManager.addDelegate(new InspectionTitleDelegate(activity));
        delegatesManager.addDelegate(new InspectionSubTitleDelegate(activity));
        delegatesManager.addDelegate(new InspectionJumpDelegate(activity));

        // stId reaches only this delegate, while the photo delegate instead receives the top view
        // and datetime.
        delegatesManager.addDelegate(new StandardItemDelegate(activity,db,taskId,stId,flag));

        delegatesManager.setFallbackDelegate(new RemarkEditDelegate(activity,db,taskId));
    }
}
