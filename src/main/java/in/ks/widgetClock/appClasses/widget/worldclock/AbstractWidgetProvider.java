/*
 * Template for widget providers. onUpdate redraws each given id through the subclass's
 * onUpdateWidget. It then makes sure every class added with registerWidgetClass has one instance
 * listening for local "UPDATE_TIME" broadcasts, and finally asks the subclass to start its update
 * service. The class list and the manager they were registered with are static, so all subclasses
 * in the process share them.
 */
package in.ks.widgetClock.appClasses.widget.worldclock;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home-screen widget providers: an update redraws each widget through onUpdateWidget
 * and starts the update service, whose "UPDATE_TIME" reaches every registered widget class through
 * LocalBroadcastManager.
 */
public abstract class AbstractWidgetProvider extends AppWidgetProvider {

    private static final List<Class<? extends AbstractWidgetProvider>> widgetClasses = new ArrayList<>();
    private static LocalBroadcastManager registeredWith;

    protected static void registerWidgetClass(Class<? extends AbstractWidgetProvider> widgetClass) {
        // Classes must be added before the first onUpdate registers receivers. A class added after
        // that is not registered, because later calls return early; a class added twice gets two
        // receivers.
        widgetClasses.add(widgetClass);
    }

    /**
     * LocalBroadcastManager reaches only receivers registered with it, so one instance of each
     * widget class is registered there, once.
     */
    private static synchronized void registerLocalReceivers(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        // LocalBroadcastManager.getInstance gives one instance per process, so every onUpdate
        // after the first successful registration returns here.
        if (manager == registeredWith) {
            return;
        }
        for (Class<? extends AbstractWidgetProvider> widgetClass : widgetClasses) {
            try {
                // newInstance needs an accessible no-argument constructor. A reflective failure is
                // rethrown as IllegalStateException naming the class.
                manager.registerReceiver(widgetClass.newInstance(), new IntentFilter("UPDATE_TIME"));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(widgetClass.getName(), e);
            }
        }
        // Set only after the loop finishes, so a throw above leaves it unset.
        registeredWith = manager;
    }

    protected abstract void startUpdateService(Context context);

    protected abstract void onUpdateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            onUpdateWidget(context, appWidgetManager, appWidgetId);
        }
        // The receivers are registered before the service starts, so its first broadcast already
        // has listeners.
        registerLocalReceivers(context);
        startUpdateService(context);
    }
}
