package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * One calendar day (year, month 0-11 as in Calendar, day of month); immutable.
 */
public final class CalendarDay {

    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        Calendar calendar = Calendar.getInstance();
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The start of this day in the default time zone.
     */
    public Date getDate() {
        return new GregorianCalendar(year, month, day).getTime();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).year == year && ((CalendarDay) o).month == month
                && ((CalendarDay) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }
}
