/*
 * Collects a required reason, submits it to OnJumpListener, then dismisses. The two-argument
 * constructor passes mode 0 to BaseDialog. The title is stored until onCreate writes it into the
 * title view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class JumpDeviceDialog extends BaseDialog {

    private OnJumpListener listener;

    private String title;

    public JumpDeviceDialog(Context context, String title) {
        this(context, 0, title);
    }

    public JumpDeviceDialog(Context context, int mode, String title) {
        super(context, mode);
        this.title = title;
    }

    public interface OnJumpListener {
        void onSubmit(String reason);
    }

    public void setListener(OnJumpListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView titleView = (TextView) findViewById(R.id.tv_jump_devices_title);
        titleView.setText(title);

        findViewById(R.id.tv_jump_devices_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ((EditText) findViewById(R.id.et_jump_devices_content)).getText().toString();
                // An empty reason only sets an error on the field, and the dialog stays open.
                if (TextUtils.isEmpty(content)) {
                    ((EditText) findViewById(R.id.et_jump_devices_content)).setError("跳检原因不能为空！");
                } else {
                    // Disabling the button before calling the listener stops a second tap from
                    // submitting the same reason again while dismiss is pending.
                    v.setEnabled(false);
                    v.setClickable(false);
                    // setListener must have been called before this point, because the listener is
                    // used directly.
                    listener.onSubmit(content);
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_jump_for_devices;
    }
}
