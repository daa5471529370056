/*
 * Dialog that collects a reason before a transfer and returns it to the caller through
 * TransferListener. The constructor keeps the caller's Bundle. onCreate reads the description and
 * an optional AddressBook or AddressDepartment target from it to label the confirm button. onClick
 * writes the reason back into that same Bundle and passes it on. setListener must be called before
 * a confirm with a non-empty reason, since onClick calls the listener without a null check.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.data.model.response.AddressBook;
import com.belnevio.propertycommunity.data.model.response.AddressDepartment;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

public class TransferDialog extends BaseDialog implements android.view.View.OnClickListener {
    private TextView descriptionText;
    private TransferListener listener;
    private TextView confirmButton;
    private ImageView closeButton;
    private EditTextWithDelete reasonEdit;
    private AddressBook addressBook;
    private AddressDepartment addressDepartment;
    /**
     * This is the Bundle object given to the constructor. It is read in onCreate and receives the
     * reason key on confirm, so the caller's bundle is changed.
     */
    private Bundle args;
    private Context context;

    public TransferDialog(Context context, Bundle bundle) {
        super(context);
        this.args = bundle;
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gd_transfer_dialog;
    }

    public void setListener(TransferListener mListener) {
        this.listener = mListener;
    }

    public interface TransferListener {
        void onTransfer(Bundle args);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm and close buttons are registered with this listener in onCreate, so the
        // default branch handles the close button.
        switch (view.getId()) {
            case R.id.gd_transfer_confirm_btn:
                AppLogger.logDebug("onClick reason ---->" + reasonEdit.getText().toString());
                // An empty reason keeps the dialog open and turns the hint red. Whitespace alone
                // counts as a reason, since the text is not trimmed.
                if ("".equals(reasonEdit.getText().toString())) {
                    reasonEdit.setHintTextColor(getContext().getResources().getColor(R.color.red));
                } else {
                    args.putString("transferReason", reasonEdit.getText().toString());
                    listener.onTransfer(args);
                    dismiss();
                }

                break;
            default:
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        descriptionText = (TextView) findViewById(R.id.gd_transfer_description);
        confirmButton = (TextView) findViewById(R.id.gd_transfer_confirm_btn);
        closeButton = (ImageView) findViewById(R.id.gd_transfer_close_btn);
        reasonEdit = (EditTextWithDelete) findViewById(R.id.gd_transfer_reason);
        reasonEdit.setHintTextColor(getContext().getResources().getColor(R.color.setLine_Dark));
        // Typing restores the normal hint colour, undoing the red set by an empty confirm.
        reasonEdit.setListener(new EditTextWithDelete.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                reasonEdit.setHintTextColor(getContext().getResources().getColor(R.color.setLine_Dark));
            }
        });
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        String reason = args.getString("repairreason");
        // A null or empty value falls back to a fixed description text.
        if (reason != null && !"".equals(reason)) {
            descriptionText.setText(reason);
        } else {
            descriptionText.setText("报修转派");
        }
        // The button names the staff member of a non-null AddressBook, or the department of a
        // non-null AddressDepartment in its place. Otherwise the layout's text stays.
        if (args.containsKey("AddressBook")) {
            addressBook = (AddressBook) args.getSerializable("AddressBook");
            if (addressBook != null) {
                confirmButton.setText("转派给" + addressBook.getStaffName());
            }
        }
        // When both keys hold non-null values, the department label wins because it is set last.
        if (args.containsKey("AddressDepartment")) {
            addressDepartment = args.getParcelable("AddressDepartment");
            if (addressDepartment != null) {
                confirmButton.setText("转派给" + addressDepartment.name);
            }
        }


    }
}
