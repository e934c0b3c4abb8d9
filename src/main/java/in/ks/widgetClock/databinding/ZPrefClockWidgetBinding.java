/*
 * Abstract binding type for the z_pref_clock_widget layout; ZPrefClockWidgetBindingImpl supplies
 * the behaviour, and this constructor only passes its arguments on to ViewDataBinding.
 */
package in.ks.widgetClock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for z_pref_clock_widget, which holds no bound views besides its root.
 */
public abstract class ZPrefClockWidgetBinding extends ViewDataBinding {

    protected ZPrefClockWidgetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
