/*
 * Base binding for one clock-list row: a CardView root holding city, area, date and
 * time-difference texts and a DigitalClockNew. The static inflate methods inflate item_clock_list
 * and return the binding that wraps it.
 */
package in.ks.widgetClock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.ks.widgetClock.appClasses.widgetNew.DigitalClockNew;
import in.ks.worldclock.R;

public abstract class ItemClockListBinding extends ViewDataBinding {
    public final TextView areaText;
    public final TextView cityText;
    public final CardView cardView;
    public final TextView dateText;
    public final DigitalClockNew timeClock;
    public final TextView timeDiffText;

    protected ItemClockListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView areaText, TextView cityText, CardView cardView, TextView dateText
        , DigitalClockNew timeClock, TextView timeDiffText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaText = areaText;
        this.cityText = cityText;
        this.cardView = cardView;
        this.dateText = dateText;
        this.timeClock = timeClock;
        this.timeDiffText = timeDiffText;
    }
    /**
     * Uses the default binding component currently set in DataBindingUtil.
     */
    public static ItemClockListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemClockListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBinderMapperImpl builds an ItemClockListBindingImpl for this
        // layout when the root tag is "layout/item_clock_list_0"; any other tag throws there
        // instead.
        return (ItemClockListBinding)DataBindingUtil.inflate(inflater, R.layout.item_clock_list, root, attachToRoot, bindingComponent);
    }
}
