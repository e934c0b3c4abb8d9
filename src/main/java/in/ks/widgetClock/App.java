/*
 * Application subclass that, once per process start, sets up crash reporting, keeps its Resources
 * and itself in static fields, initialises Joda-Time, builds the ObjectBox store, starts city
 * loading off the main thread and initialises mobile ads. getInstance returns null before onCreate
 * runs and after onTerminate. getBox only works once onCreate has built the store. colorAt hands
 * out one colour per position, generated on first request and then kept in memory for the rest of
 * the process.
 */
package in.ks.widgetClock;

import android.app.Application;
import android.content.res.Resources;
import android.os.AsyncTask;

import com.google.android.gms.ads.MobileAds;

import in.ks.widgetClock.appClasses.beansDb.ObjectBoxModel;
import in.ks.widgetClock.appClasses.widgetNew.CityDataLoader;
import in.ks.widgetClock.defaultClasses.utils.AppUtils;
import in.ks.widgetClock.defaultClasses.utils.ColorGenerator;
import in.ks.worldclock.R;

import net.danlew.android.joda.JodaTimeAndroid;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    public static final String TAG = "App";
    /**
     * Set in onCreate and read by DataBinderMapperImpl.getLayoutId, so it is null before onCreate
     * runs.
     */
    static Resources resources;


    private static App instance;

    BoxStore boxStore;


    private List<Integer> colors = new ArrayList<>();

    public static synchronized App getInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return resources;
    }
    /**
     * onCreate already calls this through AsyncTask.execute; it then starts a further thread for
     * initWidget, so onCreate never waits for city loading.
     */
    private void startBackgroundInit() {
        new Thread(() -> {
            initWidget();
        }).start();
    }



    private void initWidget() {
        CityDataLoader loader = new CityDataLoader(this);
        // The asset load runs only when hasCities returns false.
        if (!loader.hasCities()) {
            loader.loadCitiesFromAssets();
        }
    }


    /**
     * Grows the list up to position with new colours, then returns the stored entry, so a position
     * keeps its colour on later calls. For example, with 2 stored colours, colorAt(4) adds entries
     * 2, 3 and 4 and returns entry 4. A negative position makes colors.get throw.
     */
    public int colorAt(int position) {
        if (colors.size() > position) {
            return colors.get(position);
        } else {
            for (int i = colors.size(); i < position + 1; i++) {
                colors.add(i, ColorGenerator.getInstance().getColor("app"));
            }
            return colors.get(position);
        }
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public <T> Box<T> getBox(Class<T> clz) {
        return getBoxStore().boxFor(clz);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());

        // Both statics are set before the other initialisers; anything calling getAppResources or
        // getInstance earlier sees null.
        resources = getResources();
        instance = this;
        AppUtils.init();
        JodaTimeAndroid.init(this);
        // The store is built on the main thread, before the background city load below is started.
        boxStore = ObjectBoxModel.createModel().androidContext(this).build();


        AsyncTask.execute(() -> startBackgroundInit());

        MobileAds.initialize(this, getString(R.string.admob_app_id));
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        instance = null;
    }

}
