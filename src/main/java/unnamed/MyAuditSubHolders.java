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
        public TextView themeView;
        public TextView officeView;
        public TextView timeView;
        public TextView auditorView;
        public Button passButton;
        public Button rejectButton;
        public RelativeLayout btnLayout;
        public RelativeLayout rootLayout;

        /**
         * Every id must exist in my_audit_sub_item, which MyAuditSubListDelegator inflates. A
         * missing id leaves its field null.
         */
        public MyAuditSubViewHolder(View itemView) {
            super(itemView);

            // rootLayout and btnLayout are cast to RelativeLayout. Declaring those ids with
            // another view type throws ClassCastException here.
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.llayout);
            themeView = (TextView) itemView.findViewById(R.id.my_audit_meeting_theme_tv);
            officeView = (TextView) itemView.findViewById(R.id.my_audit_meeting_office);
            timeView = (TextView) itemView.findViewById(R.id.my_audit_meeting_time);
            auditorView = (TextView) itemView.findViewById(R.id.my_auditor);
            passButton = (Button) itemView.findViewById(R.id.my_audit_pass_btn);
            rejectButton = (Button) itemView.findViewById(R.id.my_audit_rejust_btn);
            btnLayout = (RelativeLayout) itemView.findViewById(R.id.my_audit_sub_item_btn_rl);
        }

    }
}
