/*
 * Lazy singleton with two stateless helpers: getTimeDiff compares zone offsets at the present
 * instant, and format builds a new SimpleDateFormat on every call.
 */
package in.ks.widgetClock.defaultClasses.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats clock times and measures how far a zone is from the device's own.
 */
public class TimeFormatter {

    private static TimeFormatter instance;

    public static synchronized TimeFormatter getInstance() {
        if (instance == null) {
            instance = new TimeFormatter();
        }
        return instance;
    }

    /**
     * Milliseconds that the zone is ahead of the device's zone now (negative when behind), with
     * daylight saving time as it stands today.
     */
    public long getTimeDiff(TimeZone timeZone) {
        long now = System.currentTimeMillis();
        // Both offsets are taken at the same instant, daylight saving included. A zone at +5:30
        // seen from a device at +1:00 gives 19800000 - 3600000 = 16200000.
        return timeZone.getOffset(now) - TimeZone.getDefault().getOffset(now);
    }

    /**
     * The calendar's moment as the pattern shows it in the given zone, e.g. "h:mm" gives "9:05".
     */
    public String format(Calendar calendar, String pattern, TimeZone timeZone) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe and its zone
        // is set per call.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(calendar.getTime());
    }
}
