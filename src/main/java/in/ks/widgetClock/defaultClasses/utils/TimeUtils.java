/*
 * Turns a TimeZone or Calendar into display text by handing off to TimeZoneHelper and
 * TimeFormatter. A lazily created shared instance serves every caller.
 */
package in.ks.widgetClock.defaultClasses.utils;

import in.ks.widgetClock.appClasses.widget.worldclock.TimeZoneHelper;

import org.joda.time.DateTimeZone;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Texts for the settings screen: a zone's offset and dates in a chosen pattern.
 */
public class TimeUtils {

    private static TimeUtils instance;

    /**
     * Synchronized so that two threads calling at once still get a single instance; the first call
     * creates it.
     */
    public static synchronized TimeUtils getInstance() {
        if (instance == null) {
            instance = new TimeUtils();
        }
        return instance;
    }

    /**
     * The zone's offset from UTC now, like "GMT+05:30".
     */
    public String formatTimeZone(TimeZone timeZone) {
        return TimeZoneHelper.getOffsetText(DateTimeZone.forTimeZone(timeZone));
    }

    /**
     * The calendar's date in its own zone, as the pattern shows it.
     */
    public String formatDate(Calendar calendar, String pattern) {
        return TimeFormatter.getInstance().format(calendar, pattern, calendar.getTimeZone());
    }
}
