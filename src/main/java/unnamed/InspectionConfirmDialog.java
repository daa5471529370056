/*
 * Asks for a written opinion before confirming an inspection step; type 1 shows the review texts
 * and any other value shows the handover texts. OK passes the opinion to OnInputConfirmListener
 * but leaves the dialog open. The caller can then use setLoading while it works and dismiss the
 * dialog when done.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class InspectionConfirmDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_inspection_confirm_checktask;
    }

    private OnInputConfirmListener listener;

    public void setListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }

    private int type;

    private EditText contentEdit;

    private ProgressBar progressBar;

    public InspectionConfirmDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public interface OnInputConfirmListener {
        void onConfirm(View v, String content);
    }

    /**
     * progressBar is assigned in onCreate, so call this only after the dialog has been created.
     */
    public void setLoading(boolean show) {
        int v = show ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only 1 selects the review wording; 0 or any other number gets the handover wording.
        if (type == 1) {
            ((TextView) findViewById(R.id.tv_title)).setText("审核确认");
            ((TextView) findViewById(R.id.subtitle)).setText("确认通过吗？");
        } else {
            ((TextView) findViewById(R.id.tv_title)).setText("接班确认");
            ((TextView) findViewById(R.id.subtitle)).setText("确认接班吗？");
        }
        contentEdit = (EditText) findViewById(R.id.inspection_confirm_check_text_content);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        // Cancel only dismisses; the listener is not told.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a listener and non-empty text are needed; if either is missing, the edit
                // field shows the type's error message, so with no listener the error appears even
                // when text was entered.
                if (listener != null && !TextUtils.isEmpty(contentEdit.getText().toString())) {
                    listener.onConfirm(v, contentEdit.getText().toString());
                } else if (type == 1) {
                    contentEdit.setError("请填写审核意见");
                } else {
                    contentEdit.setError("请填写接班意见");
                }
            }
        });
    }
}
