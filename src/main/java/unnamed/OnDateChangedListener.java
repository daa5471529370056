package unnamed;

import com.belnevio.propertycommunity.ui.views.calendar.MaterialCalendarView;

/**
 * Told when the calendar's selected day changes.
 */
public interface OnDateChangedListener {

    void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
