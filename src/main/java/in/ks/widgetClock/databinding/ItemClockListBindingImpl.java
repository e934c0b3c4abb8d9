/*
 * Concrete binding for item_clock_list, mapping a CardView root and five views found by id into a
 * six-slot array. It declares no variables and observes no fields, so executeBindings only clears
 * the dirty flags. The row's views are reached through the base class's public fields.
 */
package in.ks.widgetClock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.ks.worldclock.R;

public class ItemClockListBindingImpl extends ItemClockListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six slots: the CardView root at 0, then city_text 1, time_clock 2, area_text 3,
        // time_diff_text 4, date_text 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_text, 1);
        sViewsWithIds.put(R.id.time_clock, 2);
        sViewsWithIds.put(R.id.area_text, 3);
        sViewsWithIds.put(R.id.time_diff_text, 4);
        sViewsWithIds.put(R.id.date_text, 5);
    }
    private long mDirtyFlags = -1L;

    public ItemClockListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemClockListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot of its view: areaText 3, cityText 1, cardView 0, dateText
        // 5, timeClock 2, timeDiffText 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (in.ks.widgetClock.appClasses.widgetNew.DigitalClockNew) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The CardView is the root, so clearing its layout tag comes just before setRootTag stores
        // this binding on it.
        this.cardView.setTag(null);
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
