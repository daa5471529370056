package com.belnevio.propertycommunity.ui.views.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.CheckedTextView;

import unnamed.CalendarDay;

/**
 * One day cell of a MonthView: shows the day number on its custom background, and on the
 * selection drawable while checked (selected).
 */
public class DayView extends CheckedTextView {

    private final CalendarDay date;
    private Drawable customBackground;
    private Drawable selectionDrawable = new ColorDrawable(Color.LTGRAY);

    public DayView(Context context, CalendarDay date, int dayOfMonth) {
        super(context);
        this.date = date;
        setText(String.valueOf(dayOfMonth));
        setGravity(Gravity.CENTER);
        setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
    }

    public CalendarDay getDate() {
        return date;
    }

    public void setCustomBackground(Drawable drawable) {
        customBackground = drawable;
        showBackground();
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
        showBackground();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        showBackground();
    }

    private void showBackground() {
        setBackground(isChecked() ? selectionDrawable : customBackground);
    }
}
