/*
 * TextView clock that formats the current moment in its zone each time showTime runs: on setClock
 * and on every tick or zone change from the TickSource it listens to. Until setClock is called it
 * uses the device's default zone and 24-hour form.
 */
package in.ks.widgetClock.appClasses.widgetNew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import in.ks.widgetClock.appClasses.widget.widget.TickListener;
import in.ks.widgetClock.defaultClasses.utils.TimeFormatter;
import in.ks.worldclock.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Shows the time in a zone, in 12-hour form with AM/PM or in 24-hour form, and shows it anew on
 * each tick of the TickSource it listens to.
 */
public class DigitalClockNew extends TextView implements TickListener {

  private TimeZone timeZone = TimeZone.getDefault();
  private boolean use12Hour;

  public DigitalClockNew(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setClock(TimeZone timeZone, boolean use12Hour) {
    this.timeZone = timeZone;
    this.use12Hour = use12Hour;
    showTime();
  }

  private void showTime() {
    // The 12-hour pattern is the time string, a space and the AM/PM string. The patterns are read
    // from resources on every call, so a changed locale shows at the next tick.
    String pattern = use12Hour
        ? getContext().getString(R.string.format_12_hour_time) + " " + getContext().getString(R.string.default_am_pm_format)
        : getContext().getString(R.string.format_24_hour_time);
    // Calendar.getInstance supplies the current moment; only the formatter's zone decides the wall
    // time shown.
    setText(TimeFormatter.getInstance().format(Calendar.getInstance(), pattern, timeZone));
  }

  @Override
  public void onTimeTick() {
    showTime();
  }

  @Override
  public void onTimeZoneChange() {
    showTime();
  }
}
