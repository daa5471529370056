package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.belnevio.propertycommunity.R;

/**
 * Base for the app's dialogs: no title, getLayoutId as content with its views bound, 85% of the
 * screen wide on a transparent background, as CallPhoneDialog does.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 0 leaves the dialog without content.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getLayoutId() != 0) setContentView(getLayoutId());
        ButterKnife.bind(this);
        int width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }
}
