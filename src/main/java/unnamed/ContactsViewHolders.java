/*
 * Holds the view holder for one contact row, caching its head image, name, phone text, call button
 * and root layout when the holder is created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ContactsViewHolders {
    @SuppressLint("ResourceType")
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        public ImageView headView;
        public TextView nameView;
        public TextView telView;
        public ImageView callView;
        public RelativeLayout rootLayout;

        /**
         * The ids are the same as in AddressDepartmentViewHolder, so the inflated layout must
         * contain all five. A missing id leaves its field null, and a view of another widget type
         * throws ClassCastException here.
         */
        public ContactViewHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.contacts_head);
            nameView = (TextView) itemView.findViewById(R.id.contacts_name);
            telView = (TextView) itemView.findViewById(R.id.contacts_tel);
            callView = (ImageView) itemView.findViewById(R.id.contacts_callbtn);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rLayout);
        }
    }
}
