/*
 * Content provider backed by one SQLite database with two tables, cities and clocks. A UriMatcher
 * maps the four URI forms to codes, table() turns a code into a table name, and query adds an _id
 * filter for the single-row forms. Inserts go to either table, updates only to a single clock row,
 * and deletes are refused. The helper is made in onCreate, and SQLiteOpenHelper opens or creates
 * the database only on first access, when creation also fills cities from the bundled asset.
 */
package in.ks.widgetClock.appClasses.widget.worldclock.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Serves WorldClockContract from SQLite. The cities table is filled from assets/city_data.csv when
 * the database is created.
 */
public class WorldClockProvider extends ContentProvider {

    /**
     * Codes returned by MATCHER; table() maps each pair of codes to one table.
     */
    private static final int CITIES = 1;
    private static final int CITY_ID = 2;
    private static final int CLOCKS = 3;
    private static final int CLOCK_ID = 4;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI(WorldClockContract.AUTHORITY, "cities", CITIES);
        // "#" matches only a numeric segment, so a path such as cities/abc gives NO_MATCH and
        // table() throws.
        MATCHER.addURI(WorldClockContract.AUTHORITY, "cities/#", CITY_ID);
        MATCHER.addURI(WorldClockContract.AUTHORITY, "clocks", CLOCKS);
        MATCHER.addURI(WorldClockContract.AUTHORITY, "clocks/#", CLOCK_ID);
    }

    private DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        // Returning true reports that the provider loaded; the database is not opened here.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == CITY_ID || match == CLOCK_ID) {
            // The id test is ANDed with any caller selection, and the id is bound as an argument.
            // For example, clocks/7 with "city = ?" and ["Pune"] becomes "(city = ?) AND (_id =
            // ?)" with ["Pune", "7"].
            selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs,
                    new String[] { uri.getLastPathSegment() });
        }
        // An unmatched URI reaches table(), which throws IllegalArgumentException.
        return helper.getReadableDatabase()
                .query(table(match, uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A single-row URI still maps to its table here. insertOrThrow raises SQLException instead
        // of returning -1, and the new id is appended to whichever URI was passed in.
        long id = helper.getWritableDatabase().insertOrThrow(table(MATCHER.match(uri), uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The caller's selection and arguments are ignored; only the id in the path picks the row.
        if (MATCHER.match(uri) != CLOCK_ID) {
            throw new IllegalArgumentException("Cannot update " + uri);
        }
        // Returns the count of changed rows, which is 0 when no clock has that id.
        return helper.getWritableDatabase().update("clocks", values, "_id = ?",
                new String[] { uri.getLastPathSegment() });
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Cannot delete " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    private static String table(int match, Uri uri) {
        switch (match) {
            case CITIES:
            case CITY_ID:
                return "cities";
            case CLOCKS:
            case CLOCK_ID:
                return "clocks";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        private final Context context;

        DatabaseHelper(Context context) {
            // Version 1 of worldclock.db. Since onUpgrade does nothing, raising this number would
            // leave existing tables and data unchanged.
            super(context, "worldclock.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE cities (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " asciiname TEXT, country TEXT, timezone_id TEXT, latitude REAL, longitude REAL)");
            db.execSQL("CREATE TABLE clocks (_id INTEGER PRIMARY KEY AUTOINCREMENT, timezone_id TEXT,"
                    + " city TEXT, country TEXT, utc_offset_minutes INTEGER, latitude REAL, longitude REAL)");
            // SQLiteOpenHelper runs onCreate inside a transaction, so a failed city load rolls
            // back both tables and creation runs again on the next access.
            loadCities(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * One city per line, tab separated: name, ascii name, latitude, longitude, country, zone id.
         */
        private void loadCities(SQLiteDatabase db) {
            Pattern tab = Pattern.compile("\t");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("city_data.csv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Limit -1 keeps trailing empty fields, so a line ending in an empty zone id
                    // still has six fields and stores an empty string.
                    String[] split = tab.split(line, -1);
                    ContentValues values = new ContentValues();
                    values.put("name", split[0]);
                    values.put("asciiname", split[1]);
                    // A malformed number throws NumberFormatException. It is not caught here, so
                    // it aborts database creation.
                    values.put("latitude", Double.parseDouble(split[2]));
                    values.put("longitude", Double.parseDouble(split[3]));
                    values.put("country", split[4]);
                    values.put("timezone_id", split[5]);
                    db.insertOrThrow("cities", null, values);
                }
            } catch (IOException e) {
                // Turns the checked read error into an unchecked one, which can propagate out of
                // onCreate.
                throw new IllegalStateException("Cannot read city_data.csv", e);
            }
        }
    }
}
