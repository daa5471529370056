/*
 * Shows a single-button dialog whose button closes it and then calls an optional listener.
 * onCreate runs the base setup and then initViews, which looks up the button, attaches the handler
 * and lets a touch outside the dialog cancel it.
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

public class SignPointFailDialog extends BaseDialog {
    @Bind(R.id.dialog_signpoint_fail_confrim)
    TextView confirm;
    private OnFailConfirmListener listener;
    private Context context;
    private String message = "";

    /**
     * The int argument is not stored; nothing here depends on it.
     */
    public SignPointFailDialog(Context context, OnFailConfirmListener listener, int dialogType) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public interface OnFailConfirmListener {
        void onConfirm();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initViews() {
        confirm = (TextView) findViewById(R.id.dialog_signpoint_fail_confrim);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // Dismissing by an outside touch does not call the listener; only the button does.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signpoint_fail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
