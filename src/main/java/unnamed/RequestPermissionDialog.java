package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Explains why a permission is needed and reports the OK tap. The explanation text is fixed at
 * construction and set in onCreate.
 */
public class RequestPermissionDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_request_permission;
    }

    private OnPermissionListener listener;
    private String content;
    public interface OnPermissionListener {
        void onOk(View v);
    }

    public RequestPermissionDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public void setListener(OnPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.ok_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the tapped view; the dialog dismisses whether or not a
                // listener is set.
                if (listener != null) {
                    listener.onOk(v);
                }
                dismiss();
            }
        });

        // Uses the design support library's cancel_action id, so the layout must declare that id.
        // Cancel does not notify the listener.
        findViewById(android.support.design.R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((TextView) findViewById(R.id.content)).setText(content);
    }
}
