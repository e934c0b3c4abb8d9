/*
 * Shows the stored widget configurations in a list and keeps the home-screen widgets in step with
 * the app's settings. setupViews, run from onCreate after widgetBox is set, creates the adapter
 * and registers the preference listener, so reloadClocks must not run before it. Any preference
 * change rebuilds the list and broadcasts the data-changed action, which SingleClockWidgetProvider
 * answers by redrawing every placed widget. The activity is also a tick source: listeners added
 * through addTickListener get onTimeTick on pause and onTimeZoneChange on resume.
 */
package in.ks.widgetClock.appClasses.widgetNew;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.ks.widgetClock.App;
import in.ks.widgetClock.appClasses.activities.BaseActivity;
import in.ks.widgetClock.appClasses.adapters.ClockListAdapter;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;
import in.ks.widgetClock.appClasses.widget.widget.TickListener;
import in.ks.widgetClock.appClasses.widget.widget.TickSource;
import in.ks.widgetClock.databinding.ActivityMainBinding;
import in.ks.widgetClock.defaultClasses.utils.ColorGenerator;
import in.ks.worldclock.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityMain extends BaseActivity implements TickSource {

  /**
   * Listeners added through addTickListener, notified in onPause and onResume.
   */
  private final List<TickListener> widgetCallbacks = new ArrayList<>();

  RecyclerView recyclerView;
  ClockListAdapter adapter;
  ActivityMainBinding binding;
  /**
   * Re-read from the preference on registration and on each change, defaulting to true when unset.
   */
  private boolean autoSortClocks;
  /**
   * Kept in a field so that the same instance can be unregistered in onDestroy, and because the
   * default SharedPreferences holds its listeners only weakly.
   */
  private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
  private io.objectbox.Box<BeanWidget> widgetBox;

  /**
   * The context argument is not used; the broadcast goes out through the activity itself.
   */
  private void notifyWidgetDataChanged(Context context) {
    sendBroadcast(new Intent("com.example.worldclock.WIDGET_DATA_CHANGED"));
  }

  /**
   * Runs for any changed preference key, not only the auto-sort one.
   */
  private void onAutoSortChanged(SharedPreferences sharedPreferences, String key) {
    autoSortClocks =
        sharedPreferences.getBoolean(getString(R.string.auto_sort_clocks_key), true);
    reloadClocks();
    notifyWidgetDataChanged(this);
  }

  private void reloadClocks() {
    // Cleared first, so an empty box leaves an empty list rather than the old rows.
    adapter.clear();

    if (widgetBox.count() > 0) {
      // The activity stays registered with ColorGenerator only while at least one widget is
      // stored; with none, it unregisters.
      ColorGenerator.getInstance().registerTickSource(this);

      List<BeanWidget> beanWidgets = widgetBox.getAll();
      ArrayList<BeanWidget> filteredBeanWidgets = new ArrayList<>();

      // only widgets that still have a city attached are shown
      for (BeanWidget beanWidget : beanWidgets) {
        if (beanWidget.getBeanCity() != null) {
          filteredBeanWidgets.add(beanWidget);
        }
      }

      adapter.setItems(filteredBeanWidgets);

    } else {
      ColorGenerator.getInstance().unregisterTickSource(this);
    }
  }

  private void registerPreferenceListener() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    autoSortClocks =
        prefs.getBoolean(getString(R.string.auto_sort_clocks_key), true);

    preferenceListener = (_sharedPreferences, key) -> onAutoSortChanged(_sharedPreferences,
        key);
    prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
  }

  private void unregisterPreferenceListener() {
    PreferenceManager.getDefaultSharedPreferences(this)
        .unregisterOnSharedPreferenceChangeListener(preferenceListener);

    // Cleared after unregistering so that no stale reference to the listener remains.
    preferenceListener = null;
  }

  @Override
  public void addTickListener(TickListener tickListener) {
    widgetCallbacks.add(tickListener);
  }

  @Override
  public void removeTickListener(TickListener tickListener) {
    widgetCallbacks.remove(tickListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

    widgetBox = App.getInstance().getBox(BeanWidget.class);
    setupViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    unregisterPreferenceListener();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.z_menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.actionQuit) {
      // Ends the whole process at once, so the remaining lifecycle callbacks, onDestroy included,
      // do not run.
      System.exit(0);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    for (TickListener widgetCallback : widgetCallbacks) {
      widgetCallback.onTimeTick();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Listeners are told about the time zone before the list is rebuilt from the box.
    for (TickListener widgetCallback : widgetCallbacks) {
      widgetCallback.onTimeZoneChange();
    }
    reloadClocks();
  }

  @Override
  public void setupViews() {
    super.setupViews();

    setupToolbar(binding.defaultToolbar.toolbar);

    recyclerView = binding.rvDefault;

    setupBackButton(R.id.iv_back);
    setToolbarTitle(R.string.app_name);
    // Registered once per onCreate and paired with the unregister call in onDestroy.
    registerPreferenceListener();

    adapter = new ClockListAdapter(this, this);
    recyclerView.setAdapter(adapter);

    setupRecyclerView(recyclerView);
    setupFooter(binding.commonBannerAd.adView);
  }
}
