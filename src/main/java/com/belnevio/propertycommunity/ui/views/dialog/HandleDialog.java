/*
 * Shows a two-button confirmation dialog whose title text depends on an int type given at
 * construction. The type is kept until onCreate, which calls applyState. applyState looks up the
 * title and buttons, fills in their texts and attaches the handlers. Confirming closes the dialog
 * and then calls the optional listener, while cancelling only closes it.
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

import unnamed.BaseDialog;

public class HandleDialog extends BaseDialog {
    @Bind(R.id.dialog_orderhandle_confrim)
    TextView confirm;
    @Bind(R.id.dialog_orderhandle_name)
    TextView title;
    @Bind(R.id.dialog_orderhandle_cancel)
    TextView cancel;
    private OnConfirmListener listener;
    private int dialogType;
    private Context context;
    private String message = "";

    /**
     * listener may be null; confirm then just closes the dialog.
     */
    public HandleDialog(Context context, OnConfirmListener listener, int dialogType) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.dialogType = dialogType;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Types 0 and 1 differ only in the title string; any other value keeps whatever texts the
     * layout defines, but the click handlers are still attached.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void applyState(int state) {
        confirm = (TextView) findViewById(R.id.dialog_orderhandle_confrim);
        title = (TextView) findViewById(R.id.dialog_orderhandle_name);
        cancel = (TextView) findViewById(R.id.dialog_orderhandle_cancel);
        switch (state) {
            case 0:
                title.setText(context.getString(R.string.dialog_quality_commit_fail));
                cancel.setText(context.getString(R.string.dialog_cancel));
                confirm.setText(context.getString(R.string.dialog_confirm));
                break;
            case 1:
                title.setText(context.getString(R.string.signpoint_gps_open));
                cancel.setText(context.getString(R.string.dialog_cancel));
                confirm.setText(context.getString(R.string.dialog_confirm));
                break;
        }

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the callback happens after the dialog has
                // been asked to close.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_handle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyState(dialogType);
    }
}
