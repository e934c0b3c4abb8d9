/*
 * Each intent it handles sends one local UPDATE_TIME broadcast; IntentService runs this on a
 * worker thread and stops once its queue is empty.
 */
package in.ks.widgetClock.appClasses.widgetNew;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class WorldClockWidgetService extends IntentService {

  public WorldClockWidgetService() {
    super("WorldClockWidgetService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    Intent localIntent = new Intent("UPDATE_TIME");
    LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
  }
}
