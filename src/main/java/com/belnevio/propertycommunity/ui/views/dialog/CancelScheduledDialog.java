/*
 * Shows a dialog that asks for a cancellation reason for one order and hands the reason back with
 * that order's id. The constructor keeps the id. onCreate then looks up the views and attaches
 * click handlers. The confirm handler closes the dialog only once text has been entered, and it
 * passes that text to the listener set through setListener.
 */
package com.belnevio.propertycommunity.ui.views.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

import unnamed.BaseDialog;

public class CancelScheduledDialog extends BaseDialog {
    @Bind(R.id.dialog_orderhandle_confrim)
    TextView confirm;
    @Bind(R.id.dialog_orderhandle_cancel)
    TextView cancel;
    @Bind(R.id.cancel_scheduled_reason)
    EditTextWithDelete reason;
    private Context context;
    private OnReasonConfirmListener listener;
    private String orderId;

    public CancelScheduledDialog(Context context, String orderId) {
        super(context);
        this.context = context;
        this.orderId = orderId;
    }

    /**
     * Receives the entered text together with the order id given to the constructor.
     */
    public interface OnReasonConfirmListener {
        void onConfirm(String value, String orderId);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initViews() {
        confirm = (TextView) findViewById(R.id.dialog_confrim);
        reason = (EditTextWithDelete) findViewById(R.id.cancel_scheduled_reason);
        cancel = (TextView) findViewById(R.id.dialog_cancel);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty text passes, including text made only of spaces; empty text leaves
                // the dialog open and turns the hint red instead. A listener must already be set,
                // as it is called unchecked.
                if ( ! "".equals(reason.getText().toString())) {
                    listener.onConfirm(reason.getText().toString(), orderId);
                    dismiss();
                } else {
                    reason.setHintTextColor(getContext().getResources().getColor(R.color.red));
                }
            }
        });

        // Closing here never notifies the listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cancel_scheduled;
    }

    public void setListener(OnReasonConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
