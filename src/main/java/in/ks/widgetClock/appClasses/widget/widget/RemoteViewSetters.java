/*
 * Wraps RemoteViews calls that make a widget's host call a named setter on one child view when the
 * views are applied. Each helper passes the method name and value type that the target view's
 * setter expects.
 */
package in.ks.widgetClock.appClasses.widget.widget;

import android.widget.RemoteViews;

/**
 * Invokes view setters by method name through RemoteViews.
 */
public final class RemoteViewSetters {

    public static void setTextSize(final RemoteViews views, final int viewId, float sizePixel) {
        // The float goes to the view's setTextSize(float) unchanged; no unit conversion happens
        // here.
        views.setFloat(viewId, "setTextSize", sizePixel);
    }


    public static void setBackgroundColor(final RemoteViews views, final int viewId, final int colorCode) {
        views.setInt(viewId, "setBackgroundColor", colorCode);
    }

    /**
     * The target view must expose a setTimeZone(String) method that RemoteViews may call, such as
     * TextClock.
     */
    public static void setTimeZone(final RemoteViews views, final int viewId, final String timeZone) {
        views.setString(viewId, "setTimeZone", timeZone);
    }

    public static void setBackgroundResource(final RemoteViews views, final int viewId, final int colorCode) {
        // The int is passed straight through as the argument to setBackgroundResource.
        views.setInt(viewId, "setBackgroundResource", colorCode);
    }

    public static void setFormat24Hour(final RemoteViews views, final int viewId, final String format) {
        // Sent as a CharSequence because that is the setter's parameter type; a String reflection
        // call would not match it.
        views.setCharSequence(viewId, "setFormat24Hour", format);
    }

    public static void setGravity(final RemoteViews views,final int viewId,final int position){
        views.setInt(viewId,"setGravity",position);
    }

    public static void setFormat12Hour(final RemoteViews views,final int viewId,final String format){
        views.setCharSequence(viewId,"setFormat12Hour",format);
    }
}
