/*
 * Adapter for a list of order rows, each showing theme, address, order time and user name, with
 * pass and reject buttons that appear only when type is "1". Clicks go out through the
 * AuditItemListener given to setListener. A row click reports the item, and pass reports its order
 * id with an empty reason. Reject first opens a CancelScheduledDialog; the reason confirmed there
 * comes back through onConfirm before onReject is called. setListener must be called before any
 * click, because every click path dereferences listener.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.dialog.CancelScheduledDialog;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.MyAuditSubHolders;
import unnamed.MyAuditSubListAdapterBinder;

public class MyAuditSubListAdapter extends ListAdapter<List<MyScheduledListSubData>> implements CancelScheduledDialog.OnReasonConfirmListener, MyAuditSubListAdapterBinder {

    /**
     * Controls button visibility in bindItem; only "1" shows the pass and reject buttons.
     */
    public String type;
    public Context context;
    public AuditItemListener listener;
    // View type of an audit row; its holder and binder are generated from this annotation
    @ViewType(initMethod = true, layout = R.layout.my_audit_sub_item, views = {@ViewField(id = R.id.llayout, name = "lLayout", type = RelativeLayout.class),
            @ViewField(id = R.id.my_audit_meeting_theme_tv, name = "themeTv", type = TextView.class),
            @ViewField(id = R.id.my_audit_meeting_office, name = "auditOfficeTv", type = TextView.class),
            @ViewField(id = R.id.my_audit_meeting_time, name = "auditTimeTv", type = TextView.class),
            @ViewField(id = R.id.my_auditor, name = "auditorTv", type = TextView.class),
            @ViewField(id = R.id.my_audit_pass_btn, name = "auditPassBtn", type = Button.class),
            @ViewField(id = R.id.my_audit_rejust_btn, name = "auditRejustBtn", type = Button.class),
            @ViewField(id = R.id.my_audit_sub_item_btn_rl, name = "btnRlayout", type = RelativeLayout.class)})
    public final int auditViewType;

    public MyAuditSubListAdapter(Context context,String type) {
        super(context);
        auditViewType = 0;
        this.context = context;
        this.type = type;
    }

    public void setListener(AuditItemListener listener) {
        this.listener = listener;
    }

    /**
     * Called by the reject dialog with the entered reason and the order id the dialog was built
     * with. Both are relayed unchanged.
     */
    @Override
    public void onConfirm(String reason, String orderId) {
        listener.onReject(reason,orderId);
    }

    @Override
    public void bindItem(MyAuditSubHolders.MyAuditSubViewHolder holder, int position) {
        // Final so that the click listeners below capture this row's own item.
        final MyScheduledListSubData item = getItems().get(position);
        holder.themeTv.setText(item.getTheme());
        holder.auditOfficeTv.setText(item.getAddress());
        holder.auditTimeTv.setText(item.getOrdertime());
        holder.auditorTv.setText(item.getUserName());

        // Both branches set visibility because holders are reused across rows and would otherwise
        // keep an earlier row's state.
        if ("1".equals(type)) {
            holder.btnRlayout.setVisibility(View.VISIBLE);
        } else {
            holder.btnRlayout.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind, so a reused holder acts on its current item.
        holder.auditRejustBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog carries the order id and reports back to this adapter rather than to
                // listener directly.
                CancelScheduledDialog dialog = new CancelScheduledDialog(context, item.getOrderId());
                dialog.setListener(MyAuditSubListAdapter.this);
                dialog.show();
            }
        });

        holder.auditPassBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPass("", item.getOrderId());
            }
        });

        holder.lLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(item);
            }
        });
    }

    /**
     * No per-holder setup; all wiring happens in bindItem.
     */
    @Override
    public void setupViewHolder(MyAuditSubHolders.MyAuditSubViewHolder holder, View view, ViewGroup parent) {
    }

    /**
     * Receives row actions: onReject arrives after the dialog confirms, onPass from the pass
     * button and onItemSelected from a row click.
     */
    public interface AuditItemListener {

        void onReject(String reason, String orderId);

        void onPass(String reason, String orderId);

        void onItemSelected(MyScheduledListSubData data);
    }
}
