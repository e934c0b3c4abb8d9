/*
 * Concrete binding for activity_main. On construction it gathers the layout's views into a
 * six-slot array, hands the two includes and the RecyclerView to the base class, and marks itself
 * dirty. It declares no variables, so executeBindings only clears its flags and runs both
 * includes. invalidateAll and hasPendingBindings forward to the same two includes.
 */
package in.ks.widgetClock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.ks.worldclock.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. Slots 0 to 2 are the root and two inner LinearLayouts, and slots 3 and 4 are
        // the included layouts. Slot 5 is the RecyclerView, found by its id. The first argument of
        // setIncludes is the parent slot: the toolbar sits inside view 0 and the banner inside
        // view 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_toolbar_layout"}
            , new int[]{3}, new int[]{R.layout.default_toolbar_layout});
        sIncludes.setIncludes(1, new String[]{"common_banner_ad"}
            , new int[]{4}, new int[]{R.layout.common_banner_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvDefault, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array casts must match the slot numbers set in the static block: banner 4, toolbar
        // 3, list 5.
        super(bindingComponent, root, 2
            , (in.ks.widgetClock.databinding.CommonBannerAdBinding) bindings[4]
            , (in.ks.widgetClock.databinding.DefaultToolbarLayoutBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tags used while mapping, including the root's layout tag; setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The starting value of mDirtyFlags is replaced here, and the first rebind is scheduled.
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
        // Reading and resetting under the lock means an invalidateAll that races with this call
        // either lands before the reset or leaves the flags set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to apply, so its work is running each include's
        // pending bindings.
        executeBindingsOn(defaultToolbar);
        executeBindingsOn(commonBannerAd);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x4L;
        }
        defaultToolbar.invalidateAll();
        commonBannerAd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
