/*
 * Exposes the banner AdView of common_banner_ad to the screen bindings that contain it and rebind
 * it along with themselves.
 */
package in.ks.widgetClock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * Binding for common_banner_ad, whose only view is adView.
 */
public abstract class CommonBannerAdBinding extends ViewDataBinding {
    public final AdView adView;

    /**
     * The shown subclass passes zero local fields and its root view as adView.
     */
    protected CommonBannerAdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AdView adView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
    }
}
