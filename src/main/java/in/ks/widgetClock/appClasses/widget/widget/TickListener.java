/*
 * Callback for time ticks and time zone changes from a TickSource.
 */
package in.ks.widgetClock.appClasses.widget.widget;

public interface TickListener {

    void onTimeTick();

    void onTimeZoneChange();
}
