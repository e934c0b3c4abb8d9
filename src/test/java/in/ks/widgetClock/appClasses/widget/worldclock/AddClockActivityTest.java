/*
 * Robolectric tests for the add-clock screen and the content provider behind it. One test waits
 * for the city list, which loads off the main thread, filters it through the fragment's SearchView
 * and taps the single match. It then reads the clocks table through the ContentResolver. The other
 * test inserts rows with given offsets and checks that updateCityData corrects a stale one.
 */
package in.ks.widgetClock.appClasses.widget.worldclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import in.ks.widgetClock.App;
import in.ks.widgetClock.appClasses.widget.worldclock.provider.WorldClockContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AddClockActivityTest {

    /** The list loads off the main thread; waits until it shows the expected number of rows. */
    private static ListAdapter awaitRows(AddClockActivity.TimeZoneListFragment fragment, int rows) throws Exception {
        for (int i = 0; i < 200; i++) {
            // Idling the main looper delivers posted results to the adapter; the sleep gives the
            // background query time to finish between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            ListAdapter adapter = fragment.getListAdapter();
            // Zero rows also holds before anything has loaded, so an empty result also needs a
            // cursor on the adapter, meaning a query really ran.
            if (adapter.getCount() == rows && (rows > 0 || ((androidx.cursoradapter.widget.CursorAdapter) adapter).getCursor() != null)) {
                return adapter;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the list did not show " + rows + " rows");
    }

    private static Cursor clocks() {
        // Ordered by _id so the tests read rows in a fixed order.
        return App.getInstance().getContentResolver().query(WorldClockContract.Clocks.CONTENT_URI,
                new String[] { "timezone_id", "city", "country", "utc_offset_minutes" }, null, null, "_id");
    }

    @Test
    public void searchAndPickACity() throws Exception {
        AddClockActivity activity = Robolectric.buildActivity(AddClockActivity.class).setup().get();
        AddClockActivity.TimeZoneListFragment fragment = (AddClockActivity.TimeZoneListFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        awaitRows(fragment, 48);

        // Rebuilding the menu and idling creates the SearchView that the fragment keeps in its
        // searchView field.
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = ReflectionHelpers.getField(fragment, "searchView");
        // A query with no match must empty the list before a real query is tried, so the later
        // one-row check cannot pass on a stale list.
        search.setQuery("zzz", false);
        awaitRows(fragment, 0);
        search.setQuery("par", false);
        ListAdapter adapter = awaitRows(fragment, 1);

        ListView list = fragment.getListView();
        list.performItemClick(null, 0, adapter.getItemId(0));

        try (Cursor cursor = clocks()) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Europe/Paris", cursor.getString(0));
            assertEquals("Paris", cursor.getString(1));
            assertEquals("France", cursor.getString(2));
            // The stored offset in minutes must equal what TimeZoneHelper computes for the zone at
            // this moment.
            assertEquals(TimeZoneHelper.getOffsetMinutes(org.joda.time.DateTimeZone.forID("Europe/Paris")), cursor.getInt(3));
            assertEquals(1, cursor.getCount());
        }
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCityDataRewritesOffsetsThatNoLongerMatch() {
        App app = App.getInstance();
        WorldClockContract.CityInserter.insert(app, "Asia/Kathmandu", "Kathmandu", "Nepal", 0, 27.7, 85.3);
        WorldClockContract.CityInserter.insert(app, "Asia/Tokyo", "Tokyo", "Japan", 540, 35.7, 139.7);

        WorldClockContract.CityInserter.updateCityData(app);

        try (Cursor cursor = clocks()) {
            cursor.moveToFirst();
            // Kathmandu was inserted with 0 and is corrected to 345 minutes, its +5:45 offset;
            // Tokyo's 540 already matched and stays.
            assertEquals(345, cursor.getInt(3));
            cursor.moveToNext();
            assertEquals(540, cursor.getInt(3));
        }
    }
}
