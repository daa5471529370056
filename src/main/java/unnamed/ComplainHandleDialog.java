package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.belnevio.propertycommunity.R;

/**
 * Asks for a complaint's handling description. Confirm sends what = 0 with the keys complainId,
 * des and complainOrder, then dismisses; cancel and close only dismiss.
 */
public class ComplainHandleDialog extends BaseDialog implements View.OnClickListener {

    private final String complainId;
    private final String complainOrder;
    private final Handler handler;

    public ComplainHandleDialog(Context context, String complainId, String complainOrder, Handler handler) {
        super(context);
        this.complainId = complainId;
        this.complainOrder = complainOrder;
        this.handler = handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gd_arrvie_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.gd_arrive_confirm_btn).setOnClickListener(this);
        findViewById(R.id.gd_arrive_cancel_btn).setOnClickListener(this);
        findViewById(R.id.gd_arrive_close_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.gd_arrive_confirm_btn) {
            Bundle bundle = new Bundle();
            bundle.putString("complainId", complainId);
            bundle.putString("des", ((EditText) findViewById(R.id.gd_arrive_description)).getText().toString());
            bundle.putString("complainOrder", complainOrder);
            Message msg = new Message();
            msg.what = 0;
            msg.obj = bundle;
            handler.sendMessage(msg);
        }
        dismiss();
    }
}
