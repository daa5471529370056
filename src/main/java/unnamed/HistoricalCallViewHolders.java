package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * View holders for the historical call list. This list has a single row kind.
 */
public class HistoricalCallViewHolders {
    @SuppressLint("ResourceType")
    public static class HistoricalCallViewHolder extends RecyclerView.ViewHolder {
        public TextView callNumText;
        public TextView callTimeText;
        public TextView callTypeText;
        public TextView calledTypeText;
        public ImageView recordPlayIcon;
        public TextView startTimeText;

        /**
         * Views are looked up once per holder so binding avoids repeated findViewById. Each id
         * must exist in the historical item layout, or that field is null.
         */
        public HistoricalCallViewHolder(View view) {
            super(view);
            callNumText = (TextView) view.findViewById(R.id.tv_hist_call_num);
            callTimeText = (TextView) view.findViewById(R.id.tv_hist_call_time);
            callTypeText = (TextView) view.findViewById(R.id.tv_hist_call_type);
            calledTypeText = (TextView) view.findViewById(R.id.tv_hist_called_type);
            recordPlayIcon = (ImageView) view.findViewById(R.id.tv_hist_call_recode_play);
            startTimeText = (TextView) view.findViewById(R.id.tv_hist_call_start_time);
        }

    }
}
