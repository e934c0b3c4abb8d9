/*
 * Robolectric tests for the single-clock home-screen widget. place creates a widget with the
 * shadow AppWidgetManager, stores its settings with a city, sends APPWIDGET_UPDATE to
 * SingleClockWidgetProvider and returns the drawn view. The tests inspect that view for text,
 * zones, formats, colours, gravity and sizes. Other tests redraw through WorldClockWidgetService
 * and through the data-changed broadcast, follow a tap to the settings or to another app, and
 * delete a widget's rows.
 */
package in.ks.widgetClock.appClasses.widgetNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.ks.widgetClock.App;
import in.ks.widgetClock.AppTest;
import in.ks.widgetClock.appClasses.activities.SettingPreferenceActivity;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;
import in.ks.worldclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleClockWidgetProviderTest {

    private App app;
    /**
     * Shadow of the app's AppWidgetManager; it hands out widget ids and keeps the last view drawn
     * for each one.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() throws Exception {
        app = App.getInstance();
        // Every test needs cities from the import, so each one waits for the import first.
        AppTest.awaitCities(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // LocalBroadcastManager is a process-wide singleton; each test has an app of its own.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Places a widget, stores its settings, and redraws it as APPWIDGET_UPDATE does. */
    private View place(BeanWidget settings, String asciiName) throws Exception {
        int id = widgets.createWidget(SingleClockWidgetProvider.class, R.layout.z_world_clock_widget);
        settings.setAppWidgetId(id);
        // No explicit put follows; assignCity is relied on to save the settings and the city
        // together before the update is sent.
        settings.assignCity(AppTest.city(asciiName));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(app, SingleClockWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { id }));
        // The broadcast is delivered only when the main looper runs, so without this idle
        // getViewFor would return the view from before the update.
        shadowOf(Looper.getMainLooper()).idle();
        return widgets.getViewFor(id);
    }

    private static int bitmapColor(View view) {
        // The background colour is painted into a bitmap on ivBgImage, so a pixel well inside that
        // bitmap is sampled.
        return ((BitmapDrawable) ((ImageView) view.findViewById(R.id.ivBgImage)).getDrawable())
                .getBitmap().getPixel(100, 100);
    }

    @Test
    public void updateDrawsTheWidgetFromItsSettings() throws Exception {
        BeanWidget settings = new BeanWidget();
        settings.setDisplayNameKey("Office");
        settings.setUse12HourFormatKey(true);
        settings.setUseCustomDateFormat(true);
        settings.setDateFormatKey("yyyy-MM-dd");
        settings.setUseCustomColorsKey(true);
        settings.setBackgroundColorKey(0xFF1E88E5);
        settings.setForegroundColorKey(Color.YELLOW);
        settings.setDisplayLayoutKey("Left");
        settings.setDisplayFontKey(15);
        settings.setTimeFontKey(44);
        settings.setDateFontKey(13);

        View view = place(settings, "Tokyo");

        TextView name = view.findViewById(R.id.city_text1);
        TextClock time = view.findViewById(R.id.time_text1);
        TextClock amPm = view.findViewById(R.id.tvAmPm);
        TextClock date = view.findViewById(R.id.date_text);
        assertEquals("Office", name.getText().toString());
        assertEquals("Asia/Tokyo", time.getTimeZone());
        assertEquals("Asia/Tokyo", date.getTimeZone());
        // With 12-hour display on, both formats are h:mm with no suffix; the AM/PM marker is shown
        // separately in tvAmPm.
        assertEquals("h:mm", time.getFormat12Hour().toString());
        assertEquals("h:mm", time.getFormat24Hour().toString());
        assertEquals("yyyy-MM-dd", date.getFormat24Hour().toString());
        assertEquals(View.VISIBLE, amPm.getVisibility());
        assertEquals(Color.YELLOW, name.getCurrentTextColor());
        assertEquals(Color.YELLOW, time.getCurrentTextColor());
        assertEquals(0xFF1E88E5, bitmapColor(view));
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.LEFT,
                ((LinearLayout) view.findViewById(R.id.llWidget)).getGravity());
        // Text sizes are set in sp, so the expected pixels scale with scaledDensity; the AM/PM
        // size is half the time size, 22 for 44.
        float density = app.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(15 * density, name.getTextSize(), 0.01);
        assertEquals(44 * density, time.getTextSize(), 0.01);
        assertEquals(22 * density, amPm.getTextSize(), 0.01);
        assertEquals(13 * density, date.getTextSize(), 0.01);
    }

    @Test
    public void defaultsStandInForEmptyAndUnknownSettings() throws Exception {
        BeanWidget settings = new BeanWidget();
        settings.setDisplayNameKey("");
        settings.setUseCustomDateFormat(true);
        settings.setDateFormatKey("");
        // An unknown layout name falls back to centred gravity.
        settings.setDisplayLayoutKey("Diagonal");
        // This foreground colour is not applied because custom colours are off, as the white text
        // checked below shows.
        settings.setForegroundColorKey(Color.YELLOW);

        View view = place(settings, "Paris");

        assertEquals("Paris", ((TextView) view.findViewById(R.id.city_text1)).getText().toString());
        TextClock time = view.findViewById(R.id.time_text1);
        // With 12-hour display off, the time uses HH:mm and the AM/PM view is gone.
        assertEquals("HH:mm", time.getFormat24Hour().toString());
        assertEquals("EEE, d MMM", ((TextClock) view.findViewById(R.id.date_text)).getFormat24Hour().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tvAmPm).getVisibility());
        assertEquals(Color.WHITE, time.getCurrentTextColor());
        // Without custom colours the background bitmap is transparent.
        assertEquals(Color.TRANSPARENT, bitmapColor(view));
        assertEquals(Gravity.CENTER, ((LinearLayout) view.findViewById(R.id.llWidget)).getGravity());
    }

    private String shownName(View view) {
        return ((TextView) view.findViewById(R.id.city_text1)).getText().toString();
    }

    private static void rename(BeanWidget widget, String name) {
        widget.setDisplayNameKey(name);
        App.getInstance().getBox(BeanWidget.class).put(widget);
    }

    @Test
    public void updateTimeAndDataChangesRedrawEveryPlacedWidget() throws Exception {
        BeanWidget first = new BeanWidget();
        BeanWidget second = new BeanWidget();
        // This widget is created directly and never goes through place, so it has no stored
        // settings.
        int firstId = widgets.createWidget(SingleClockWidgetProvider.class, R.layout.z_world_clock_widget);
        place(first, "Tokyo");
        place(second, "Lima");
        // Placing a widget started the update service.
        assertEquals(WorldClockWidgetService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        rename(first, "One");
        rename(second, "Two");
        // onHandleIntent is called directly with a null intent, so the service's single pass must
        // redraw every widget without reading the intent.
        Robolectric.buildService(WorldClockWidgetService.class).create().get().onHandleIntent(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("One", shownName(widgets.getViewFor(first.getAppWidgetId())));
        assertEquals("Two", shownName(widgets.getViewFor(second.getAppWidgetId())));

        rename(first, "Uno");
        rename(second, "Dos");
        // The data-changed broadcast is a second redraw path; it is checked with new names so that
        // the earlier pass cannot satisfy it.
        app.sendBroadcast(new Intent("com.example.worldclock.WIDGET_DATA_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Uno", shownName(widgets.getViewFor(first.getAppWidgetId())));
        assertEquals("Dos", shownName(widgets.getViewFor(second.getAppWidgetId())));
        // A placed widget without settings keeps its initial layout.
        assertEquals("", shownName(widgets.getViewFor(firstId)));
    }

    @Test
    public void aTapOpensTheSettingsOrTheChosenApp() throws Exception {
        BeanWidget settings = new BeanWidget();
        View view = place(settings, "Tokyo");

        // Tapping fires the click intent set on llWidget, and idling delivers it so that the
        // started activity can be read.
        view.findViewById(R.id.llWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingPreferenceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(settings.getAppWidgetId(), started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        settings.setLaunchOtherAppKey(true);
        // Using this app's own package makes the launch target ActivityMain, which the next
        // assertion checks.
        settings.setOtherAppNameKey(app.getPackageName());
        // The changed settings are put again because the tap reads the stored row, not this
        // in-memory object; the view is never redrawn in between.
        app.getBox(BeanWidget.class).put(settings);
        view.findViewById(R.id.llWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An app without a launch activity: the settings open instead.
        settings.setOtherAppNameKey("com.example.absent");
        app.getBox(BeanWidget.class).put(settings);
        view.findViewById(R.id.llWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingPreferenceActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingAWidgetDeletesItsRows() throws Exception {
        View kept = place(new BeanWidget(), "Tokyo");
        BeanWidget removed = new BeanWidget();
        place(removed, "Paris");
        // A second row with the same widget id checks that deletion removes every row for that id,
        // not just one.
        BeanWidget twin = new BeanWidget();
        twin.setAppWidgetId(removed.getAppWidgetId());
        twin.assignCity(AppTest.city("Lima"));

        // onReceive is called on a new provider instance with the single-id extra, in the form the
        // system sends when a widget is removed.
        new SingleClockWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, removed.getAppWidgetId()));

        List<BeanWidget> left = app.getBox(BeanWidget.class).getAll();
        assertEquals(1, left.size());
        assertEquals("Tokyo", left.get(0).getBeanCity().getCity());
        assertTrue(kept != null);
    }
}
