package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Holds the view holder for a complain_deal_item row.
 */
public class ComplainItemViewHolders {

    @SuppressLint("ResourceType")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rLayout;
        public TextView content;
        public TextView state;
        public TextView typeText;
        public TextView time;
        public Button dealBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            rLayout = (RelativeLayout) itemView.findViewById(R.id.rLayout);
            content = (TextView) itemView.findViewById(R.id.complain_item_content_tv);
            state = (TextView) itemView.findViewById(R.id.complain_item_state_tv);
            typeText = (TextView) itemView.findViewById(R.id.complain_deal_item_type_text);
            time = (TextView) itemView.findViewById(R.id.complain_deal_item_time);
            dealBtn = (Button) itemView.findViewById(R.id.complain_deal_item_btn);
        }
    }
}
