/*
 * Forces the three lazily created singletons into existence, with one getInstance call each; it is
 * meant to run once during start-up.
 */
package in.ks.widgetClock.defaultClasses.utils;

/**
 * Start-up helpers for App.
 */
public final class AppUtils {

    /**
     * Creates the shared formatters and colour generator on the main thread, before App's
     * background city import reaches them from another thread.
     */
    public static void init() {
        ColorGenerator.getInstance();
        TimeFormatter.getInstance();
        TimeUtils.getInstance();
    }
}
