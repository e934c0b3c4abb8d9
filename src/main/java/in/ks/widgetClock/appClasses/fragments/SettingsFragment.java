/*
 * Edits the settings of one home-screen widget through a preference screen backed by shared
 * preferences, and keeps them in ObjectBox as a BeanWidget. onCreate reads the widget id from the
 * arguments. loadWidget then either creates a fresh widget and clears the preferences, or copies
 * the stored widget into the preferences, and rebuilds the screen so it shows those values.
 * Summaries follow each preference change through the shared-preference listener. The widget and
 * chosen city live in fields until saveWidget copies the preferences back into the widget and
 * stores it with its city link.
 */
package in.ks.widgetClock.appClasses.fragments;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import in.ks.widgetClock.App;
import in.ks.widgetClock.appClasses.activities.SelectTimeZoneActivity;
import in.ks.widgetClock.appClasses.beansDb.BeanCity;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;
import in.ks.widgetClock.appClasses.beansDb.BeanWidgetEntityInfo;
import in.ks.widgetClock.defaultClasses.utils.colorpicker.ColorPickerPreference;
import in.ks.widgetClock.defaultClasses.utils.InstalledAppsProvider;
import in.ks.widgetClock.defaultClasses.utils.TimeUtils;
import in.ks.worldclock.R;

import io.objectbox.Box;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SettingsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

    /**
     * These references are only valid after findPreferences, which must run after loadWidget
     * rebuilds the screen.
     */
    Preference timeZonePref;
    ListPreference otherAppPref;
    ListPreference displayLayoutPref;
    ListPreference dateFormatPref;
    ColorPickerPreference backgroundColorPref;
    ColorPickerPreference foregroundColorPref;
    CheckBoxPreference launchOtherAppPref;
    CheckBoxPreference useCustomColorsPref;
    CheckBoxPreference use12HourPref;
    CheckBoxPreference useCustomDatePref;
    EditTextPreference displayFontPref;
    EditTextPreference displayNamePref;
    EditTextPreference timeFontPref;
    EditTextPreference dateFontPref;
    Box<BeanCity> cityBox;
    int appWidgetId;
    /**
     * The chosen city: it is replaced by a time-zone pick, or by the first stored city while still
     * null, and linked to the widget on save.
     */
    BeanCity city;
    Box<BeanWidget> widgetBox;
    BeanWidget widget;

    // Reads a numeric value stored as a string; falls back to the default resource when empty.
    private int readIntPreference(
            int keyRes,
            int defaultRes) {
        // Font sizes are kept as strings because EditTextPreference edits text; saveToPreferences
        // writes them with "" + int.
        String value =
                getPreferenceScreen().getSharedPreferences().getString(
                        getString(keyRes),
                        getString(defaultRes));
        // An empty stored value falls back to the default resource, so "" parses the default while
        // "18" yields 18; a non-numeric value makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(TextUtils
                .isEmpty(value) ? getString(defaultRes) : value);
    }

    /**
     * Walks groups recursively so nested categories get summaries too; leaf preferences go to
     * updateSummary.
     */
    private void updateSummaries(Preference p) {
        if (p instanceof PreferenceGroup) {
            PreferenceGroup cat = (PreferenceGroup) p;
            for (int i = 0; i < cat.getPreferenceCount(); i++) {
                Preference prefItem = cat.getPreference(i);
                updateSummaries(prefItem);

            }
        } else {
            updateSummary(p);
        }
    }

    private void findPreferences() {
        timeZonePref = findPreference(getString(R.string.timezone_key));
        backgroundColorPref = (ColorPickerPreference) findPreference(getString(R.string.background_color_key));
        foregroundColorPref = (ColorPickerPreference) findPreference(getString(R.string.foreground_color_key));
        otherAppPref = (ListPreference) findPreference(getString(R.string.other_app_name_key));
        displayLayoutPref = (ListPreference) findPreference(getString(R.string.display_layout_key));
        dateFormatPref = (ListPreference) findPreference(getString(R.string.date_format_key));
        launchOtherAppPref = (CheckBoxPreference) findPreference(getString(R.string.launch_other_app_key));
        use12HourPref = (CheckBoxPreference) findPreference(getString(R.string.use_12_hour_format_key));
        useCustomColorsPref = (CheckBoxPreference) findPreference(getString(R.string.use_custom_colors_key));
        useCustomDatePref = (CheckBoxPreference) findPreference(getString(R.string.use_custom_date_format_key));
        displayNamePref = (EditTextPreference) findPreference(getString(R.string.display_name_key));
        displayFontPref = (EditTextPreference) findPreference(getString(R.string.display_font_key));
        timeFontPref = (EditTextPreference) findPreference(getString(R.string.time_font_key));
        dateFontPref = (EditTextPreference) findPreference(getString(R.string.date_font_key));

    }

    private void updateSummary(Preference p) {
        // List preferences show their selected entry label rather than the stored value; types
        // other than list and edit-text keep their summary unchanged.
        if (p instanceof ListPreference) {
            ListPreference listPref = (ListPreference) p;
            p.setSummary(listPref.getEntry());
        }
        if (p instanceof EditTextPreference) {
            EditTextPreference editTextPref = (EditTextPreference) p;
            p.setSummary(editTextPref.getText());
        }
    }

    private void loadWidget() {

        // If several stored widgets share the id, only the first one returned is used.
        List<BeanWidget> widgets = widgetBox.query().equal(BeanWidgetEntityInfo.appWidgetIdProperty, appWidgetId).build().find();

        if (widgets.size() == 0) {
            widget = new BeanWidget();
            widget.setAppWidgetId(appWidgetId);
            // Storing the new widget gives it an id; the shared preferences left by any previously
            // edited widget are then cleared before defaults are requested from the XML.
            widgetBox.put(widget);
            getPreferenceScreen().getSharedPreferences().edit().clear().apply();
            PreferenceManager.setDefaultValues(getActivity(), R.xml.z_preferences_single_clock, false);
        } else {
            widget = widgets.get(0);
            // An existing widget's stored values overwrite whatever the shared preferences hold
            // from another widget.
            saveToPreferences();
        }
        widget.setAppWidgetId(appWidgetId);
        city = widget.getBeanCity();

        // The screen inflated in onCreate was bound to the values held before this method ran;
        // dropping and re-inflating it makes the preferences show the values just written.
        setPreferenceScreen(null);
        addPreferencesFromResource(R.xml.z_preferences_single_clock);
    }

    public void saveWidget() {
        readPreferencesIntoWidget();
        // assignCity already puts the widget, and the put that follows writes the same object
        // again under the id it now holds. A null city clears the link.
        widget.assignCity(city);
        widgetBox.put(widget);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. A cancelled pick leaves the current city, and a chosen one
        // only reaches the store when saveWidget runs.
        if (resultCode == Activity.RESULT_OK) {
            city = data.getParcelableExtra("BEAN_CITY");
            updateTimeZoneSummary();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.z_preferences_single_clock);
        // Registered before the early return below, so the unregistration in onDestroy is paired
        // with it in every case.
        getPreferenceScreen().getSharedPreferences().
                registerOnSharedPreferenceChangeListener(this);
        widgetBox = App.getInstance().getBox(BeanWidget.class);
        cityBox = App.getInstance().getBox(BeanCity.class);

        // Without a valid widget id the method returns before loadWidget, so the preference fields
        // stay null and the screen shows only the inflated XML.
        appWidgetId = getArguments().getInt(AppWidgetManager
                .EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return;
        }
        loadWidget();

        // Order matters: preferences are looked up after the screen is rebuilt, and the app and
        // date lists are filled before summaries are computed so list entries show their labels.
        findPreferences();
        updateTimeZoneSummary();
        populateAppList();
        populateDateFormats();
        updateSummaries(getPreferenceScreen());

        timeZonePref.setOnPreferenceClickListener(this::onTimeZoneClick);
    }

    private boolean onTimeZoneClick(Preference preference) {
        launchTimeZoneSelector();
        return true;
    }


    private void updateTimeZoneSummary() {
        if (city == null) {
            // When nothing is chosen, the first stored city becomes the choice, and saveWidget
            // will then link it; with an empty city box the summary is left as it is.
            city = cityBox.query().build().findFirst();
        }
        if (city != null) {
            // An id that TimeZone does not recognise yields GMT, so the summary still shows an
            // offset.
            TimeZone timeZone = TimeZone.getTimeZone(city.getTimeZoneId());

            timeZonePref
                    .setSummary(
                            city.getCity() + " (" + city.getCountry() + ") ("
                                    + TimeUtils.getInstance().formatTimeZone(timeZone) + ")");
        }
    }

    private void saveToPreferences() {
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();

        // Font sizes go in as strings for the edit-text preferences, while colors stay ints for
        // the color pickers; readPreferencesIntoWidget reverses this mapping.
        edit.putBoolean(getString(R.string.use_custom_colors_key), widget.getUseCustomColorsKey())
                .putBoolean(getString(R.string.use_12_hour_format_key), widget.getUse12HourFormatKey())
                .putBoolean(getString(R.string.use_custom_date_format_key), widget.getUseCustomDateFormat())
                .putBoolean(getString(R.string.launch_other_app_key), widget.getLaunchOtherAppKey())
                .putInt(getString(R.string.foreground_color_key), widget.getForegroundColorKey())
                .putInt(getString(R.string.background_color_key), widget.getBackgroundColorKey())
                .putString(getString(R.string.display_layout_key), widget.getDisplayLayoutKey())
                .putString(getString(R.string.display_name_key), widget.getDisplayNameKey())
                .putString(getString(R.string.date_format_key), widget.getDateFormatKey())
                .putString(getString(R.string.date_font_key), "" + widget.getDateFontKey())
                .putString(getString(R.string.display_font_key), "" + widget.getDisplayFontKey())
                .putString(getString(R.string.time_font_key), "" + widget.getTimeFontKey())
                .putString(getString(R.string.other_app_name_key), widget.getOtherAppNameKey())
                .apply();
    }

    private void readPreferencesIntoWidget() {
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();

        // Missing keys fall back to false, 0 or an empty string, and font sizes fall back to their
        // default resources through readIntPreference.
        widget.setUseCustomColorsKey(sharedPreferences.getBoolean(getString(R.string.use_custom_colors_key), false));
        widget.setUseCustomDateFormat(sharedPreferences.getBoolean(getString(R.string.use_custom_date_format_key), false));
        widget.setUse12HourFormatKey(sharedPreferences.getBoolean(getString(R.string.use_12_hour_format_key), false));
        widget.setLaunchOtherAppKey(sharedPreferences.getBoolean(getString(R.string.launch_other_app_key), false));
        widget.setForegroundColorKey(sharedPreferences.getInt(getString(R.string.foreground_color_key), 0));
        widget.setBackgroundColorKey(sharedPreferences.getInt(getString(R.string.background_color_key), 0));
        widget.setTimeFontKey(readIntPreference(R.string.time_font_key, R.string.default_text_size_time));
        widget.setDisplayFontKey(readIntPreference(R.string.display_font_key, R.string.default_text_size_city));
        widget.setDateFontKey(readIntPreference(R.string.date_font_key, R.string.default_text_size_date));
        widget.setDisplayLayoutKey(sharedPreferences.getString(getString(R.string.display_layout_key), ""));
        widget.setDisplayNameKey(sharedPreferences.getString(getString(R.string.display_name_key), ""));
        widget.setDateFormatKey(sharedPreferences.getString(getString(R.string.date_format_key), ""));
        widget.setOtherAppNameKey(sharedPreferences.getString(getString(R.string.other_app_name_key), ""));

    }

    @Override
    public void onDestroy() {
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    private void launchTimeZoneSelector() {
        startActivityForResult(new Intent(getActivity(), SelectTimeZoneActivity.class), 0);
    }

    private void populateAppList() {

        List<ApplicationInfo> apps = InstalledAppsProvider.getInstance()
                .getInstalledApps(getActivity());
        CharSequence[] appNames = new CharSequence[apps.size()];
        CharSequence[] appPackages = new CharSequence[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            ApplicationInfo app = apps.get(i);
            appNames[i] = app.loadLabel(getActivity().getPackageManager());
            appPackages[i] = app.packageName;
        }
        // When no installed apps are returned, the XML entries are kept. Otherwise labels and
        // package names stay index-aligned, and the first package becomes the default.
        if (appNames.length > 0) {
            otherAppPref.setEntries(appNames);
        }
        if (appPackages.length > 0) {
            otherAppPref.setEntryValues(appPackages);
            otherAppPref.setDefaultValue(appPackages[0]);
        }
    }

    private void populateDateFormats() {
        CharSequence[] formats = dateFormatPref.getEntryValues();
        CharSequence[] formatsList = new CharSequence[formats.length];
        for (int i = 0; i < formats.length; i++) {
            // Each stored value is a pattern, and its visible entry becomes today's date formatted
            // with it, so the list shows examples while the saved value stays the pattern.
            formatsList[i] = TimeUtils.
                    getInstance()
                    .formatDate(Calendar.getInstance(), String.valueOf(formats[i]));
        }
        if (formatsList.length > 0) {
            dateFormatPref.setEntries(formatsList);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false leaves the click to default handling; the time-zone preference uses
        // onTimeZoneClick instead.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // findPreference returns null for keys not on this screen, and updateSummary then does
        // nothing because null fails both instanceof checks.
        updateSummary(findPreference(key));
    }
}
