/*
 * Plain OK/Cancel dialog: each button calls the matching OnNetListener method if one is set, then
 * dismisses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belnevio.propertycommunity.R;

public class NetDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_net;
    }

    public NetDialog(Context context) {
        super(context);
    }
    /**
     * Optional, and read on each click, so it may be set before or after show.
     */
    private OnNetListener listener;

    public interface OnNetListener {
        void onOk();

        void onCancel();
    }

    public void setListener(OnNetListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOk();
                }
                dismiss();
            }
        });
    }
}
