package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Holders for service control list rows. Each one keeps references to the row's child views so
 * that binding does not search the view tree again.
 */
public class ServiceControlViewHolders {

    @SuppressLint("ResourceType")
    public static class ServiceControlViewHolder extends RecyclerView.ViewHolder {

        public TextView whiteNode;
        public TextView title;
        public TextView subTitleSex;
        public TextView phoneNum;
        public TextView call;
        public ImageView sexIcon;
        public TextView time;
        public RelativeLayout topView;
        public TextView address;//地址

        /**
         * Each view is looked up once, when the row is created. An id missing from the inflated
         * layout leaves its field null, and the failure only appears when a binder uses that
         * field.
         */
        public ServiceControlViewHolder(View itemView) {
            super(itemView);
            call = (TextView) itemView.findViewById(R.id.tv_call);
            whiteNode = (TextView) itemView.findViewById(R.id.tv_white_node);
            title = (TextView) itemView.findViewById(R.id.tv_title_name);
            subTitleSex = (TextView) itemView.findViewById(R.id.tv_sub_title_sex);
            sexIcon = (ImageView) itemView.findViewById(R.id.iv_sex);
            phoneNum = (TextView) itemView.findViewById(R.id.tv_person_phone_num);
            time = (TextView) itemView.findViewById(R.id.tv_service_control_time);
            topView = (RelativeLayout) itemView.findViewById(R.id.top_view);
            address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

}
