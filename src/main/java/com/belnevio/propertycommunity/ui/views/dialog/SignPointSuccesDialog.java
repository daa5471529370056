/*
 * Shows a dialog with an image acting as the confirm button; tapping it closes the dialog and then
 * calls an optional listener. onCreate runs the base setup first and then initViews, which looks
 * up the image, attaches the handler and allows cancelling by touching outside.
 */
package com.belnevio.propertycommunity.ui.views.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.belnevio.propertycommunity.R;

import unnamed.BaseDialog;

public class SignPointSuccesDialog extends BaseDialog {
    @Bind(R.id.dialog_signpoint_success_confirm)
    ImageView confirm;
    private OnSuccessConfirmListener listener;
    private Context context;
    private String message = "";

    public SignPointSuccesDialog(Context context, OnSuccessConfirmListener listener, int dialogType) {
        // Unlike the other dialogs here, the int type is passed on to the two-argument BaseDialog
        // constructor rather than kept in a field.
        super(context,dialogType);
        this.context = context;
        this.listener = listener;
    }

    public interface OnSuccessConfirmListener {
        void onConfirm();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initViews() {
        confirm = (ImageView) findViewById(R.id.dialog_signpoint_success_confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // An outside touch closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signpint_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
