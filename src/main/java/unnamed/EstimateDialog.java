/*
 * Lets the user pick a date and an hour of day and reports the choice to a ConfirmListener. The
 * constructor inflates the layout, wires both buttons to onClick, limits the hour picker to 0–23
 * with two-digit labels and swaps each picker's selection divider drawable through reflection.
 * Each time the dialog is shown the pickers reset to the current date and hour; confirm hands the
 * date string and hour to the listener and dismisses, cancel only dismisses.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belnevio.propertycommunity.R;

import java.lang.reflect.Field;
import java.util.Calendar;

@SuppressLint("NewApi")
public class EstimateDialog extends Dialog implements View.OnClickListener {

	private static final String TAG = EstimateDialog.class.getSimpleName();
	private TextView confirmButton;
	private TextView cancelButton;
	private Context context;
	private DatePicker datePicker;
	private NumberPicker hourPicker;
	private ConfirmListener listener;

	public EstimateDialog(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_estimate);

		datePicker = (DatePicker) findViewById(R.id.dialog_estimate_datepicker);
		hourPicker = (NumberPicker) findViewById(R.id.dialog_estimate_picker);
		confirmButton = (TextView) findViewById(R.id.dialog_estimate_confirm);
		cancelButton = (TextView) findViewById(R.id.dialog_estimate_cancle);

		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		super.setOnDismissListener(new OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
			}
		});
		super.setOnShowListener(new OnShowListener() {
			public void onShow(DialogInterface dialog) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis());
				// Calendar fields 1, 2, 5 and 11 are YEAR, MONTH (counting from 0), DAY_OF_MONTH
				// and HOUR_OF_DAY; passing null registers no change listener.
				EstimateDialog.this.datePicker.init(calendar.get(1),
						calendar.get(2), calendar.get(5), null);
				EstimateDialog.this.hourPicker.setValue(calendar.get(11));
			}
		});
		NumberPicker.Formatter twoDigitFormatter = new NumberPicker.Formatter() {
			public String format(int value) {
				String str = String.valueOf(value);
				// Pads single digits, so 7 shows as "07" while 15 stays "15".
				if (value < 10)
					str = '0' + str;
				return str;
			}
		};
		applyDividers(this.datePicker);
		// The hour picker is a plain NumberPicker, so it gets its divider directly rather than
		// through the DatePicker's view tree.
		applyDivider(this.hourPicker);
		this.hourPicker.setMinValue(0);
		this.hourPicker.setMaxValue(23);
		this.hourPicker.setFormatter(twoDigitFormatter);


	}

	private void applyDividers(DatePicker datePicker) {
		// Assumes the DatePicker's first child holds, as its own first child, the LinearLayout of
		// its NumberPickers; a different view tree makes these casts throw ClassCastException.
		LinearLayout pickerContainer = (LinearLayout) ((LinearLayout) datePicker
				.getChildAt(0)).getChildAt(0);
		for (int i = 0;; i++) {
			if (i >= pickerContainer.getChildCount())
				return;
			NumberPicker picker = (NumberPicker) pickerContainer.getChildAt(i);
			Field[] fields = NumberPicker.class.getDeclaredFields();
			int k = fields.length;
			int j = 0;
			while (true) {
				if (j >= k) {
					break;
				}
				Field field = fields[j];
				// Only the field named mSelectionDivider is replaced; if NumberPicker declares
				// none, the loop ends without changing the picker.
				if (!field.getName().equals("mSelectionDivider")) {
					j++;
					continue;
				}
				field.setAccessible(true);
				try {
					field.set(picker,
							context.getResources().getDrawable(
									R.drawable.dialog_notice_time_divider));
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (Resources.NotFoundException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
				break;
			}
		}

	}

	private void applyDivider(NumberPicker np) {
		Field[] fields = NumberPicker.class.getDeclaredFields();
		int i = fields.length;
		int j = 0;
		while (true) {
			if (j >= i)
				return;
			Field field = fields[j];
			if (!field.getName().equals("mSelectionDivider")) {
				j++;
				continue;
			}
			field.setAccessible(true);
			try {
				field.set(np, context.getResources().getDrawable(
						R.drawable.dialog_notice_time_divider));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (Resources.NotFoundException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			break;
		}

	}

	/**
	 * Must be called before confirm is pressed, since onClick invokes the listener without a null
	 * check.
	 */
	public void setConfirmListener(ConfirmListener listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.dialog_estimate_confirm:
				// DatePicker months count from 0, hence the +1; e.g. getMonth() 0 is passed on as
				// 1.
				String date =String.format(
						"",
						datePicker.getYear(), datePicker.getMonth() + 1,
						datePicker.getDayOfMonth());
				int hour = hourPicker.getValue();
				listener.onConfirm(date, hour);
				this.dismiss();
				break;
			case R.id.dialog_estimate_cancle:
				this.dismiss();
				break;
			default:
				break;
		}
	}

	public interface ConfirmListener {
		void onConfirm(String date, int hour);
	}
}
