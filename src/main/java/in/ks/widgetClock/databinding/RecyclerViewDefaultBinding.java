/*
 * Wraps the shared recycler_view_default layout. The timezone picker reaches its list through
 * recyclerViewDefault.rvDefault, while activity_main declares its own rvDefault directly.
 */
package in.ks.widgetClock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for recycler_view_default, exposing only rvDefault.
 */
public abstract class RecyclerViewDefaultBinding extends ViewDataBinding {
    public final RecyclerView rvDefault;

    protected RecyclerViewDefaultBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, RecyclerView rvDefault) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the list is public, and the root stays reachable through getRoot.
        this.rvDefault = rvDefault;
    }
}
