/*
 * Robolectric tests for the widget settings screen and the city picker it opens. Helpers place a
 * widget with the shadow AppWidgetManager, open SettingPreferenceActivity with that widget id in
 * the intent, and read the stored BeanWidget back by id. They also find preferences in the
 * fragment held in R.id.frameLayout. The tests drive the screen through shared preferences,
 * preference click listeners and the toolbar save button, then check the stored row, the activity
 * result and the redrawn widget.
 */
package in.ks.widgetClock.appClasses.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.ks.widgetClock.App;
import in.ks.widgetClock.AppTest;
import in.ks.widgetClock.appClasses.beansDb.BeanCity;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;
import in.ks.widgetClock.appClasses.beansDb.BeanWidgetEntityInfo;
import in.ks.widgetClock.appClasses.widgetNew.SingleClockWidgetProvider;
import in.ks.worldclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingPreferenceActivityTest {

    private static SettingPreferenceActivity open(int appWidgetId) {
        Intent intent = new Intent(App.getInstance(), SettingPreferenceActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // setup runs the whole lifecycle, so the fragment and its preferences already exist when
        // the activity is returned.
        return Robolectric.buildActivity(SettingPreferenceActivity.class, intent).setup().get();
    }

    /** A widget placed on the home screen, as the configure screen gets it. */
    private static int placeWidget() {
        // The id comes from the shadow manager, so the widget counts as placed and its drawn view
        // can be read back with getViewFor.
        return shadowOf(AppWidgetManager.getInstance(App.getInstance()))
                .createWidget(SingleClockWidgetProvider.class, R.layout.z_world_clock_widget);
    }

    private static BeanWidget stored(int appWidgetId) {
        // findUnique gives null when no row has the id and throws when several do, so each test
        // keeps at most one row per widget.
        return App.getInstance().getBox(BeanWidget.class).query()
                .equal(BeanWidgetEntityInfo.appWidgetIdProperty, appWidgetId).build().findUnique();
    }

    private static Preference preference(Activity activity, int keyRes) {
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.frameLayout);
        return fragment.findPreference(activity.getString(keyRes));
    }

    @Test
    public void aNewWidgetIsSavedWithTheDefaults() throws Exception {
        // An unconfigured widget is expected to get the first imported city, so the import is
        // awaited before the activity opens.
        BeanCity firstCity = AppTest.awaitCities(App.getInstance()).get(0);
        int id = placeWidget();
        SettingPreferenceActivity activity = open(id);

        // Saving without touching any preference checks every default in one pass.
        activity.binding.defaultToolbar.buttonSave.performClick();

        BeanWidget widget = stored(id);
        assertEquals("Center", widget.getDisplayLayoutKey());
        assertEquals("", widget.getDisplayNameKey());
        assertEquals(14, widget.getDisplayFontKey());
        assertEquals(40, widget.getTimeFontKey());
        assertEquals(12, widget.getDateFontKey());
        assertEquals(0x99000000, widget.getBackgroundColorKey());
        assertEquals(0xFFFFFFFF, widget.getForegroundColorKey());
        assertEquals("EEE, d MMM", widget.getDateFormatKey());
        assertFalse(widget.getUse12HourFormatKey());
        assertFalse(widget.getUseCustomColorsKey());
        assertFalse(widget.getLaunchOtherAppKey());
        assertEquals(firstCity.getId(), widget.getBeanCity().getId());
        // The configure screen must hand back RESULT_OK with the widget id; that is the result a
        // launcher looks for before keeping a newly placed widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The placed widget was drawn with its city.
        TextView name = shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id).findViewById(R.id.city_text1);
        assertEquals(firstCity.getCity(), name.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editedValuesAndTheChosenCityAreSaved() throws Exception {
        BeanWidget widget = new BeanWidget();
        int id = placeWidget();
        // The widget is placed first and given the placed id, so the activity edits an existing
        // row rather than creating one.
        widget.setAppWidgetId(id);
        widget.setDisplayNameKey("Old");
        widget.setTimeFontKey(30);
        widget.assignCity(AppTest.city("Tokyo"));
        SettingPreferenceActivity activity = open(id);
        assertEquals("Old", preference(activity, R.string.display_name_key).getSummary().toString());
        // The time-zone summary starts with the city, the country and the offset text; only the
        // prefix is checked because more may follow it.
        assertTrue(preference(activity, R.string.timezone_key).getSummary().toString().startsWith("Tokyo (Japan) (GMT+09:00)"));

        // Writing the shared preferences directly plays the part of the user editing the fields
        // before saving.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.display_name_key), "New")
                .putBoolean(activity.getString(R.string.use_12_hour_format_key), true)
                .putString(activity.getString(R.string.display_font_key), "")
                .commit();
        Preference timeZone = preference(activity, R.string.timezone_key);
        // The click listener is called directly; it must start SelectTimeZoneActivity, whose
        // result is then fed back as a BEAN_CITY extra.
        timeZone.getOnPreferenceClickListener().onPreferenceClick(timeZone);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectTimeZoneActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("BEAN_CITY", AppTest.city("Lima")));
        // The summary changes on the result alone, before save is pressed.
        assertEquals("Lima (Peru) (GMT-05:00)", timeZone.getSummary().toString());
        activity.binding.defaultToolbar.buttonSave.performClick();

        BeanWidget saved = stored(id);
        assertEquals("New", saved.getDisplayNameKey());
        assertTrue(saved.getUse12HourFormatKey());
        // The time font set before opening was never written to the preferences, so it survives
        // the save unchanged.
        assertEquals(30, saved.getTimeFontKey());
        // A cleared text size falls back to the default.
        assertEquals(14, saved.getDisplayFontKey());
        assertEquals("Lima", saved.getBeanCity().getCity());
    }

    @Test
    public void theAboutMailAndApiKeyPreferencesBindTheirDialogOrIntent() {
        // An id that was never placed is enough here; the test only needs the fragment.
        SettingPreferenceActivity activity = open(9);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.new_api_key), "k-123").commit();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.frameLayout);

        // Preference.onClick is protected, so reflection calls it to show the dialog that a tap
        // would open.
        ReflectionHelpers.callInstanceMethod(fragment.findPreference("about"), "onClick");
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("1.6.33 (13-l@20181111)", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        // Dismissing the about dialog leaves only the API key dialog open when it appears next.
        about.dismiss();

        ReflectionHelpers.callInstanceMethod(fragment.findPreference("weather_api"), "onClick");
        // The API key dialog shows the value saved under new_api_key before it opened.
        assertEquals("k-123",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.api_key_value)).getText().toString());

        // The feedback preference carries a SENDTO intent with a mailto address and a subject, not
        // a dialog.
        Intent mail = fragment.findPreference("feedback").getIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("World Clock", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void theCityPickerReturnsTheChosenCity() throws Exception {
        AppTest.awaitCities(App.getInstance());
        SelectTimeZoneActivity activity = Robolectric.buildActivity(SelectTimeZoneActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerViewDefault.rvDefault;
        assertEquals(48, list.getAdapter().getItemCount());
        // The RecyclerView has no window here, so it is measured and laid out by hand; without
        // this findViewByPosition finds no child.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        // Position 1 is expected to be Paris, so this test depends on the order in which the
        // cities were imported.
        list.getLayoutManager().findViewByPosition(1).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        BeanCity city = shadowOf(activity).getResultIntent().getParcelableExtra("BEAN_CITY");
        assertEquals("Paris", city.getCity());
        assertEquals("Europe/Paris", city.getTimeZoneId());
        assertTrue(activity.isFinishing());
    }
}
