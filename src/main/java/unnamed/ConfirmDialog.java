/*
 * Shows a message with a confirm button and a cancel button whose click listeners are supplied by
 * the caller. onCreate binds the listeners to the buttons once, so they must be set before the
 * dialog is first shown. Dismissing the dialog is left to those listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class ConfirmDialog extends Dialog {

    private String message;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    private Button confirmButton;
    private Button cancelButton;
    private TextView messageView;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message=message;
    }


    /**
     * Takes effect only if called before onCreate runs, since onCreate copies this listener onto
     * the button.
     */
    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width is 85% of the display width, for example 918 px on a 1080 px display, and the
        // height wraps the content.
        int width = (int) (this.getWindow()
                .getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        this.getWindow().setLayout(width,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal_layout);
        messageView = (TextView)findViewById(R.id.hi_hint_info);
        messageView.setText(message);
        confirmButton=(Button)findViewById(R.id.sureButton);
        confirmButton.setOnClickListener(confirmListener);
        cancelButton=(Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(cancelListener);
    }
}
