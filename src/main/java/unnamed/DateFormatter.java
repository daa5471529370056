package unnamed;

/**
 * Turns a calendar day into the text of a label.
 */
public interface DateFormatter {

    String format(CalendarDay day);
}
