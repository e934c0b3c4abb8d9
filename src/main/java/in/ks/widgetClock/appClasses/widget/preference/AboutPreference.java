/*
 * Dialog preference that, each time its dialog view is bound, writes a fixed version string into
 * one TextView. It also turns on link handling for five other TextViews so links in their text
 * respond to taps.
 */
package in.ks.widgetClock.appClasses.widget.preference;

import android.content.Context;
import android.preference.DialogPreference;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import in.ks.worldclock.R;

public class AboutPreference extends DialogPreference {

    public AboutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void showVersion(View view) {

        // findViewById gives null when the layout has no such view, and a view of another type is
        // left alone; both cases are skipped silently.
        View versionView = view.findViewById(R.id.version_text);
        if (versionView != null) {
            if (versionView instanceof TextView) {
                ((TextView) versionView).setText("1.6.33" + " ("
                                + 13 + "-" + "l@20181111"
                                + ")");
            }
        }
    }

    /**
     * Setting LinkMovementMethod is what makes links in the view's text clickable; views that are
     * missing or not TextViews are skipped.
     */
    private void enableLinks(View view, int id) {
        View linkView = view.findViewById(id);
        if (linkView != null) {
            if (linkView instanceof TextView) {
                ((TextView) linkView).setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        showVersion(view);

        enableLinks(view, R.id.project_page_text);
        enableLinks(view, R.id.developer_text);
        enableLinks(view, R.id.acknowledgement_weather_text);
        enableLinks(view, R.id.acknowledgement_icons_text);
        enableLinks(view, R.id.acknowledgement_geonames_text);
    }
}
