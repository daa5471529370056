/*
 * Single-button warning: confirm runs the optional ConfirmCallback passed to the constructor, then
 * dismisses. Closing the dialog any other way does not run the callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class TurnToSendWarningDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quality_rectify_turntosend_warning;
    }

    TextView confirmButton;
    private Context context;
    /**
     * May be null, in which case confirm only dismisses.
     */
    private ConfirmCallback listener;

    public TurnToSendWarningDialog(Context context, ConfirmCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {
        confirmButton = (TextView) findViewById(R.id.dialog_quality_rectify_confrim);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
