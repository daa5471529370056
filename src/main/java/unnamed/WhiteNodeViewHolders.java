/*
 * Holder for one row of the list built by WhiteNodeAdapterDelegator. It looks up its four child
 * views once, when it is created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class WhiteNodeViewHolders {

    @SuppressLint("ResourceType")
    public static class WhiteNodeViewHolder extends RecyclerView.ViewHolder{

        public RelativeLayout topView;
        public TextView delete;
        public TextView title;
        public TextView phoneNum;

        public WhiteNodeViewHolder(View v) {
            super(v);
            // The lookups use generic ids such as tv_title_name and top_view. If the layout lacks
            // one, that field stays null.
            delete = (TextView) v.findViewById(R.id.tv_delete);
            phoneNum = (TextView)v.findViewById(R.id.tv_person_phone_num);
            title = (TextView)v.findViewById(R.id.tv_title_name);
            topView = (RelativeLayout)v.findViewById(R.id.top_view);
        }

    }

}
