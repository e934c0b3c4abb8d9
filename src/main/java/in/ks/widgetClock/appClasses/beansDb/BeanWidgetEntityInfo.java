package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.g;
import io.objectbox.relation.ToOne;

/**
 * Describes BeanWidget to ObjectBoxModel. INSTANCE is also passed to the relation below, together
 * with BeanCityEntityInfo.INSTANCE.
 */
public final class BeanWidgetEntityInfo implements io.objectbox.c<BeanWidget> {

    public static final Class<BeanWidget>                    entityClass     = BeanWidget.class;
    public static final io.objectbox.internal.a_2<BeanWidget> cursorFactory  = new BeanWidgetCursor.CursorFactory();
           static final io.objectbox.internal.b<BeanWidget>   idGetter       = new BeanWidgetIdGetter();
    /**
     * Second arguments do not follow declaration order (id is 3, beanCityId is 2,
     * useCustomDateFormat is 15), and 12 appears nowhere. Each must equal the number given for the
     * same name in ObjectBoxModel, so do not renumber them.
     */
    public static final g idProperty                    = new g(0, 3, long.class, "id", true, "id");
    public static final g appWidgetIdProperty           = new g(1, 1, int.class, "appWidgetId");

    public static final g useCustomColorsKeyProperty    = new g(2, 4, boolean.class, "use_custom_colors_key");
    public static final g foregroundColorKeyProperty    = new g(3, 5, int.class, "foreground_color_key");
    public static final g backgroundColorKeyProperty    = new g(4, 6, int.class, "background_color_key");

    public static final g displayLayoutKeyProperty      = new g(5, 7, String.class, "display_layout_key");
    public static final g displayFontKeyProperty        = new g(6, 8, int.class, "display_font_key");
    public static final g displayNameKeyProperty        = new g(7, 9, String.class, "display_name_key");

    public static final g timeFontKeyProperty           = new g(8, 10, int.class, "time_font_key");
    public static final g use12HourFormatKeyProperty    = new g(9, 11, boolean.class, "use_12_hour_format_key");
    public static final g useCustomDateFormatProperty   = new g(10, 15, boolean.class, "use_custom_date_format");
    public static final g dateFontKeyProperty           = new g(11, 13, int.class, "date_font_key");

    public static final g launchOtherAppKeyProperty     = new g(12, 16, boolean.class, "launch_other_app_key");
    public static final g otherAppNameKeyProperty       = new g(13, 17, String.class, "other_app_name_key");
    public static final g dateFormatKeyProperty         = new g(14, 14, String.class, "date_format_key");
    /**
     * The name "beanCityId" and number 2 must match the relation entry in ObjectBoxModel, which
     * also names the BeanCity entity and the beanCity field.
     */
    public static final g beanCityIdProperty            = new g(15, 2, long.class, "beanCityId");

    public static final g[] allProperties = { idProperty, appWidgetIdProperty, useCustomColorsKeyProperty, foregroundColorKeyProperty, backgroundColorKeyProperty,
                                              displayLayoutKeyProperty, displayFontKeyProperty, displayNameKeyProperty, timeFontKeyProperty, use12HourFormatKeyProperty,
                                              useCustomDateFormatProperty, dateFontKeyProperty, launchOtherAppKeyProperty, otherAppNameKeyProperty, dateFormatKeyProperty, beanCityIdProperty };
    public static final g primaryKeyProperty = idProperty;

    /**
     * Must stay above beanCityRelation. Static fields initialise in textual order, so moving it
     * below would hand the relation a null INSTANCE.
     */
    public static final BeanWidgetEntityInfo INSTANCE = new BeanWidgetEntityInfo();

    // To-one relation from a widget to its city
    public static final io.objectbox.relation.b<BeanCity> beanCityRelation =
            new io.objectbox.relation.b<>(INSTANCE, BeanCityEntityInfo.INSTANCE, null, new io.objectbox.internal.g<BeanWidget>() {
        @Override
        public ToOne<BeanCity> a(BeanWidget beanWidget) {
            return beanWidget.beanCity;
        }
    });

    @Override
    public int a() {
        // Matches the entity number 3 given for BeanWidget in ObjectBoxModel, both in its own
        // block and at the top level.
        return 3;
    }

    @Override
    public Class<BeanWidget> b() {
        return entityClass;
    }

    @Override
    public String c() {
        return "BeanWidget";
    }

    @Override
    public g[] d() {
        return allProperties;
    }

    @Override
    public io.objectbox.internal.b<BeanWidget> e() {
        return idGetter;
    }

    @Override
    public io.objectbox.internal.a_2<BeanWidget> f() {
        return cursorFactory;
    }

    static final class BeanWidgetIdGetter implements io.objectbox.internal.b<BeanWidget> {
        @Override
        public long a(BeanWidget widget) {
            return widget.getId();
        }
    }
}
