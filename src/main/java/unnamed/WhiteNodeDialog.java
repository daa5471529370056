/*
 * Collects a phone number and an optional text, submits both to OnWhiteNodeListener, then
 * dismisses. Only the phone field is checked; the text may be empty.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belnevio.propertycommunity.R;

public class WhiteNodeDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_service_control_white_node;
    }

    private OnWhiteNodeListener listener;

    public interface OnWhiteNodeListener {
        void onSubmit(String phone, String text);
    }

    private EditText phoneEdit;
    private EditText textEdit;


    public WhiteNodeDialog(Context context) {
        super(context);
    }

    public void setListener(OnWhiteNodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneEdit = (EditText) findViewById(R.id.et_service_control_white_node_phone);
        textEdit = (EditText) findViewById(R.id.et_service_control_white_node_text);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone number sets an error on that field and keeps the dialog open.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    phoneEdit.setError("电话号码不能为空！");
                } else {
                    // Values are passed as typed with no trimming, so a phone entry made only of
                    // spaces passes the empty check.
                    if (listener != null) {
                        listener.onSubmit(phoneEdit.getText().toString(), textEdit.getText().toString());
                    }
                    dismiss();
                }
            }
        });
        // Cancel dismisses without notifying the listener.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
