/*
 * Shared names and write helpers for the content provider under AUTHORITY. Cities and Clocks give
 * the two table URIs, and CityInserter adds clock rows and keeps their stored UTC offsets current.
 * The column names here are plain strings that must match the tables WorldClockProvider creates.
 */
package in.ks.widgetClock.appClasses.widget.worldclock.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import in.ks.widgetClock.appClasses.widget.worldclock.TimeZoneHelper;

import org.joda.time.DateTimeZone;

/**
 * What WorldClockProvider serves: the bundled cities, and the clocks that the user added.
 */
public final class WorldClockContract {

    public static final String AUTHORITY = "in.ks.worldclock.provider";

    /**
     * Columns: _id, name, asciiname, country, timezone_id, latitude, longitude.
     */
    public static final class Cities {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/cities");
    }

    /**
     * Columns: _id, timezone_id, city, country, utc_offset_minutes, latitude, longitude.
     */
    public static final class Clocks {
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/clocks");
    }

    public static final class CityInserter {

        /**
         * Adds one row to clocks, not to cities. The stored offset is whatever the caller passes
         * until updateCityData recomputes it.
         */
        public static void insert(Context context, String timeZoneId, String city, String country,
                int utcOffsetMinutes, double latitude, double longitude) {
            ContentValues values = new ContentValues();
            values.put("timezone_id", timeZoneId);
            values.put("city", city);
            values.put("country", country);
            values.put("utc_offset_minutes", utcOffsetMinutes);
            values.put("latitude", latitude);
            values.put("longitude", longitude);
            context.getContentResolver().insert(Clocks.CONTENT_URI, values);
        }

        /**
         * Rewrites each stored clock's UTC offset that no longer matches its zone, as after a
         * change of daylight saving time.
         */
        public static void updateCityData(Context context) {
            ContentResolver resolver = context.getContentResolver();
            // Only these three columns are read, in this order, so indexes 0, 1 and 2 below stand
            // for _id, timezone_id and utc_offset_minutes.
            Cursor cursor = resolver.query(Clocks.CONTENT_URI,
                    new String[] { "_id", "timezone_id", "utc_offset_minutes" }, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    // Joda gives the default zone for a null id. An unknown id throws, which ends
                    // the loop, and the finally block still closes the cursor.
                    int offset = TimeZoneHelper.getOffsetMinutes(DateTimeZone.forID(cursor.getString(1)));
                    // Rows whose offset is unchanged are skipped, so a run with nothing to change
                    // writes nothing. For example, a stored 60 for Europe/Paris becomes 120 in
                    // summer.
                    if (offset != cursor.getInt(2)) {
                        ContentValues values = new ContentValues();
                        values.put("utc_offset_minutes", offset);
                        // Each row is updated through its clocks/# URI, which is the only form the
                        // provider's update accepts.
                        resolver.update(ContentUris.withAppendedId(Clocks.CONTENT_URI, cursor.getLong(0)),
                                values, null, null);
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }
}
