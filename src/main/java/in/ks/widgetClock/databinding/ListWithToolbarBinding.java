/*
 * Base binding for a layout with a ListView plus included toolbar and banner-ad bindings, held as
 * final fields.
 */
package in.ks.widgetClock.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListWithToolbarBinding extends ViewDataBinding {
    public final CommonBannerAdBinding commonBannerAd;
    public final DefaultToolbarLayoutBinding defaultToolbar;
    public final ListView listView;

    protected ListWithToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CommonBannerAdBinding commonBannerAd, DefaultToolbarLayoutBinding defaultToolbar
        , ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonBannerAd = commonBannerAd;
        // Both includes are registered as contained so their rebind requests go through this
        // binding.
        setContainedBinding(this.commonBannerAd);
        this.defaultToolbar = defaultToolbar;
        setContainedBinding(this.defaultToolbar);
        this.listView = listView;
    }
}
