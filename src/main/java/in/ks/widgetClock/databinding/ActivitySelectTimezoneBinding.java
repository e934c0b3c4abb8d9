/*
 * Base binding for the timezone-selection layout, exposing its included banner-ad and
 * recycler-view bindings as final fields.
 */
package in.ks.widgetClock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelectTimezoneBinding extends ViewDataBinding {
    public final CommonBannerAdBinding commonBannerAd;
    public final RecyclerViewDefaultBinding recyclerViewDefault;

    protected ActivitySelectTimezoneBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, CommonBannerAdBinding commonBannerAd, RecyclerViewDefaultBinding recyclerViewDefault
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBannerAd = commonBannerAd;
        // Each include is registered as contained so its rebind requests are passed up to this
        // binding.
        setContainedBinding(this.commonBannerAd);
        this.recyclerViewDefault = recyclerViewDefault;
        setContainedBinding(this.recyclerViewDefault);
    }
}
