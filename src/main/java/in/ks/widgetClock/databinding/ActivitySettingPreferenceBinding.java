/*
 * Base binding for the settings layout, holding its included banner-ad and toolbar bindings and a
 * FrameLayout as final fields.
 */
package in.ks.widgetClock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingPreferenceBinding extends ViewDataBinding {
    public final CommonBannerAdBinding commonBannerAd;
    public final FrameLayout frameLayout;
    public final DefaultToolbarLayoutBinding defaultToolbar;

    protected ActivitySettingPreferenceBinding(DataBindingComponent _bindingComponent, View _root
        , int _localFieldCount, CommonBannerAdBinding commonBannerAd, FrameLayout frameLayout
        , DefaultToolbarLayoutBinding defaultToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBannerAd = commonBannerAd;
        // Includes are registered as contained so their rebind requests go through this binding;
        // the FrameLayout is a plain view and is only stored.
        setContainedBinding(this.commonBannerAd);
        this.frameLayout = frameLayout;
        this.defaultToolbar = defaultToolbar;
        setContainedBinding(this.defaultToolbar);
    }
}
