/*
 * Holds the views of one audit sub-list row: theme, office, time and auditor labels, the
 * auditPassBtn and auditRejustBtn buttons, and two RelativeLayouts, all found by id once when the
 * holder is built. Binding code then writes to these fields for each position without searching
 * the view tree again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class MyAuditSubHolders {

    @SuppressLint("ResourceType")
    public static class MyAuditSubViewHolder extends RecyclerView.ViewHolder {
        public TextView themeTv;
        public TextView auditOfficeTv;
        public TextView auditTimeTv;
        public TextView auditorTv;
        public Button auditPassBtn;
        public Button auditRejustBtn;
        public RelativeLayout btnRlayout;
        public RelativeLayout lLayout;

        /**
         * RecyclerView reuses holders, so values bound to these views stay on them for the next
         * position unless bindItem sets them again.
         */
        public MyAuditSubViewHolder(View itemView) {
            super(itemView);

            // lLayout and btnRlayout are cast to RelativeLayout. Declaring those ids with
            // another view type throws ClassCastException here.
            lLayout = (RelativeLayout) itemView.findViewById(R.id.llayout);
            // A missing id leaves the field null, and the first access to it then throws
            // NullPointerException.
            themeTv = (TextView) itemView.findViewById(R.id.my_audit_meeting_theme_tv);
            auditOfficeTv = (TextView) itemView.findViewById(R.id.my_audit_meeting_office);
            auditTimeTv = (TextView) itemView.findViewById(R.id.my_audit_meeting_time);
            auditorTv = (TextView) itemView.findViewById(R.id.my_auditor);
            auditPassBtn = (Button) itemView.findViewById(R.id.my_audit_pass_btn);
            auditRejustBtn = (Button) itemView.findViewById(R.id.my_audit_rejust_btn);
            // The same layout id appears in MyScheduledSubHolders under another name; here it is
            // read as btnRlayout.
            btnRlayout = (RelativeLayout) itemView.findViewById(R.id.my_audit_sub_item_btn_rl);
        }

    }
}
