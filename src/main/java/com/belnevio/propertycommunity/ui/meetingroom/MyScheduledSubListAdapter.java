/*
 * Binds a list of scheduled meeting bookings into item views and sends the two user actions out to
 * a listener. bindItem fills in the theme, address and order time, maps the state code to a label
 * and icon, and decides whether the cancel button can be used. Tapping a row passes its data to
 * the registered OnItemActionListener. Tapping the button opens a CancelScheduledDialog for that
 * order; its confirmation comes back through onConfirm and is forwarded as onCancelled. The
 * listener must be set before any click or confirmation, because both paths call it without a
 * check.
 */
package com.belnevio.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.meeting.MyScheduledListSubData;
import com.belnevio.propertycommunity.ui.base.ListAdapter;
import com.belnevio.propertycommunity.ui.views.dialog.CancelScheduledDialog;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AppLogger;
import unnamed.MyScheduledSubHolders;
import unnamed.MyScheduledSubListAdapterBinder;

public class MyScheduledSubListAdapter extends ListAdapter<List<MyScheduledListSubData>> implements CancelScheduledDialog.OnReasonConfirmListener, MyScheduledSubListAdapterBinder {

    /**
     * Used to read drawables in bindItem and to build the cancel dialog; the same Context is also
     * passed to the base adapter.
     */
    public Context context;

    public OnItemActionListener itemListener;

    /**
     * Callbacks to the screen that hosts the list: a row tap hands over the whole item, and a
     * confirmed cancellation hands over the order id and the reason text.
     */
    public interface OnItemActionListener {
        void onItemClick(MyScheduledListSubData scheduledData);

        void onCancelled(String id, String cause);
    }

    public MyScheduledSubListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemListener(OnItemActionListener listener) {
        itemListener = listener;
    }

    /**
     * Receives the order id and reason from the dialog that bindItem opened and passes them on
     * unchanged; the adapter itself does not remove or change the item.
     */
    @Override
    public void onConfirm(String orderId, String cause) {
        itemListener.onCancelled(orderId, cause);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void bindItem(MyScheduledSubHolders.MyScheduledSubViewHolder holder, final int position) {

        // data is final so that the two click listeners created below capture the item for this
        // position at bind time.
        final MyScheduledListSubData data = getItems().get(position);
        holder.themeView.setText(data.getTheme());
        holder.officeView.setText(data.getAddress());
        holder.timeView.setText(data.getOrdertime());

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onItemClick(data);
            }
        });

        AppLogger.logDebug("data.getState() = " + data.getState());
        // State codes are compared as strings: "1" pending review, "2" approved, "3" rejected, "4"
        // cancelled. Any other value leaves the label and icon as the recycled view last showed
        // them.
        if ("1".equals(data.getState())) {
            holder.stateView.setText("待审核");
            holder.stateIcon.setBackgroundResource(R.drawable.img_schedule_meeting_audit);
            holder.actionButton.setEnabled(true);
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.btn_background));
        } else if ("2".equals(data.getState())) {
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.btn_background));
            holder.stateIcon.setBackgroundResource(R.drawable.img_schedule_meeting_pass);
            holder.stateView.setText("已通过");
            holder.actionButton.setEnabled(true);
        } else if ("3".equals(data.getState())) {
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.btn_background));
            holder.stateIcon.setBackgroundResource(R.drawable.img_schedule_meeting_rejust);
            holder.stateView.setText("已驳回");
            holder.actionButton.setEnabled(true);
        } else if ("4".equals(data.getState())) {
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.btn_unenable_background));
            holder.stateIcon.setBackgroundResource(R.drawable.img_schedule_meeting_cancel);
            holder.stateView.setText("已取消");
            holder.actionButton.setEnabled(false);
        }

        // This block runs after the state block and alone decides the final button state. The
        // button is disabled when the item is marked not cancellable (cantCancel "1") or is
        // already cancelled (state "4"), and enabled otherwise. For example, an approved item with
        // cantCancel "1" ends up disabled even though the branch above enabled it.
        if ("1".equals(data.getCantCancel()) || "4".equals(data.getState())) {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.btn_unenable_background));
        } else {
            holder.actionButton.setEnabled(true);
            holder.actionButton.setBackground(context.getResources().getDrawable(R.drawable.btn_background));
        }

        // A disabled button gets no clicks, so the dialog opens only for items that the block
        // above left enabled.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CancelScheduledDialog cancelDialog = new CancelScheduledDialog(context, data.getOrderId());
                cancelDialog.setListener(MyScheduledSubListAdapter.this);
                cancelDialog.show();
            }
        });

    }

    @Override
    public void setupViewHolder(MyScheduledSubHolders.MyScheduledSubViewHolder holder, View view, ViewGroup viewGroup) {

    }

    /**
     * Declares the item layout and the views the holder exposes to the annotated-adapter library;
     * viewType 0 is the only item type this adapter declares.
     */
    @ViewType(layout = R.layout.my_scheduled_sub_item, views = {
            @ViewField(id = R.id.llayout, name = "lLayout", type = RelativeLayout.class),
            @ViewField(id = R.id.my_scheduled_meeting_theme_tv, name = "themeTv", type = TextView.class),
            @ViewField(id = R.id.my_scheduled_meeting_office, name = "scheduledOfficeTv", type = TextView.class),
            @ViewField(id = R.id.my_scheduled_meeting_time, name = "scheduledTimeTv", type = TextView.class),
            @ViewField(id = R.id.my_scheduled_state, name = "scheduledState", type = TextView.class),
            @ViewField(id = R.id.my_scheduled_state_img, name = "scheduledStateImg", type = ImageView.class),
            @ViewField(id = R.id.my_scheduled_btn, name = "scheduledBtn", type = Button.class),
            @ViewField(id = R.id.my_scheduled_sub_btn_rl, name = "scheduledBtnRl", type = RelativeLayout.class)
    }, initMethod = true)
    public final int viewType = 0;
}
