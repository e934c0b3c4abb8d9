/*
 * Dialog preference that, when its view is bound, shows the stored weather API key and makes the
 * signup text's links clickable. The key is read from the default shared preferences under the key
 * name held in R.string.new_api_key.
 */
package in.ks.widgetClock.appClasses.widget.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import in.ks.worldclock.R;

public class WeatherApiPreference extends DialogPreference {
    public WeatherApiPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherApiPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void showApiKey(View view) {
        View apiKeyView = view.findViewById(R.id.api_key_value);
        if (apiKeyView != null) {
            if (apiKeyView instanceof TextView) {
                // With no stored key the default null reaches setText, which a TextView shows as
                // empty text.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                ((TextView) apiKeyView).setText(sharedPreferences.getString(getContext().getString(R.string.new_api_key), null));
            }
        }
    }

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

        showApiKey(view);
        // Only the signup view gets link handling; the key value view stays plain text.
        enableLinks(view, R.id.openweather_signup);
    }
}
