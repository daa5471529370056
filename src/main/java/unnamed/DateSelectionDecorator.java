package unnamed;

import android.widget.TextView;

/**
 * Shows the current day in a label, written by the formatter each time the day is set.
 */
public class DateSelectionDecorator {

    private final TextView label;
    private DateFormatter formatter = new DefaultDateFormatter();

    public DateSelectionDecorator(TextView label) {
        this.label = label;
    }

    public void setFormatter(DateFormatter formatter) {
        this.formatter = formatter;
    }

    public void setCurrentDay(CalendarDay day) {
        label.setText(formatter.format(day));
    }
}
