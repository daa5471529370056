package com.belnevio.propertycommunity.ui.views.calendar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarDay;

/**
 * One month of the calendar: rows of seven cells from Sunday to Saturday, a DayView for each day
 * of the month and blank cells around them.
 */
public class MonthView extends LinearLayout {

    private final List<DayView> dayViews = new ArrayList<>();

    /**
     * @param month a Calendar at any day of the month to show
     */
    public MonthView(Context context, Calendar month, View.OnClickListener dayClickListener) {
        super(context);
        setOrientation(VERTICAL);
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < (blanks + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            int dayOfMonth = cell - blanks + 1;
            View view = new View(context);
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                DayView dayView = new DayView(context,
                        new CalendarDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH), dayOfMonth), dayOfMonth);
                dayView.setOnClickListener(dayClickListener);
                dayViews.add(dayView);
                view = dayView;
            }
            row.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public List<DayView> getDayViews() {
        return dayViews;
    }
}
