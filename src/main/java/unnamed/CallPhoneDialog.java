/*
 * Shows a phone number and, on the call button, starts a direct call to it with ACTION_CALL, then
 * closes. onCreate inflates the layout, wires the buttons through initViews and sizes the window;
 * setPhoneNumber fills the number view afterwards. In mode 0 the number is displayed behind the
 * prefix, and callPhone strips that prefix again before building the tel: URI, so the one text
 * view holds both the shown and the dialled number.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

/**
 * Class：CallPhoneDialog
 * Description：拨打对话框
 */
public class CallPhoneDialog extends Dialog {

    private TextView phoneNumberView, callButton, cancelButton;
    private Context context;

    /**
     * 拨打号码
     */
    private void callPhone() {
        // Reads the number back from the view rather than from a field, so whatever setPhoneNumber
        // last displayed is what gets dialled.
        String phoneNumber = ((TextView) findViewById(R.id.dialog_call_phone_phonenumber)).getText().toString().trim();
        if (mode == 0) {
            // replaceAll treats prefix as a regular expression; it contains no special characters,
            // so every occurrence is removed, e.g. "电话：12345" becomes "12345".
            phoneNumber = phoneNumber.replaceAll(prefix, "").trim();
        }
        // Nothing is dialled if the view was empty or held only the prefix.
        if (phoneNumber == null || "".equals(phoneNumber)) return;
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * 初始化view
     * @param root 根布局
     */
    private void initViews(final View root) {
        phoneNumberView = (TextView) root.findViewById(R.id.dialog_call_phone_phonenumber);
        callButton = (TextView) root.findViewById(R.id.dialog_call_phone_call);
        cancelButton = (TextView) root.findViewById(R.id.dialog_call_phone_cancel);
        // The call intent is started before the dialog closes; isShowing avoids dismissing a
        // dialog that is already closed.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
                if (isShowing()) {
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

    /**
     * 0 时显示前缀，拨打前去掉前缀
     */
    private int mode;

    /**
     * 前缀
     */
    private String prefix = "电话：";


    /**
     * 创建对话框
     * @param context
     */
    public CallPhoneDialog(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    /**
     * 设置电话号码
     * @param phone
     */
    public void setPhoneNumber(String phone) {
        // phoneNumberView is only assigned in initViews during onCreate, so call this after the
        // dialog has been created, for example after show(). Null or empty input leaves the
        // previous text in place.
        if (phone == null || "".equals(phone)) return;
        if (mode == 0) {
            phoneNumberView.setText(prefix + phone);
        } else {
            phoneNumberView.setText(phone);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_call_phone_1);
        initViews(this.getWindow().getDecorView());
        // Width is 85% of the display width, e.g. a 1080 px display gives 918 px; height wraps the
        // content.
        int width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        this.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background means only the layout's own drawing is visible, not the
        // default dialog frame.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
}
