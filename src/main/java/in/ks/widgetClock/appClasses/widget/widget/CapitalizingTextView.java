/*
 * Shows text in upper case on API levels before Ice Cream Sandwich, which lack built-in support
 * for the textAllCaps attribute. The constructor reads textAllCaps, defaulting to true, and stores
 * it in allCaps. Every later setText call then upper-cases the text before handing it to TextView.
 * Newer releases get the text unchanged and rely on the platform.
 */
package in.ks.widgetClock.appClasses.widget.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CapitalizingTextView extends TextView {

    private boolean allCaps;

    private static final int[] ALL_CAPS_ATTRS = new int[] { android.R.attr.textAllCaps };
    /**
     * Computed once per process, so manual upper-casing is decided by the device's API level and
     * never changes at run time.
     */
    private static final boolean needsManualCaps = Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    private static final boolean supportsLocaleUpper = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;

    public CapitalizingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CapitalizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attribute array has one entry, so index 0 below is textAllCaps; a layout that omits
        // it still gets true.
        final TypedArray arr = context.obtainStyledAttributes(attrs, ALL_CAPS_ATTRS, defStyle, 0);
        allCaps = arr.getBoolean(0, true);
        arr.recycle();

        // TextView's constructor sets the layout text while allCaps is still false, so that text
        // skipped upper-casing; passing it through setText again applies it now.
        if (needsManualCaps && allCaps && getText() != null) {
            setText(getText());
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setText(CharSequence text, BufferType type) {
        if (needsManualCaps && allCaps && text != null) {
            if (supportsLocaleUpper) {
                try {
                    // Locale.ROOT upper-cases the same way on every device; for example "istanbul"
                    // becomes "ISTANBUL", unaffected by a Turkish default locale.
                    super.setText(text.toString().toUpperCase(Locale.ROOT), type);
                    return;
                } catch (NoSuchFieldError ignore) {
                    // fall through to default
                }
            }
            // Fallback upper-cases with the default locale, which the DefaultLocale lint
            // suppression above covers.
            text = text.toString().toUpperCase();
        }
        super.setText(text, type);
    }
}
