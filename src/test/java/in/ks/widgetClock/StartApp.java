/*
 * Not an assertion test: it stores one Tokyo widget, launches the activity that the package's
 * launch intent names, and prints the text of every visible, non-empty TextView in the view tree,
 * indented by depth.
 */
package in.ks.widgetClock;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.ks.widgetClock.appClasses.beansDb.BeanCity;
import in.ks.widgetClock.appClasses.beansDb.BeanWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a launcher would and prints what its main screen shows. Left
 * out of the default test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        App app = App.getInstance();
        // One clock on the screen, as after placing a widget for Tokyo.
        for (BeanCity city : AppTest.awaitCities(app)) {
            if (city.getAsciiName().equals("Tokyo")) {
                BeanWidget widget = new BeanWidget();
                widget.setAppWidgetId(1);
                widget.assignCity(city);
            }
        }
        // The launcher activity is looked up from the package rather than named, loaded by class
        // name and driven through Robolectric's full setup lifecycle before its decor view is
        // walked.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        View screen = Robolectric.buildActivity(RuntimeEnvironment.getApplication().getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
                .setup().get().getWindow().getDecorView();
        print(screen, "");
    }

    private static void print(View view, String indent) {
        // A hidden view ends its branch, so nothing under a GONE or INVISIBLE parent is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
