package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * View holders for the three cost info row kinds: time, cost and line.
 */
public class MyServiceControlCostInfoViewHolders {
    @SuppressLint("ResourceType")
    public static class TimeViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;

        /**
         * Views are looked up once, at creation, so binding doesn't repeat findViewById. Each id
         * must exist in the layout inflated for that type, or the field is null.
         */
        public TimeViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tv_my_service_cost_item_time);
        }

    }

    @SuppressLint("ResourceType")
    public static class CostViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView stateText;
        public TextView totalText;
        public ImageView stateIcon;

        /**
         * All four views come from the cost item layout. A missing id leaves that field null until
         * it is used in binding.
         */
        public CostViewHolder(View view) {
            super(view);
            typeText = (TextView) view.findViewById(R.id.tv_my_service_cost_type);
            stateText = (TextView) view.findViewById(R.id.tv_my_service_cost_state);
            totalText = (TextView) view.findViewById(R.id.tv_my_service_cost_total);
            stateIcon = (ImageView) view.findViewById(R.id.iv_my_service_cost_state);

        }

    }

    @SuppressLint("ResourceType")
    public static class LineViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lineLayout;

        public LineViewHolder(View view) {
            super(view);
            lineLayout = (LinearLayout) view.findViewById(R.id.ll_my_service_cost_line);
        }

    }


}
