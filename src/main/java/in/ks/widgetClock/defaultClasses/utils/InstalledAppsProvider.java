/*
 * Lazy singleton whose one query asks the package manager for every activity that answers the
 * launcher intent, and keeps the first ApplicationInfo seen for each package.
 */
package in.ks.widgetClock.defaultClasses.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps that a widget can open: those with a launcher activity.
 */
public class InstalledAppsProvider {

    private static InstalledAppsProvider instance;

    public static synchronized InstalledAppsProvider getInstance() {
        if (instance == null) {
            instance = new InstalledAppsProvider();
        }
        return instance;
    }

    /**
     * One entry per package, in the order the package manager gives them.
     */
    public List<ApplicationInfo> getInstalledApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities a home screen lists as apps.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ApplicationInfo> apps = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            ApplicationInfo app = info.activityInfo.applicationInfo;
            // Packages are compared by name, so a second launcher activity of the same package is
            // skipped and its ApplicationInfo is not kept.
            if (!packages.contains(app.packageName)) {
                packages.add(app.packageName);
                apps.add(app);
            }
        }
        return apps;
    }
}
