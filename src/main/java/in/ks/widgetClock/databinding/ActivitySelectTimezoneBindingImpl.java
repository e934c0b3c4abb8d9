/*
 * Concrete binding for activity_select_timezone, built from a five-slot view array holding three
 * included layouts. The toolbar include has no field in the base class, so this class keeps and
 * drives it itself. It declares no variables, so executeBindings, invalidateAll and
 * hasPendingBindings just forward to the three includes.
 */
package in.ks.widgetClock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.ks.worldclock.R;

public class ActivitySelectTimezoneBindingImpl extends ActivitySelectTimezoneBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slots 0 and 1 are the root and an inner LinearLayout, and slot 2 is the
        // toolbar included inside view 0. Slots 3 and 4 are the recycler and banner included
        // inside view 1. No view is found by id, hence sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"default_toolbar_layout"}
            , new int[]{2}, new int[]{R.layout.default_toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"recycler_view_default", "common_banner_ad"}
            , new int[]{3, 4}, new int[]{R.layout.recycler_view_default, R.layout.common_banner_ad});
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Toolbar include held privately and registered as contained in the constructor, just like the
     * public includes.
     */
    private final DefaultToolbarLayoutBinding mboundView01;
    private long mDirtyFlags = -1L;

    public ActivitySelectTimezoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTimezoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the static slots: banner 4, recycler 3.
        super(bindingComponent, root, 2
            , (in.ks.widgetClock.databinding.CommonBannerAdBinding) bindings[4]
            , (in.ks.widgetClock.databinding.RecyclerViewDefaultBinding) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (DefaultToolbarLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the mapping tags, then records this binding on the root view.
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
        // Runs the includes in layout order: toolbar, list, then banner.
        executeBindingsOn(mboundView01);
        executeBindingsOn(recyclerViewDefault);
        executeBindingsOn(commonBannerAd);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The private toolbar include is invalidated here too, since the base class never reaches
        // it.
        mboundView01.invalidateAll();
        recyclerViewDefault.invalidateAll();
        commonBannerAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three includes still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewDefault.hasPendingBindings()) {
            return true;
        }
        if (commonBannerAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
