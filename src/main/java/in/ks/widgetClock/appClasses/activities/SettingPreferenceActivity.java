/*
 * Configure screen for one widget. onCreate reads the widget id and builds the views, and
 * setupViews hands the id to a SettingsFragment placed in frameLayout and shows the toolbar's save
 * button. Saving runs in a fixed order: the fragment stores its settings, the widget is redrawn,
 * and then the activity finishes with the id as its result.
 */
package in.ks.widgetClock.appClasses.activities;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import in.ks.widgetClock.appClasses.fragments.SettingsFragment;
import in.ks.widgetClock.appClasses.widgetNew.SingleClockWidgetProvider;
import in.ks.widgetClock.databinding.ActivitySettingPreferenceBinding;
import in.ks.worldclock.R;

/**
 * Settings of one home-screen widget, also its configure screen. The widget id comes as
 * EXTRA_APPWIDGET_ID; the save button stores the settings, redraws the widget and returns the id.
 */
public class SettingPreferenceActivity extends BaseActivity {

    ActivitySettingPreferenceBinding binding;
    SettingsFragment settingsFragment;
    int appWidgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_preference);
        // Without the extra the id stays INVALID_APPWIDGET_ID, and that value still flows on to
        // the fragment and to updateWidget.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        setupViews();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        setupToolbar(binding.defaultToolbar.toolbar);
        setupBackButton(R.id.iv_back);
        setToolbarTitle(R.string.app_name);
        binding.defaultToolbar.buttonSave.setVisibility(View.VISIBLE);
        binding.defaultToolbar.buttonSave.setOnClickListener(v -> saveWidget());

        Bundle arguments = new Bundle();
        arguments.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        settingsFragment = new SettingsFragment();
        settingsFragment.setArguments(arguments);
        // This is the platform fragment manager, so SettingsFragment is an android.app.Fragment.
        // Because replace runs on every onCreate, a recreated activity swaps the restored fragment
        // for a new one.
        getFragmentManager().beginTransaction().replace(R.id.frameLayout, settingsFragment).commit();

        setupFooter(binding.commonBannerAd.adView);
    }

    private void saveWidget() {
        // The settings are stored first, so the redraw that follows can read the saved values.
        settingsFragment.saveWidget();
        SingleClockWidgetProvider.updateWidget(this, AppWidgetManager.getInstance(this), appWidgetId);
        // For a widget configure screen, RESULT_OK with EXTRA_APPWIDGET_ID tells the host that
        // set-up finished for this widget.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }
}
