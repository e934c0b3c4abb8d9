/*
 * Registry that lets TickListener instances subscribe to time ticks and unsubscribe.
 */
package in.ks.widgetClock.appClasses.widget.widget;

public interface TickSource {

    void addTickListener(TickListener listener);

    void removeTickListener(TickListener listener);
}
