/*
 * Holders for the complaint and repair list rows. Each holder looks up its child views by id once,
 * when it is created. ComplaintViewHolder and RepairViewHolder have the same six fields but look
 * them up under different ids, so each needs its own layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * 我的客服  投诉
 * 我的客服  报修
 *
 */
public class RepairAndComplaintViewHolders {

    /**
     * Complaint row holder. Its views are looked up once here, so binding a position only has to
     * set their content.
     */
    @SuppressLint("ResourceType")
    public static class ComplaintViewHolder extends RecyclerView.ViewHolder{
        /*
         * 我的客服投诉
         */
        public ImageView icon;                          //投诉图标
        public TextView content;
        public TextView title;
        public TextView state;                          //投诉状态
        public RatingBar ratingBar;                     //评分RatingBar
        public TextView time;                           //投诉时间

        public ComplaintViewHolder(View itemView) {
            super(itemView);
            // Every lookup uses a complaint-specific id. If the layout lacks one of them, that
            // field stays null.
            icon = (ImageView) itemView.findViewById(R.id.iv_my_service_complaint_icon);
            content = (TextView)itemView.findViewById(R.id.tv_my_service_complaint_content);
            title = (TextView)itemView.findViewById(R.id.tv_my_service_complaint_title);
            state = (TextView)itemView.findViewById(R.id.tv_my_service_complaint_state);
            ratingBar = (RatingBar)itemView.findViewById(R.id.rt_my_service_complaint_ratingBar);
            time = (TextView)itemView.findViewById(R.id.tv_my_service_complaint_time);
        }
    }

    /**
     * Repair row holder, with the same fields as ComplaintViewHolder, looked up once at creation.
     */
    @SuppressLint("ResourceType")
    public static class RepairViewHolder extends RecyclerView.ViewHolder {
        /*
         * 我的客服报修
         */
        public ImageView icon;                          //报修图标
        public TextView content;
        public TextView title;
        public TextView state;                          //报修状态
        public RatingBar ratingBar;                     //评分RatingBar
        public TextView time;                           //报修时间

        public RepairViewHolder(View itemView) {
            super(itemView);
            // Uses repair-specific ids. The lookup order differs from ComplaintViewHolder, but
            // each field still gets its own view.
            icon = (ImageView) itemView.findViewById(R.id.iv_my_service_repair_icon);
            content = (TextView) itemView.findViewById(R.id.tv_my_service_repair_content);
            title = (TextView) itemView.findViewById(R.id.tv_my_service_repair_title);
            state = (TextView) itemView.findViewById(R.id.tv_my_service_repair_state);
            time = (TextView) itemView.findViewById(R.id.tv_my_service_repair_time);
            ratingBar = (RatingBar) itemView.findViewById(R.id.rt_my_service_repair_ratingBar);
        }
    }

}
