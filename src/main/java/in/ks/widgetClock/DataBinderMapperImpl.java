/*
 * Maps an inflated layout's resource id and root-view tag to the binding class that wraps it, for
 * the nine layouts in the lookup table. getDataBinder first turns the Android layout id into a
 * small local number. It then checks the root tag to confirm the view came from that layout before
 * constructing the matching binding: unknown layouts yield null and a wrong tag throws.
 * getLayoutId goes the other way, from tag to layout id, and depends on App having stored its
 * Resources. collectDependencies adds the library's base-adapter mapper so its layouts resolve
 * too.
 */
package in.ks.widgetClock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.ks.widgetClock.databinding.ActivityMainBindingImpl;
import in.ks.widgetClock.databinding.ActivitySelectTimezoneBindingImpl;
import in.ks.widgetClock.databinding.ActivitySettingPreferenceBindingImpl;
import in.ks.widgetClock.databinding.CommonBannerAdBindingImpl;
import in.ks.widgetClock.databinding.DefaultToolbarLayoutBindingImpl;
import in.ks.widgetClock.databinding.ItemClockListBindingImpl;
import in.ks.widgetClock.databinding.RecyclerViewDefaultBindingImpl;
import in.ks.widgetClock.databinding.TimeZoneItemBindingImpl;
import in.ks.widgetClock.databinding.ZPrefClockWidgetBindingImpl;
import in.ks.worldclock.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYSELECTTIMEZONE = 2;
    private static final int LAYOUT_ACTIVITYSETTINGPREFERENCE = 3;
    private static final int LAYOUT_COMMONBANNERAD = 4;
    private static final int LAYOUT_DEFAULTTOOLBARLAYOUT = 5;
    private static final int LAYOUT_ITEMCLOCKLIST = 6;
    private static final int LAYOUT_RECYCLERVIEWDEFAULT = 7;
    private static final int LAYOUT_TIMEZONEITEM = 8;
    private static final int LAYOUT_ZPREFCLOCKWIDGET = 9;
    /**
     * Keys are R.layout ids and values are the local constants above. Every value is at least 1
     * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a
     * layout it doesn't handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_timezone, LAYOUT_ACTIVITYSELECTTIMEZONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_preference, LAYOUT_ACTIVITYSETTINGPREFERENCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_banner_ad, LAYOUT_COMMONBANNERAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_toolbar_layout, LAYOUT_DEFAULTTOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clock_list, LAYOUT_ITEMCLOCKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_default, LAYOUT_RECYCLERVIEWDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_zone_item, LAYOUT_TIMEZONEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z_pref_clock_widget, LAYOUT_ZPREFCLOCKWIDGET);
    }
    /**
     * Example: for a view inflated from item_clock_list the lookup gives 6, the tag must equal
     * "layout/item_clock_list_0", and an ItemClockListBindingImpl is returned. A layout id missing
     * from the table skips straight to null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root has no tag can't be verified, so this fails rather than
            // wrapping a view of unknown origin.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // Only an exact tag match is accepted; a tag from any other layout reaches the
                    // throw below, and the same pattern repeats in every case.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTTIMEZONE: {
                    if ("layout/activity_select_timezone_0".equals(tag)) {
                        return new ActivitySelectTimezoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_timezone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGPREFERENCE: {
                    if ("layout/activity_setting_preference_0".equals(tag)) {
                        return new ActivitySettingPreferenceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting_preference is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONBANNERAD: {
                    if ("layout/common_banner_ad_0".equals(tag)) {
                        return new CommonBannerAdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_banner_ad is invalid. Received: " + tag);
                }
                case  LAYOUT_DEFAULTTOOLBARLAYOUT: {
                    if ("layout/default_toolbar_layout_0".equals(tag)) {
                        return new DefaultToolbarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for default_toolbar_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCLOCKLIST: {
                    if ("layout/item_clock_list_0".equals(tag)) {
                        return new ItemClockListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_clock_list is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERVIEWDEFAULT: {
                    if ("layout/recycler_view_default_0".equals(tag)) {
                        return new RecyclerViewDefaultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_view_default is invalid. Received: " + tag);
                }
                case  LAYOUT_TIMEZONEITEM: {
                    if ("layout/time_zone_item_0".equals(tag)) {
                        return new TimeZoneItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for time_zone_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ZPREFCLOCKWIDGET: {
                    if ("layout/z_pref_clock_widget_0".equals(tag)) {
                        return new ZPrefClockWidgetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for z_pref_clock_widget is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the table, because each case either returns or
        // throws.
        return null;
    }

    /**
     * Path for layouts inflated with several root views. A null or empty array gives null. For a
     * listed layout the first view must still carry a tag, but none of these layouts is built this
     * way, so the result is null after the check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Turns a root tag such as "layout/activity_main_0" back into its layout id; 0 for a tag of
     * no layout listed here.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Strips the 7-character prefix and the 2-character suffix: "layout/activity_main_0"
        // becomes "activity_main".
        String name = tag.substring("layout/".length(), tag.length() - 2);
        for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            // Tests each listed layout's entry name in turn, so an unlisted name falls through to
            // 0. It needs App.onCreate to have run, since getAppResources is null before that.
            if (name.equals(App.getAppResources().getResourceEntryName(layoutId))) {
                return layoutId;
            }
        }
        return 0;
    }

    /**
     * These layouts bind no variables, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    /**
     * One dependency: the data binding library's baseAdapters mapper, so layouts it knows are also
     * resolved through this mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
