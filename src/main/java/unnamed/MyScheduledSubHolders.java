/*
 * Holds the views of one scheduled sub-list row: theme, office, time and state labels, a state
 * icon, an action button and two RelativeLayouts, all found by id once when the holder is built.
 * Binding then writes to these fields per position without searching the view tree again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyScheduledSubHolders {

    @SuppressLint("ResourceType")
    public static class MyScheduledSubViewHolder extends RecyclerView.ViewHolder {
        public TextView themeView;
        public TextView officeView;
        public TextView timeView;
        public TextView stateView;
        public ImageView stateIcon;
        public Button actionButton;
        public RelativeLayout btnLayout;
        public RelativeLayout rootLayout;

        /**
         * RecyclerView reuses holders, so values bound here stay on the views for the next
         * position unless bindItem sets them again.
         */
        public MyScheduledSubViewHolder(View itemView) {
            super(itemView);

            // Cast to RelativeLayout, so the llayout id must be declared as one in the layout or
            // this line throws ClassCastException.
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.llayout);
            themeView = (TextView) itemView.findViewById(R.id.my_scheduled_meeting_theme_tv);
            officeView = (TextView) itemView.findViewById(R.id.my_scheduled_meeting_office);
            timeView = (TextView) itemView.findViewById(R.id.my_scheduled_meeting_time);
            stateView = (TextView)itemView.findViewById(R.id.my_scheduled_state);
            stateIcon = (ImageView)itemView.findViewById(R.id.my_scheduled_state_img);
            actionButton = (Button) itemView.findViewById(R.id.my_scheduled_btn);
            // A missing id leaves the field null, and the first access to it then throws
            // NullPointerException.
            btnLayout = (RelativeLayout) itemView.findViewById(R.id.my_scheduled_sub_btn_rl);
        }

    }
}
