/*
 * Shows a name and a content text with a close button, in a window whose type lets it appear
 * outside an activity. The type is chosen in onCreate, before super.onCreate. onCreate runs inside
 * show() before the window is added, so the type takes effect.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

public class HoseInfoDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_hose_info_by_tel;
    }

    private TextView closeButton;

    private final String name;

    private final String content;

    public HoseInfoDialog(Context context, String name, String content) {
        super(context);
        this.name = name;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Uses the system-alert type when SdkVersionUtils.checkSdkVersion(KITKAT) holds and
        // DeviceUtils.isSpecialDevice() is false, and the toast type otherwise.
        if (SdkVersionUtils.checkSdkVersion(Build.VERSION_CODES.KITKAT) && !DeviceUtils.isSpecialDevice()) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
        super.onCreate(savedInstanceState);

        TextView nameView = (TextView) findViewById(R.id.tv_dialog_hose_info_by_tel_name);
        nameView.setText(this.name);

        TextView contentView = (TextView) findViewById(R.id.tv_dialog_hose_info_by_tel_content);
        contentView.setText(this.content);

        closeButton = (TextView) findViewById(R.id.tv_dialog_hose_info_by_tel_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
