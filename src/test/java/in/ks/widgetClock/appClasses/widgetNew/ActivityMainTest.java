/*
 * Robolectric tests for the main screen's list of configured widgets. storeWidget saves a
 * BeanWidget through assignCity and turns on 12-hour display exactly when no display name is
 * given. text lays out the RecyclerView so that a cell's text can be read. The tests check which
 * widgets get a card, and how a shared-preference change reloads the list and sends the
 * data-changed broadcast.
 */
package in.ks.widgetClock.appClasses.widgetNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ks.widgetClock.App;
import in.ks.widgetClock.AppTest;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;
import in.ks.worldclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private static void storeWidget(int appWidgetId, String displayName, String asciiName) throws Exception {
        BeanWidget widget = new BeanWidget();
        widget.setAppWidgetId(appWidgetId);
        widget.setDisplayNameKey(displayName);
        // Tying the 12-hour flag to a null name lets one call set up both the 24-hour case and the
        // 12-hour case.
        widget.setUse12HourFormatKey(displayName == null);
        widget.assignCity(asciiName == null ? null : AppTest.city(asciiName));
    }

    private static String text(RecyclerView list, int position, int viewId) {
        // The list has no window under Robolectric, so without a manual measure and layout
        // findViewByPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(viewId))
                .getText().toString();
    }

    @Test
    public void listsOneCardPerWidgetWithACity() throws Exception {
        // A UTC default fixes the difference text checked below, since Kathmandu is +5:45 from UTC
        // all year.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        storeWidget(1, "Home", "Tokyo");
        storeWidget(2, null, "Kathmandu");
        // A widget stored without a city gets no card, hence two items for three widgets.
        storeWidget(3, "No city", null);

        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();

        assertEquals("World Clock", ((TextView) activity.findViewById(R.id.headerTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvDefault);
        assertEquals(2, list.getAdapter().getItemCount());
        // A display name that is set replaces the city name; with a null name the city's own name
        // is shown.
        assertEquals("Home", text(list, 0, R.id.city_text));
        assertEquals("Japan", text(list, 0, R.id.area_text));
        assertTrue(text(list, 0, R.id.time_clock).matches("\\d\\d:\\d\\d"));
        assertEquals("Kathmandu", text(list, 1, R.id.city_text));
        assertEquals("Nepal", text(list, 1, R.id.area_text));
        // The 12-hour pattern allows one or two hour digits followed by an AM or PM suffix.
        assertTrue(text(list, 1, R.id.time_clock).matches("\\d{1,2}:\\d\\d [AP]M"));
        assertEquals("+5:45 h", text(list, 1, R.id.time_diff_text));
    }

    @Test
    public void aPreferenceChangeReloadsTheListAndTellsTheWidgets() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvDefault);
        // No widget is stored yet, so the list starts empty; the later count proves that a reload
        // happened.
        assertEquals(0, list.getAdapter().getItemCount());

        storeWidget(4, "Office", "Paris");
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.display_name_key), "Office").commit();
        // Idling the looper lets the preference listener run before the list is counted again.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Office", text(list, 0, R.id.city_text));
        List<Intent> sent = shadowOf(App.getInstance()).getBroadcastIntents();
        assertEquals("com.example.worldclock.WIDGET_DATA_CHANGED", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void theMenuOffersQuit() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.binding.defaultToolbar.toolbar.getMenu().findItem(R.id.actionQuit));
    }
}
