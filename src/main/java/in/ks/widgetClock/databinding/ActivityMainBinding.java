/*
 * Base binding for the main-activity layout, holding its included toolbar and banner-ad bindings
 * and its RecyclerView as final fields set once in the constructor.
 */
package in.ks.widgetClock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final CommonBannerAdBinding commonBannerAd;
    public final DefaultToolbarLayoutBinding defaultToolbar;
    public final RecyclerView rvDefault;

    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonBannerAdBinding commonBannerAd, DefaultToolbarLayoutBinding defaultToolbar
        , RecyclerView rvDefault) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBannerAd = commonBannerAd;
        // Registering each include as contained links it to this binding so its rebind requests go
        // through this one; the RecyclerView is a plain view and is not registered.
        setContainedBinding(this.commonBannerAd);
        this.defaultToolbar = defaultToolbar;
        setContainedBinding(this.defaultToolbar);
        this.rvDefault = rvDefault;
    }
}
