/*
 * Caches the views of one order row at construction so binding code can set text, ratings and
 * button state without repeated lookups. The row has a root layout, an icon, and name, address,
 * state, date, company and type texts. It also has two rating bars, each paired with a title text,
 * and five action buttons.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class GdOrderHolders {

    @SuppressLint("ResourceType")
    public static class GdOrderViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;

        public ImageView iconView;

        public TextView nameView;
        public TextView addressView;
        public TextView stateView;

        public TextView visitTitleView;
        public RatingBar visitRatingBar;

        public TextView evaluationTitleView;
        public RatingBar evaluationRatingBar;

        public TextView dateView;
        public TextView companyView;
        public TextView typeView;

        public Button arriveButton;
        public Button disposeButton;
        public Button unhangButton;
        public Button hangUpButton;
        public Button allocButton;

        public GdOrderViewHolder(View itemView) {
            super(itemView);
            // Each cast throws ClassCastException if the layout's widget with that id has another
            // type; a missing id gives null instead.
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rLayout);
            iconView = (ImageView) itemView.findViewById(R.id.orderIcon);
            nameView = (TextView) itemView.findViewById(R.id.orderName);
            addressView = (TextView) itemView.findViewById(R.id.orderAddressAndDate);
            stateView = (TextView) itemView.findViewById(R.id.accpetState);
            // Visit rating is a title text paired with its rating bar, like the evaluation pair
            // below.
            visitTitleView = (TextView) itemView.findViewById(R.id.order_visit_title);
            visitRatingBar = (RatingBar) itemView.findViewById(R.id.visit_ratingBar);

            evaluationTitleView = (TextView) itemView.findViewById(R.id.order_evaluation_title);
            evaluationRatingBar = (RatingBar) itemView.findViewById(R.id.evaluation_ratingBar);

            dateView = (TextView) itemView.findViewById(R.id.orderDate);
            companyView = (TextView) itemView.findViewById(R.id.company_name);
            typeView = (TextView) itemView.findViewById(R.id.work_orders_item_type);

            // Five action buttons, each found by its own id. The holder sets no visibility or
            // listeners on them itself.
            arriveButton = (Button) itemView.findViewById(R.id.arrive_btn);
            disposeButton = (Button) itemView.findViewById(R.id.dispose_btn);
            unhangButton = (Button) itemView.findViewById(R.id.unhang_btn);
            hangUpButton = (Button) itemView.findViewById(R.id.hang_up_btn);
            allocButton = (Button) itemView.findViewById(R.id.alloc_btn);


        }
    }

}
