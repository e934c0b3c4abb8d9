/*
 * A preference that stores a colour as an int. The initial value comes from the persisted int or
 * from the XML default. The dialog shows one tappable swatch per entry in the colour array
 * resource. A tap asks the change listener first, then stores the colour and notifies, and it
 * always closes the dialog.
 */
package in.ks.widgetClock.defaultClasses.utils.colorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import in.ks.worldclock.R;

/**
 * Lets the user pick a colour from a row of swatches in a dialog and stores it as an int under the
 * preference's key.
 */
public class ColorPickerPreference extends DialogPreference {

    private int color = Color.WHITE;

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as a colour, with white when the attribute gives none.
        return a.getColor(index, Color.WHITE);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // A null default also takes the persisted value, falling back to the current white,
        // because unboxing null in the cast below would throw.
        if (restorePersistedValue || defaultValue == null) {
            color = getPersistedInt(color);
        } else {
            color = (Integer) defaultValue;
            persistInt(color);
        }
    }

    @Override
    protected View onCreateDialogView() {
        LinearLayout swatches = new LinearLayout(getContext());
        // 48 dp converted to pixels for the swatch height; each swatch gets an equal share of the
        // row width through weight 1.
        int size = (int) (48 * getContext().getResources().getDisplayMetrics().density);
        TypedArray colors = getContext().getResources().obtainTypedArray(R.array.color_picker_colors);
        for (int i = 0; i < colors.length(); i++) {
            final int swatchColor = colors.getColor(i, Color.WHITE);
            View swatch = new View(getContext());
            swatch.setBackgroundColor(swatchColor);
            swatch.setOnClickListener(v -> pick(swatchColor));
            swatches.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
        }
        colors.recycle();
        return swatches;
    }

    private void pick(int pickedColor) {
        if (callChangeListener(pickedColor)) {
            color = pickedColor;
            persistInt(pickedColor);
            notifyChanged();
        }
        getDialog().dismiss();
    }
}
