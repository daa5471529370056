/*
 * Holds the views of one task list row. TaskViewHolder looks up each child view by id once, in its
 * constructor. Binding code then reaches the views through public fields instead of searching the
 * view tree again for every position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;

public class InspectionTaskListHolders {

    @SuppressLint("ResourceType")
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView titleTipView;
        public TextView typeView;
        public TextView subtitleView;
        public CircularProgressBar progressBar;

        public RelativeLayout bottomView;
        public TextView bottomTitleView;

        public LinearLayout deviceLayout;
        public TextView deviceCountView;
        public TextView deviceCarsView;
        public TextView jumpContentView;
        public ImageView callPhoneIcon;

        public TextView okButton;
        public TaskViewHolder(View itemView) {
            super(itemView);

            // Each lookup returns null if the inflated layout lacks that id, and each cast assumes
            // the widget type declared in the layout.
            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            titleTipView = (TextView)itemView.findViewById(R.id.tv_title_tip);
            typeView = (TextView)itemView.findViewById(R.id.tv_list_item_type);
            subtitleView = (TextView)itemView.findViewById(R.id.tv_subtitle);
            progressBar = (CircularProgressBar)itemView.findViewById(R.id.task_progress);
            bottomView = (RelativeLayout) itemView.findViewById(R.id.task_bottom_view);
            bottomTitleView = (TextView)itemView.findViewById(R.id.task_bottom_title);
            deviceLayout = (LinearLayout) itemView.findViewById(R.id.ll_task_device_view);
            deviceCountView = (TextView)itemView.findViewById(R.id.tv_task_device_nub);
            deviceCarsView = (TextView)itemView.findViewById(R.id.tv_task_device_cars);
            jumpContentView = (TextView)itemView.findViewById(R.id.tv_task_jump_content);
            callPhoneIcon = (ImageView)itemView.findViewById(R.id.iv_call_phone);
            okButton = (TextView)itemView.findViewById(R.id.btn_ok);
        }
    }
}
