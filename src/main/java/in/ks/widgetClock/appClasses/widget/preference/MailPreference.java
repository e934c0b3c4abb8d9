/*
 * Preference that, when clicked, opens a mailto send intent built from an address and subject.
 * loadAttributes reads both from XML attributes and then rebuilds the intent, while the
 * context-only constructor builds it from the empty defaults.
 */
package in.ks.widgetClock.appClasses.widget.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;

import in.ks.worldclock.R;

public class MailPreference extends Preference {

    private String address = "";
    private String subject = "";

    public MailPreference(Context context) {
        super(context);
        updateIntent();
    }

    public MailPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MailPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void updateIntent(){

        // getString returns null for an unset attribute, so a missing address becomes an empty
        // mailto part and a missing subject adds no extra.
        String intentAddress = (address != null ? address : "");
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", intentAddress, null));

        if (subject != null && !subject.isEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        setIntent(intent);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray myAttrs = theme.obtainStyledAttributes(attrs,
                R.styleable.MailPreference, 0, 0);

        try {
            // Indices 0 and 1 are positions within the MailPreference styleable array, not
            // attribute resource ids.
            address = myAttrs.getString(0);
            subject = myAttrs.getString(1);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            myAttrs.recycle();
        }
        updateIntent();
    }

}
