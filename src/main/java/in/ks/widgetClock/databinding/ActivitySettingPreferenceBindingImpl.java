/*
 * Concrete binding for activity_setting_preference. It maps a five-slot view array, hands the two
 * includes and the FrameLayout to the base class, and marks itself dirty. With no variables,
 * executeBindings only clears the flags and runs the toolbar and banner includes. invalidateAll
 * and hasPendingBindings forward to those same two.
 */
package in.ks.widgetClock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.ks.worldclock.R;

public class ActivitySettingPreferenceBindingImpl extends ActivitySettingPreferenceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slots 0 and 1 are the root and an inner LinearLayout. Slot 2 is the toolbar
        // included inside view 0, slot 3 the banner included inside view 1, and slot 4 the
        // FrameLayout found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"default_toolbar_layout"}
            , new int[]{2}, new int[]{R.layout.default_toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"common_banner_ad"}
            , new int[]{3}, new int[]{R.layout.common_banner_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    public ActivitySettingPreferenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: banner 3, frame 4, toolbar 2.
        super(bindingComponent, root, 2
            , (in.ks.widgetClock.databinding.CommonBannerAdBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (in.ks.widgetClock.databinding.DefaultToolbarLayoutBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the mapping tags from both LinearLayouts before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Toolbar first, then banner; with no variables of its own there is nothing else to apply.
        executeBindingsOn(defaultToolbar);
        executeBindingsOn(commonBannerAd);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nonzero so hasPendingBindings reports work until the next executeBindings.
            mDirtyFlags = 0x4L;
        }
        defaultToolbar.invalidateAll();
        commonBannerAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this binding or either include has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultToolbar.hasPendingBindings()) {
            return true;
        }
        if (commonBannerAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
