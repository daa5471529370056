/*
 * Transfers an item to a named person and requires a reason. setName and setId store the target,
 * and initView shows the name. Confirm checks the reason before handing id and reason to
 * OnTurnToSendListener and dismissing. setName also updates the view if onCreate already ran, so
 * it works before or after show; setId is read only when confirm is tapped.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

/**
 * Class：TurnToSendDialog
 * Description：转派对话框
 */
public class TurnToSendDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_quality_rectify_turntosend;
    }

    TextView confirmButton, cancelButton, nameView;
    EditTextWithDelete inputEdit;
    /**
     * Used only to show the empty-reason toast.
     */
    private Context context;
    private OnTurnToSendListener listener;
    private String id, name;

    public interface OnTurnToSendListener {
        void onTurnToSend(String id, String content);
    }

    public void setName(String name) {
        this.name = name;
        if (nameView != null) {
            nameView.setText("转派" + name);
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public TurnToSendDialog(Context context, OnTurnToSendListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView() {
        confirmButton = (TextView) findViewById(R.id.dialog_quality_rectify_turntosend_confrim);
        cancelButton = (TextView) findViewById(R.id.dialog_quality_rectify_turntosend_cancel);
        nameView = (TextView) findViewById(R.id.dialog_quality_rectify_turntosend_name);
        inputEdit = (EditTextWithDelete) findViewById(R.id.dialog_quality_rectify_turntosend_edittext);
        // Applies a name set before onCreate; a name that was never set shows as "转派null".
        nameView.setText("转派" + name);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason shows a toast and keeps the dialog open; nothing is sent.
                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                    Toast.makeText(context, "转派原因不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    if (listener != null) {
                        listener.onTurnToSend(id, inputEdit.getText().toString());
                    }
                    // Once a reason is present, the dialog dismisses even when there is no
                    // listener.
                    dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
