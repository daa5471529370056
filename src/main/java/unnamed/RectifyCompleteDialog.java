/*
 * Single-button confirmation that can only be closed with its confirm button: the ConfirmCallback
 * from the constructor runs first, then the dialog dismisses.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class RectifyCompleteDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quality_rectify_complete;
    }

    TextView confirmButton;
    private Context context;
    /**
     * May be null, in which case confirm only dismisses.
     */
    private ConfirmCallback listener;

    public RectifyCompleteDialog(Context context, ConfirmCallback listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {
        confirmButton = (TextView) findViewById(R.id.dialog_quality_rectify_complete_confrim);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });

        // Back presses and touches outside the dialog are both disabled, so the confirm button is
        // the only way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
