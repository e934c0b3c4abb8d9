/*
 * Holds the four text views of one time zone row. Unlike ItemClockListBinding, it has no clock
 * view and no static inflate helpers, and the shown subclass gives it a LinearLayout root.
 */
package in.ks.widgetClock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one time zone row with city, area, time-difference and description texts.
 */
public abstract class TimeZoneItemBinding extends ViewDataBinding {
    public final TextView areaText;
    public final TextView cityText;
    public final TextView timeDiffText;
    public final TextView timezoneDescText;

    /**
     * The parameter order differs from the id slot order, so a new text view has to be added here
     * and at the matching position in the subclass's super call.
     */
    protected TimeZoneItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView areaText, TextView cityText, TextView timeDiffText, TextView timezoneDescText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaText = areaText;
        this.cityText = cityText;
        this.timeDiffText = timeDiffText;
        this.timezoneDescText = timezoneDescText;
    }
}
