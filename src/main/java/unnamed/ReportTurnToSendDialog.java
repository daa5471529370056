/*
 * Reassigns a report to another person. It shows the report type and the target person and takes a
 * text note. Tapping the person line passes id and the note to OnReportListener. Each setter
 * stores its value and also refreshes the view if onCreate has already run, and initView writes
 * the stored values, so the setters may be called before or after show.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;
import com.belnevio.propertycommunity.utils.views.EditTextWithDelete;

/**
 * Class：ReportTurnToSendDialog
 * Description：转派对话框
 */
public class ReportTurnToSendDialog extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.dialog_turntosend;
    }

    TextView reportTypeView, peopleView;
    EditTextWithDelete inputEdit;
    ImageView closeView;
    /**
     * These are shown after fixed Chinese labels; a value that was never set appears as the text
     * "null" through string concatenation.
     */
    private String id, peopleName, reportType;
    private Context context;
    private OnReportListener listener;
    private int type;


    public interface OnReportListener {
        void onReport(String id, String content);
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
        // The view is null until onCreate; until then the value is only stored, and initView
        // applies it later.
        if (reportTypeView != null) {
            reportTypeView.setText("报事类型：" + reportType);
        }
    }

    public void setPeople(String peopleName) {
        this.peopleName = peopleName;
        if (peopleView != null) {
            peopleView.setText("转派" + peopleName);
        }
    }

    /**
     * Only stored; it is read when the person line is tapped, so it can change until then.
     */
    public void setId(String id) {
        this.id = id;
    }

    public ReportTurnToSendDialog(Context context, OnReportListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView(int type) {
        reportTypeView = (TextView) findViewById(R.id.dialog_turntosend_reporttype);
        peopleView = (TextView) findViewById(R.id.dialog_turntosend_people);
        inputEdit = (EditTextWithDelete) findViewById(R.id.dialog_turntosend_edittext);
        closeView = (ImageView) findViewById(R.id.dialog_turntosend_close);
        reportTypeView.setText("报事类型：" + reportType);
        peopleView.setText("转派" + peopleName);
        // The person line acts as the submit action. It does not dismiss and sends the note even
        // when it is empty, leaving closing to the caller or to the close icon.
        peopleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReport(id, inputEdit.getText().toString());
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(type);
    }
}
