package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Tells the user the installed version is already the newest; its one button dismisses it.
 */
public class LatestVersionDialog extends BaseDialog {

    public LatestVersionDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.dialog_call_phone_phonenumber)).setText("当前已是最新版本");
        TextView okButton = (TextView) findViewById(R.id.dialog_call_phone_call);
        okButton.setText("确定");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_call_phone_cancel).setVisibility(View.GONE);
    }
}
