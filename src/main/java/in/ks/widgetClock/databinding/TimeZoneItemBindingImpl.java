/*
 * Binding for one time_zone_item row: a LinearLayout root with four TextViews found by id, mapped
 * from a five-slot array. It declares no variables, so executeBindings only clears the dirty
 * flags. The texts are reached through the base class's fields.
 */
package in.ks.widgetClock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.ks.worldclock.R;

public class TimeZoneItemBindingImpl extends TimeZoneItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five slots: the root at 0, then city_text 1, time_diff_text 2, area_text 3,
        // timezone_desc_text 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_text, 1);
        sViewsWithIds.put(R.id.time_diff_text, 2);
        sViewsWithIds.put(R.id.area_text, 3);
        sViewsWithIds.put(R.id.timezone_desc_text, 4);
    }
    // views
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public TimeZoneItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimeZoneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextViews are passed in the base constructor's order, slots 3, 1, 2 and 4, so each
        // cast must keep that pairing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on it.
        this.mboundView0.setTag(null);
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
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Nonzero so the row reports pending work until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
