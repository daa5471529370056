package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and time helpers: parsing the server's date strings, formatting times for display and for
 * storage, and the sign-in expiry rule.
 */
public class DateUtils {
    /** The server's date-time form, also used for times the app stores. */
    public static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = FULL_PATTERN;
    public static final String DATE_PATTERN = FULL_PATTERN;
    public static final String TIME_FORMAT = FULL_PATTERN;

    /**
     * A sign-in lasts one day: staff sign in daily (MainActivity's sign prompt is kept per day),
     * and every automatic login at start renews the sign-in time.
     */
    private static final long SIGN_IN_PERIOD = TimeUnit.DAYS.toMillis(1);

    /** Whether a sign-in made at the given time has run out. */
    public static boolean isExpired(long signInMillis) {
        return System.currentTimeMillis() - signInMillis > SIGN_IN_PERIOD;
    }

    /** Today's date. */
    public static String today() {
        return formatNow("yyyy-MM-dd");
    }

    /** The current time in the given pattern. */
    public static String formatNow(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String format(String pattern) {
        return formatNow(pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Millis of a string in the given pattern (text after the pattern is ignored); 0 if it does
     * not parse.
     */
    public static long parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static long parseTime(String date, String pattern) {
        return parseDate(date, pattern);
    }

    public static long parseToMillis(String date, String pattern) {
        return parseDate(date, pattern);
    }

    /** Millis of a server date-time. */
    public static long parseMillis(String dateTime) {
        return parseDate(dateTime, FULL_PATTERN);
    }

    /** A server date-time in the given pattern; text that does not parse is returned as it is. */
    public static String formatTime(String dateTime, String pattern) {
        long millis = parseMillis(dateTime);
        return millis == 0 ? dateTime : formatMillis(millis, pattern);
    }

    /** A server date-time for display, without seconds. */
    public static String formatDate(String dateTime) {
        return formatTime(dateTime, "yyyy-MM-dd HH:mm");
    }

    /** The date of a time in millis, or in seconds (values below 10^11, as the help desk sends). */
    public static String formatDate(long time) {
        return formatMillis(time < 100000000000L ? TimeUnit.SECONDS.toMillis(time) : time, "yyyy-MM-dd");
    }

    public static CharSequence formatDisplayDate(String dateTime) {
        return DateFormat.format("MM-dd HH:mm", parseMillis(dateTime));
    }

    public static CharSequence formatDisplayTime(String dateTime) {
        return DateFormat.format("HH:mm", parseMillis(dateTime));
    }

    /** The times of a duty start and end, as one range. */
    public static CharSequence formatDutyRange(Context context, String start, String end) {
        return android.text.format.DateUtils.formatDateRange(context, parseMillis(start), parseMillis(end),
                android.text.format.DateUtils.FORMAT_SHOW_TIME);
    }
}
