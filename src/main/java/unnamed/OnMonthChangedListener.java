package unnamed;

import com.belnevio.propertycommunity.ui.views.calendar.MaterialCalendarView;

/**
 * Told when the calendar pages to another month; date is the first day of that month.
 */
public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
