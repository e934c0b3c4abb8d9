/*
 * Draws each placed single-clock widget from its stored BeanWidget row and handles the broadcasts
 * that drive it. A refresh action reaching onReceive runs updateAllWidgets, which calls
 * updateWidget for each widget id; updateWidget looks up that id's row and passes it to
 * updateViews. Each widget's tap sends ACTION_WIDGET_BUTTON back to this provider, which opens the
 * settings screen or the app that the widget names. onDeleted drops the rows of removed widgets.
 */
package in.ks.widgetClock.appClasses.widgetNew;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import in.ks.widgetClock.App;
import in.ks.widgetClock.appClasses.activities.SettingPreferenceActivity;
import in.ks.widgetClock.appClasses.beansDb.BeanCity;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;
import in.ks.widgetClock.appClasses.beansDb.BeanWidgetEntityInfo;
import in.ks.widgetClock.appClasses.widget.widget.RemoteViewSetters;
import in.ks.widgetClock.appClasses.widget.worldclock.AbstractWidgetProvider;
import in.ks.widgetClock.appClasses.widget.worldclock.provider.WorldClockContract;
import in.ks.widgetClock.defaultClasses.utils.BitmapUtils;
import in.ks.widgetClock.defaultClasses.utils.TimeFormatter;
import in.ks.worldclock.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SingleClockWidgetProvider extends AbstractWidgetProvider {

  /**
   * Below API 17 the widget text is written as fixed strings; otherwise RemoteViewSetters is given
   * the zone id and patterns instead.
   */
  private static final boolean IS_LEGACY_SDK = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1;

  static {
    registerWidgetClass(SingleClockWidgetProvider.class);
  }

  io.objectbox.Box<BeanWidget> widgetBox;
  /**
   * The same value serves as the tap intent's action and as the match in onReceive.
   */
  public static String ACTION_WIDGET_BUTTON = "MY_PACKAGE_NAME.WIDGET_BUTTON";

  /**
   * city must be non-null because getCity and getTimeZoneId are called on it. updateWidget checks
   * this before calling.
   */
  public static void updateViews(
      final Context context,
      final RemoteViews views,
      final BeanWidget beanWidget) {

    final BeanCity city = beanWidget.getBeanCity();
    // A stored display name takes precedence over the city name.
    String locationName = beanWidget.getDisplayNameKey();

    // locationName, falls back to the city name
    if (TextUtils.isEmpty(locationName)) {
      locationName = city.getCity();
    }
    // Stays null only when the display name is empty and the city has no name, in which case the
    // layout text is left as it is.
    if (locationName != null) {
      views.setTextViewText(R.id.city_text1, locationName);
    }

    // dateFmt
    String dateFmt = null;
    // A custom date format is used only when its flag is set and the stored pattern is not empty.
    if (beanWidget.getUseCustomDateFormat()) {
      dateFmt = beanWidget.getDateFormatKey();
    }
    if (TextUtils.isEmpty(dateFmt)) {
      dateFmt = context.getString(R.string.default_date_format);
    }
    // timeFmt
    final String timeFmt =
        context.getString(beanWidget.getUse12HourFormatKey() ? R.string.format_12_hour_time : R.string.format_24_hour_time);
    // zoneStr
    final String zoneStr = city.getTimeZoneId();
    // zone
    TimeZone zone = TimeZone.getTimeZone(zoneStr);

    // older platforms get the text formatted once here
    if (IS_LEGACY_SDK) {
      // Each call formats a fresh Calendar in the city's zone, so the text shows the moment of
      // this update and changes only on the next one.
      views.setTextViewText(R.id.time_text1, TimeFormatter.getInstance()
          .format(Calendar.getInstance(zone), timeFmt, zone));
      views.setTextViewText(R.id.date_text,
          TimeFormatter.getInstance().format(Calendar.getInstance(zone), dateFmt, zone));
      views.setTextViewText(R.id.tvAmPm, TimeFormatter.getInstance()
          .format(Calendar.getInstance(zone), context.getString(R.string.default_am_pm_format),
              zone));
    } else {
      RemoteViewSetters.setTimeZone(views, R.id.time_text1, zone.getID());
      RemoteViewSetters.setTimeZone(views, R.id.tvAmPm, zone.getID());
      RemoteViewSetters.setTimeZone(views, R.id.date_text, zone.getID());
      // The same pattern is set for both 12- and 24-hour mode, so the user's choice applies
      // whatever the device setting is.
      RemoteViewSetters.setFormat12Hour(views, R.id.time_text1, timeFmt);
      RemoteViewSetters.setFormat24Hour(views, R.id.time_text1, timeFmt);
      RemoteViewSetters.setFormat12Hour(views, R.id.date_text, dateFmt);
      RemoteViewSetters.setFormat24Hour(views, R.id.date_text, dateFmt);
    }

    // The AM/PM view is shown only in 12-hour mode.
    views.setViewVisibility(R.id.tvAmPm, beanWidget.getUse12HourFormatKey() ? View.VISIBLE : View.GONE);

    // --------------------Horizontal-(justify_text_widget) starts------------------------------

    String justifyText = beanWidget.getDisplayLayoutKey();
    // CENTER is the default, used when the key is empty or matches none of the three localized
    // strings.
    int gravity = Gravity.CENTER;
    if (!TextUtils.isEmpty(justifyText)) {
      if (justifyText.equals(context.getString(R.string.right))) {
        gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
      } else if (justifyText.equals(context.getString(R.string.left))) {
        gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
      } else if (justifyText.equals(context.getString(R.string.center))) {
        gravity = Gravity.CENTER;
      }
    }
    int color;

    RemoteViewSetters.setGravity(views, R.id.llWidget, gravity);
    // --------------------Horizontal-(justify_text_widget) ends------------------------------

    // --------------------Background starts------------------------------------------------

    int theme = Color.WHITE;
    // Without custom colors, the text is white on a transparent background; with them, both colors
    // come from the stored row.
    if (beanWidget.getUseCustomColorsKey()) {
      theme = beanWidget.getForegroundColorKey();
      color = beanWidget.getBackgroundColorKey();
    } else {
      color = App.getAppResources().getColor(R.color.colorTransparent);
    }

    // The background image is rebuilt from the chosen color on every update.
    views.setImageViewBitmap(R.id.ivBgImage, BitmapUtils.createBitmap(200, 200, 20, color));

    // --------------------Background ends------------------------------------------------
    // ----------------------Color start-------------------------------------------------

    views.setTextColor(R.id.city_text1, theme);
    views.setTextColor(R.id.date_text, theme);

    views.setTextColor(R.id.time_text1, theme);
    views.setTextColor(R.id.tvAmPm, theme);
    // ----------------------Color ends-------------------------------------------------

    // ----------------------Text Size starts-------------------------------------------------

    float locationTextSize = beanWidget.getDisplayFontKey();
    float dateTextSize = beanWidget.getDateFontKey();
    float timeTextSize = beanWidget.getTimeFontKey();

    // A size of zero means that none is set, so the layout's size is kept.
    if (locationTextSize != 0) {
      RemoteViewSetters.setTextSize(views, R.id.city_text1, locationTextSize);
    }

    if (dateTextSize != 0) {
      RemoteViewSetters.setTextSize(views, R.id.date_text, dateTextSize);
    }

    if (timeTextSize != 0) {
      RemoteViewSetters.setTextSize(views, R.id.time_text1, timeTextSize);
      // The AM/PM text is half the time size: a time size of 40 gives 20.
      RemoteViewSetters.setTextSize(views, R.id.tvAmPm, timeTextSize / 2);
    }
    // ----------------------Text Size ends-------------------------------------------------

  }

  /**
   * Only the first row matching the id is used. With no row, the widget is not updated and keeps
   * whatever it showed last.
   */
  public static void updateWidget(Context context, AppWidgetManager widgetManager, int appWidgetId) {

    List<BeanWidget> beanWidgets = App.getInstance()
        .getBox(BeanWidget.class)
        .query()
        .equal(BeanWidgetEntityInfo.appWidgetIdProperty, appWidgetId)
        .build()
        .find();

    if (beanWidgets.size() == 0) {
      return;
    }

    BeanCity beanCity = null;
    if (beanWidgets.size() > 0) {
      beanCity = beanWidgets.get(0).getBeanCity();
    }

    Intent intent = new Intent(context, SingleClockWidgetProvider.class);
    intent.setAction(ACTION_WIDGET_BUTTON);
    intent.putExtra("appWidgetId", appWidgetId);

    if (beanWidgets.size() > 0) {
      // Carried to the tap handler, which forwards it to the settings screen.
      intent.putExtra("BEAN_WIDGET", beanWidgets.get(0));
    }
    // The widget id is the request code, so each widget gets its own PendingIntent;
    // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
    PendingIntent pendingIntent = PendingIntent
        .getBroadcast(context.getApplicationContext(), appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

    final RemoteViews views =
        new RemoteViews(context.getPackageName(), R.layout.z_world_clock_widget);
    views.setOnClickPendingIntent(R.id.llWidget, pendingIntent);
    // With no city, only the tap handler is set, and the layout's defaults are pushed.
    if (beanCity != null) {
      updateViews(context, views, beanWidgets.get(0));
    }
    widgetManager.updateAppWidget(appWidgetId, views);
  }

  public BeanWidget loadWidget(int appWidgetId) {

    // Returns the first row stored for the id, or null when there is none.
    widgetBox = App.getInstance().getBox(BeanWidget.class);
    List<BeanWidget> beanWidgets = widgetBox
        .query()
        .equal(BeanWidgetEntityInfo.appWidgetIdProperty, appWidgetId)
        .build()
        .find();

    if (beanWidgets.size() > 0) {
      return beanWidgets.get(0);
    }
    return null;
  }

  @Override
  protected void startUpdateService(Context context) {
    context.startService(new Intent(context, WorldClockWidgetService.class));
  }

  @Override
  protected void onUpdateWidget(Context context,
      AppWidgetManager appWidgetManager,
      int appWidgetId) {

    // updateWidget does its own lookup and does not read this field.
    widgetBox = App.getInstance().getBox(BeanWidget.class);
    updateWidget(context, appWidgetManager, appWidgetId);

  }

  public void updateAllWidgets(final Context context) {

    // once an hour the city data is refreshed
    long t = System.currentTimeMillis() / (1000 * 60);
    // Epoch minutes mod 60 give the minute of the hour in UTC: for t equal to 1000020, the result
    // is 20 and nothing is refreshed. The refresh runs on every call that falls in minute 0.
    int minute = (int) (t % 60);
    if (minute == 0) {
      WorldClockContract.CityInserter.updateCityData(context);
    }

    final ComponentName cn = new ComponentName(context.getApplicationContext().getPackageName(),
        SingleClockWidgetProvider.class.getName());

    final AppWidgetManager widgetManager =
        AppWidgetManager.getInstance(context.getApplicationContext());
    // The ids of every placed instance of this provider.
    final int[] appWidgetIds = widgetManager.getAppWidgetIds(cn);

    for (final int appWidgetId : appWidgetIds) {
      updateWidget(context.getApplicationContext(), widgetManager, appWidgetId);
    }
  }

  @Override
  public void onDeleted(final Context context, final int[] appWidgetIds) {

    widgetBox = App.getInstance().getBox(BeanWidget.class);

    // Every row stored for each removed id is deleted before the base class handles the deletion.
    for (final int appWidgetId : appWidgetIds) {
      List<BeanWidget> beanWidgets = widgetBox
          .query()
          .equal(BeanWidgetEntityInfo.appWidgetIdProperty, appWidgetId)
          .build()
          .find();

      for (BeanWidget next : beanWidgets) {
        widgetBox.remove(next);
      }
    }
    super.onDeleted(context, appWidgetIds);
  }

  @Override
  public void onReceive(final Context context, final Intent intent) {

    // The base class handles the intent first; the lines below act only on this provider's own
    // actions.
    super.onReceive(context, intent);

    // Initialize box
    widgetBox = App.getInstance().getBox(BeanWidget.class);

    final String action = intent.getAction();

    // WorldClockWidgetService sends "UPDATE_TIME", ActivityMain WIDGET_DATA_CHANGED. Either
    // refreshes every placed widget.
    if ("UPDATE_TIME".equals(action) || "com.example.worldclock.WIDGET_DATA_CHANGED".equals(action)) {
      updateAllWidgets(context);
    } else if (ACTION_WIDGET_BUTTON.equals(action)) {
      Intent startIntent = new Intent(context, SettingPreferenceActivity.class);
      // With no id extra, INVALID_APPWIDGET_ID finds no row, so the settings screen opens.
      int appWidgetId = intent.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
      BeanWidget beanWidget = loadWidget(appWidgetId);

      // open the chosen app if the widget is set to launch one
      if (beanWidget != null && beanWidget.getLaunchOtherAppKey() && !TextUtils.isEmpty(beanWidget.getOtherAppNameKey())) {
        Intent newIntent =
            context.getPackageManager().getLaunchIntentForPackage(beanWidget.getOtherAppNameKey());

        // If the package has no launch intent, the settings screen opens, but in this case the
        // tap's extras are not copied to it.
        if (newIntent != null) {
          startIntent = newIntent;
        }
      } else {
        if (intent.getExtras() != null) {
          // Passes the widget id and the BEAN_WIDGET row on to the settings screen.
          startIntent.putExtras(intent.getExtras());
        }
      }
      // NEW_TASK is needed to start an activity from a receiver context; together with CLEAR_TASK,
      // it replaces any task already open for that activity.
      startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      context.startActivity(startIntent);

    }
  }


}
