/*
 * Generic confirm/cancel dialog built on the same layout as the call-phone dialog: onCreate
 * relabels its two buttons as cancel and confirm, and each click notifies the optional
 * OnConfirmListener and then dismisses. setConfirmText and setPhoneNumber write straight into
 * views looked up in onCreate, so they only work once the dialog has been created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ConfirmDialog2 extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone_1;
    }

    /**
     * Optional; when null, both buttons just dismiss.
     */
    private OnConfirmListener listener;

    private TextView phoneNumberView, cancelButton, confirmButton;

    public ConfirmDialog2(Context context) {
        super(context);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the body text, which is shown in the layout's phone-number view.
     */
    public void setPhoneNumber(String content) {
        phoneNumberView.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cancelButton = (TextView) findViewById(R.id.dialog_call_phone_cancel);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        confirmButton = (TextView) findViewById(R.id.dialog_call_phone_call);
        confirmButton.setText("确认");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        phoneNumberView = (TextView) findViewById(R.id.dialog_call_phone_phonenumber);
    }

    /**
     * Each button press calls exactly one of these, before the dialog dismisses.
     */
    public interface OnConfirmListener {

        void onConfirm();

        void onCancel();
    }
}
