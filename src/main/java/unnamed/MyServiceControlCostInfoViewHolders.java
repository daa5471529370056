/*
 * Groups the holder classes for the three cost-info row kinds: a time row with one label, a cost
 * row with title, state and total text plus a state image, and a line row that wraps a
 * LinearLayout. MyServiceControlCostInfoDelegator builds them from the row layouts. Each
 * constructor looks up its views once, so binding only reuses the fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyServiceControlCostInfoViewHolders {
    @SuppressLint("ResourceType")
    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView time;

        public TimeViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_my_service_cost_item_time);
        }

    }

    @SuppressLint("ResourceType")
    public static class CostViewHolder extends RecyclerView.ViewHolder {
        public TextView contentTitle;
        public TextView contentState;
        public TextView contentTotal;
        public ImageView iv;

        public CostViewHolder(View view) {
            super(view);
            contentTitle = (TextView) view.findViewById(R.id.tv_my_service_cost_type);
            contentState = (TextView) view.findViewById(R.id.tv_my_service_cost_state);
            contentTotal = (TextView) view.findViewById(R.id.tv_my_service_cost_total);
            // A lookup that finds no view with the id leaves its field null.
            iv = (ImageView) view.findViewById(R.id.iv_my_service_cost_state);

        }

    }

    @SuppressLint("ResourceType")
    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout line;

        public LineViewHolder(View view) {
            super(view);
            line = (LinearLayout) view.findViewById(R.id.ll_my_service_cost_line);
        }

    }


}
