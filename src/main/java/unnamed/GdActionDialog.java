/*
 * Shows one of two confirmation dialogs for a repair order, chosen by the type string given to the
 * constructor: "1" records arrival and "3" unhangs the order. getLayoutId picks the layout, and
 * onCreate binds only the views of that layout, so the other type's view fields stay null. A
 * confirm tap reports back by sending a Message to the supplied Handler, with what 0 for arrival
 * and what 1 for unhang, and a Bundle in obj that carries the order's repairid. Every click,
 * confirm or not, then dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.OrderListresultData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GdActionDialog extends BaseDialog implements View.OnClickListener {

    private TextView arriveTimeView;
    /**
     * Formatted arrival timestamp, set once in onCreate; it is both shown and sent, so the
     * reported time is when the dialog opened, not when confirm was tapped.
     */
    private String arriveTime;
    private TextView arriveConfirmButton;
    private TextView arriveCancelButton;
    private EditText arriveDescriptionInput;
    private ImageView arriveCloseButton;

    private TextView unhangConfirmButton;
    private TextView unhangCancelButton;

    private Handler handler;
    private OrderListresultData order;
    private String dialogType;

    public GdActionDialog(Context context, OrderListresultData data, Handler mHandler, String type) {
        super(context);
        handler = mHandler;
        order = data;
        dialogType = type;
    }

    @Override
    public int getLayoutId() {
        // The literal's equals is called on the field, so a null type throws NullPointerException
        // here; types other than "1" and "3" return 0.
        if (dialogType.equals("3")) return R.layout.gd_unhang_dialog;
        if (dialogType.equals("1")) return R.layout.gd_arrvie_dialog;
        return 0;
    }

    @Override
    public void onClick(View view) {
        Message msg;
        switch (view.getId()) {
            // The key names repairid, arriveTime and arriveDes are the contract with whatever
            // handles this message, so renaming one means changing the reader as well.
            case R.id.gd_arrive_confirm_btn:
                msg = new Message();
                msg.what = 0;

                Bundle bundle = new Bundle();
                bundle.putString("repairid", order.repairid);
                bundle.putString("arriveTime", arriveTime);
                bundle.putString("arriveDes", arriveDescriptionInput.getText().toString());

                msg.obj = bundle;
                handler.sendMessage(msg);
                dismiss();
                break;
            // Unhang confirm sends only the repairid, under the same key the arrival message uses.
            case R.id.gd_unhang_confirm_btn:
                msg = new Message();
                msg.what = 1;
                Bundle bundle2 = new Bundle();
                bundle2.putString("repairid", order.repairid);
                msg.obj = bundle2;
                handler.sendMessage(msg);
                dismiss();
                break;
            // The cancel and close buttons land here, so they only dismiss and send nothing.
            default:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (dialogType.equals("3")) {
            unhangConfirmButton = (TextView) findViewById(R.id.gd_unhang_confirm_btn);
            unhangCancelButton = (TextView) findViewById(R.id.gd_unhang_cancel_btn);

            unhangConfirmButton.setOnClickListener(this);
            unhangCancelButton.setOnClickListener(this);
        }

        if (dialogType.equals("1")) {
            arriveTimeView = (TextView) findViewById(R.id.gd_arrive_time);
            arriveConfirmButton = (TextView) findViewById(R.id.gd_arrive_confirm_btn);
            arriveCancelButton = (TextView) findViewById(R.id.gd_arrive_cancel_btn);
            arriveCloseButton = (ImageView) findViewById(R.id.gd_arrive_close_btn);
            arriveDescriptionInput = (EditText) findViewById(R.id.gd_arrive_description);

            arriveConfirmButton.setOnClickListener(this);
            arriveCancelButton.setOnClickListener(this);
            arriveCloseButton.setOnClickListener(this);

            // The 24-hour pattern gives local time to the second as a fixed 19-character text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            arriveTime = sdf.format(new Date(System.currentTimeMillis()));
            arriveTimeView.setText(arriveTime);
        }
    }
}
