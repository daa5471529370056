package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;

import java.util.Calendar;

import unnamed.TimeSelectListener;

/**
 * Stand-in for the jzxiang time picker (a widget library, not served; called by shrunk names): a
 * plain dialog with a date picker and a 24-hour time picker, starting at the given time or now,
 * that hands its listener the chosen time in milliseconds on confirm. Colours, text size and the
 * wheel flags are not drawn.
 */
public class TimePickerDialog extends DialogFragment {

    private TimeSelectListener listener;
    private String cancelText;
    private String sureText;
    private long currentMillis = System.currentTimeMillis();
    private long minMillis;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMillis);
        final DatePicker datePicker = new DatePicker(getActivity());
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minMillis > 0) {
            datePicker.setMinDate(minMillis);
        }
        final TimePicker timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        return new AlertDialog.Builder(getActivity()).setView(layout).setNegativeButton(cancelText, null)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute());
                        listener.onTimeSelected(TimePickerDialog.this, chosen.getTimeInMillis());
                    }
                }).create();
    }

    /** The builder. */
    public static class a {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /** The listener told of the chosen time. */
        public a a(TimeSelectListener listener) {
            dialog.listener = listener;
            return this;
        }

        /** Cancel button text. */
        public a a(String text) {
            dialog.cancelText = text;
            return this;
        }

        /** Confirm button text. */
        public a b(String text) {
            dialog.sureText = text;
            return this;
        }

        public a a(boolean cyclic) {
            return this;
        }

        public a b(boolean cyclic) {
            return this;
        }

        public a c(boolean cyclic) {
            return this;
        }

        /** The time shown first. */
        public a a(long millis) {
            dialog.currentMillis = millis;
            return this;
        }

        /** The earliest time that may be chosen. */
        public a b(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        /** Theme colour. */
        public a a(int color) {
            return this;
        }

        /** Wheel text colour. */
        public a b(int color) {
            return this;
        }

        /** Selected wheel text colour. */
        public a c(int color) {
            return this;
        }

        /** Wheel text size. */
        public a d(int size) {
            return this;
        }

        public a a(Type type) {
            return this;
        }

        public TimePickerDialog a() {
            return dialog;
        }
    }
}
