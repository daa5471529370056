package unnamed;

import java.text.SimpleDateFormat;

/**
 * Formats a day as yyyy年MM月dd日, the form of the quality-check date label.
 */
public class DefaultDateFormatter implements DateFormatter {

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    public String format(CalendarDay day) {
        return format.format(day.getDate());
    }
}
