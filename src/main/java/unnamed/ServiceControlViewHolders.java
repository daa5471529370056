/*
 * Holder for a service-contact row. Its child views are looked up by id once, when it is created,
 * so binding only has to set their content.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ServiceControlViewHolders {

    @SuppressLint("ResourceType")
    public static class ServiceControlViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_white_node;
        public TextView tv_title_name;
        public TextView tv_sub_title_sex;
        public TextView tv_person_phone_num;
        public TextView tv_call;
        public ImageView iv_sex;
        public TextView tv_time;
        public RelativeLayout top_view;
        public TextView tv_address;//地址

        public ServiceControlViewHolder(View itemView) {
            super(itemView);
            // Each field is looked up under the id of the same name, except tv_time, which uses
            // tv_service_control_time. If the layout lacks one of these ids, that field stays
            // null.
            tv_call = (TextView) itemView.findViewById(R.id.tv_call);
            tv_white_node = (TextView) itemView.findViewById(R.id.tv_white_node);
            tv_title_name = (TextView) itemView.findViewById(R.id.tv_title_name);
            tv_sub_title_sex = (TextView) itemView.findViewById(R.id.tv_sub_title_sex);
            iv_sex = (ImageView) itemView.findViewById(R.id.iv_sex);
            tv_person_phone_num = (TextView) itemView.findViewById(R.id.tv_person_phone_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_service_control_time);
            top_view = (RelativeLayout) itemView.findViewById(R.id.top_view);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

}
