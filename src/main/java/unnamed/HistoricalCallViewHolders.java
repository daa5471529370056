/*
 * Holds the views of one historical-call list row, so the adapter looks them up once per inflated
 * row and not on every bind. MyServiceControlHistoricalDelegator builds it from the inflated row
 * layout and passes it to the binder's create and bind calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class HistoricalCallViewHolders {
    @SuppressLint("ResourceType")
    public static class HistoricalCallViewHolder extends RecyclerView.ViewHolder {
        public TextView histCallNum;
        public TextView histCallTotalTime;
        public TextView histCallPhoneType;
        public TextView histCalledType;
        public ImageView histRecodePlay;
        public TextView histCallStartTime;

        /**
         * Each lookup is cast to its widget type, and an id that is missing from the inflated
         * layout leaves its field null.
         */
        public HistoricalCallViewHolder(View view) {
            super(view);
            histCallNum = (TextView) view.findViewById(R.id.tv_hist_call_num);
            histCallTotalTime = (TextView) view.findViewById(R.id.tv_hist_call_time);
            histCallPhoneType = (TextView) view.findViewById(R.id.tv_hist_call_type);
            histCalledType = (TextView) view.findViewById(R.id.tv_hist_called_type);
            histRecodePlay = (ImageView) view.findViewById(R.id.tv_hist_call_recode_play);
            histCallStartTime = (TextView) view.findViewById(R.id.tv_hist_call_start_time);
        }

    }
}
