/*
 * Static helpers that read a Joda DateTimeZone at the current instant, so their results follow
 * daylight saving changes. getOffsetText builds its text on getOffsetMinutes.
 */
package in.ks.widgetClock.appClasses.widget.worldclock;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

import java.util.Locale;

/**
 * Texts and numbers about a time zone as it stands now.
 */
public final class TimeZoneHelper {

    /**
     * The offset from UTC, like "GMT+05:30" or "GMT-03:00".
     */
    public static String getOffsetText(DateTimeZone timeZone) {
        int minutes = getOffsetMinutes(timeZone);
        // Hours and minutes come from the absolute value, so -210 minutes gives "GMT-03:30".
        int abs = Math.abs(minutes);
        return String.format(Locale.US, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", abs / 60, abs % 60);
    }

    /**
     * The zone's name now, e.g. "Central European Summer Time"; its id where it has no name.
     */
    public static String getDescription(DateTimeZone timeZone) {
        return timeZone.getName(DateTimeUtils.currentTimeMillis(), Locale.getDefault());
    }

    public static int getOffsetMinutes(DateTimeZone timeZone) {
        // getOffset returns milliseconds, and the integer division turns 19800000 into 330.
        return timeZone.getOffset(DateTimeUtils.currentTimeMillis()) / 60000;
    }
}
