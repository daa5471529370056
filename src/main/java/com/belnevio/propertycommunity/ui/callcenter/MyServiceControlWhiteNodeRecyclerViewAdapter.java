package com.belnevio.propertycommunity.ui.callcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.DragLinearLayout;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.WhiteNodeAdapterBinder;
import unnamed.WhiteNodeViewHolders;

/**
 * White-list rows: name and number; the swiped-out delete button reports the entry's id.
 */
public class MyServiceControlWhiteNodeRecyclerViewAdapter extends ListAdapter<List<ServiceControlWhiteNodeData>>
        implements WhiteNodeAdapterBinder {

    @ViewType(layout = R.layout.fragment_service_control_white_node_recycler_item,
            views = {
                    @ViewField(id = R.id.top_view, name = "topView", type = RelativeLayout.class),
                    @ViewField(id = R.id.tv_delete, name = "delete", type = TextView.class),
                    @ViewField(id = R.id.tv_title_name, name = "title", type = TextView.class),
                    @ViewField(id = R.id.tv_person_phone_num, name = "phoneNum", type = TextView.class)
            }, initMethod = true
    )
    public final int viewTypeId = 0;

    private OnDeleteListener deleteListener;

    public MyServiceControlWhiteNodeRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public void onInitViewHolder(WhiteNodeViewHolders.WhiteNodeViewHolder viewHolder, View view, ViewGroup parent) {

    }

    @Override
    public void onBindViewHolder(final WhiteNodeViewHolders.WhiteNodeViewHolder holder, int position) {
        final ServiceControlWhiteNodeData whiteNode = getItems().get(position);
        holder.title.setText(whiteNode.telName);
        holder.phoneNum.setText(whiteNode.telNo);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DragLinearLayout) holder.itemView).close();
                if (deleteListener != null) deleteListener.onDelete(whiteNode.id);
            }
        });
    }

    public interface OnDeleteListener {
        void onDelete(String code);
    }
}
