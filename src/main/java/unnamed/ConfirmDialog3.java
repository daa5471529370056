package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * A confirm dialog like ConfirmDialog2, asking whether a device whose items are all checked is
 * done. The listener gets the tapped button and dismisses the dialog itself.
 */
public class ConfirmDialog3 extends BaseDialog {

    private OnConfirmListener listener;

    public ConfirmDialog3(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone_1;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.dialog_call_phone_phonenumber)).setText("检查项目已全部完成，是否完成该设备？");
        TextView confirmButton = (TextView) findViewById(R.id.dialog_call_phone_call);
        confirmButton.setText("确认");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(v);
            }
        });
        findViewById(R.id.dialog_call_phone_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancel(v);
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(View view);

        void onCancel(View view);
    }
}
