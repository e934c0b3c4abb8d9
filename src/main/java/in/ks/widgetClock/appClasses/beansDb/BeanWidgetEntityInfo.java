/*
 * Describes the BeanWidget entity to ObjectBox through sixteen Property fields for its stored
 * values, plus an id reader, a cursor factory and a RelationInfo. The RelationInfo ties the
 * beanCityId column to a BeanCity through the widget's beanCity ToOne field. ObjectBoxModel
 * registers INSTANCE. Every ordinal, property id and name here must line up with the model bytes
 * built there. Ordinals run 0 to 15 in declaration order, while property ids follow the model and
 * do not.
 */
package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.Property;
import io.objectbox.relation.ToOne;

public final class BeanWidgetEntityInfo implements io.objectbox.EntityInfo<BeanWidget> {

    public static final Class<BeanWidget>                    entityClass     = BeanWidget.class;
    public static final io.objectbox.internal.CursorFactory<BeanWidget> cursorFactory = new BeanWidgetCursor.Factory();
           static final BeanWidgetIdGetter idGetter       = new BeanWidgetIdGetter();
    /**
     * Must stay above the properties and beanCityRelation. Static fields initialise in textual
     * order, so moving it below would hand them a null INSTANCE.
     */
    public static final BeanWidgetEntityInfo INSTANCE = new BeanWidgetEntityInfo();
    /**
     * Ordinal and model id differ here: ordinal 0 but property id 3, the id ObjectBoxModel gives
     * "id"; appWidgetId below has ordinal 1 and id 1.
     */
    public static final Property<BeanWidget> idProperty                    = new Property<>(INSTANCE, 0, 3, long.class, "id", true, "id");
    public static final Property<BeanWidget> appWidgetIdProperty           = new Property<>(INSTANCE, 1, 1, int.class, "appWidgetId");

    /**
     * These snake_case names must match the property names in ObjectBoxModel exactly, not the Java
     * field names.
     */
    public static final Property<BeanWidget> useCustomColorsKeyProperty    = new Property<>(INSTANCE, 2, 4, boolean.class, "use_custom_colors_key");
    public static final Property<BeanWidget> foregroundColorKeyProperty    = new Property<>(INSTANCE, 3, 5, int.class, "foreground_color_key");
    public static final Property<BeanWidget> backgroundColorKeyProperty    = new Property<>(INSTANCE, 4, 6, int.class, "background_color_key");

    public static final Property<BeanWidget> displayLayoutKeyProperty      = new Property<>(INSTANCE, 5, 7, String.class, "display_layout_key");
    public static final Property<BeanWidget> displayFontKeyProperty        = new Property<>(INSTANCE, 6, 8, int.class, "display_font_key");
    public static final Property<BeanWidget> displayNameKeyProperty        = new Property<>(INSTANCE, 7, 9, String.class, "display_name_key");

    public static final Property<BeanWidget> timeFontKeyProperty           = new Property<>(INSTANCE, 8, 10, int.class, "time_font_key");
    public static final Property<BeanWidget> use12HourFormatKeyProperty    = new Property<>(INSTANCE, 9, 11, boolean.class, "use_12_hour_format_key");
    /**
     * Ordinal 10 but property id 15: ordinals follow this declaration order while ids follow the
     * model, so neither can be worked out from the other.
     */
    public static final Property<BeanWidget> useCustomDateFormatProperty   = new Property<>(INSTANCE, 10, 15, boolean.class, "use_custom_date_format");
    public static final Property<BeanWidget> dateFontKeyProperty           = new Property<>(INSTANCE, 11, 13, int.class, "date_font_key");

    public static final Property<BeanWidget> launchOtherAppKeyProperty     = new Property<>(INSTANCE, 12, 16, boolean.class, "launch_other_app_key");
    public static final Property<BeanWidget> otherAppNameKeyProperty       = new Property<>(INSTANCE, 13, 17, String.class, "other_app_name_key");
    public static final Property<BeanWidget> dateFormatKeyProperty         = new Property<>(INSTANCE, 14, 14, String.class, "date_format_key");
    /**
     * Holds the target city's id; ObjectBoxModel declares the same id 2 with an index and names
     * BeanCity as the target, and beanCityRelation below is built on it.
     */
    public static final Property<BeanWidget> beanCityIdProperty            = new Property<>(INSTANCE, 15, 2, long.class, "beanCityId", true);

    /**
     * Ordered by ordinal 0 to 15, so the index of each entry equals its ordinal.
     */
    public static final Property<BeanWidget>[] allProperties = new Property[] { idProperty, appWidgetIdProperty, useCustomColorsKeyProperty, foregroundColorKeyProperty, backgroundColorKeyProperty,
                                              displayLayoutKeyProperty, displayFontKeyProperty, displayNameKeyProperty, timeFontKeyProperty, use12HourFormatKeyProperty,
                                              useCustomDateFormatProperty, dateFontKeyProperty, launchOtherAppKeyProperty, otherAppNameKeyProperty, dateFormatKeyProperty, beanCityIdProperty };
    public static final Property<BeanWidget> primaryKeyProperty = idProperty;


    // To-one relation from a widget to its city
    public static final io.objectbox.relation.RelationInfo<BeanWidget, BeanCity> beanCityRelation =
            new io.objectbox.relation.RelationInfo<>(INSTANCE, BeanCityEntityInfo.INSTANCE, beanCityIdProperty, new io.objectbox.internal.ToOneGetter<BeanWidget>() {
        @Override
        public ToOne<BeanCity> getToOne(BeanWidget beanWidget) {
            // Returns the ToOne held on the widget itself, which ObjectBox uses to resolve and
            // assign that widget's city.
            return beanWidget.beanCity;
        }
    });

    @Override
    public int getEntityId() {
        // Matches entity id 3 given to "BeanWidget" in ObjectBoxModel, which is also the
        // lastEntityId there.
        return 3;
    }

    @Override
    public String getDbName() {
        return "BeanWidget";
    }

    @Override
    public Property<BeanWidget> getIdProperty() {
        return idProperty;
    }

    @Override
    public Class<BeanWidget> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "BeanWidget";
    }

    @Override
    public Property<BeanWidget>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.internal.IdGetter<BeanWidget> getIdGetter() {
        return idGetter;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BeanWidget> getCursorFactory() {
        return cursorFactory;
    }

    static final class BeanWidgetIdGetter implements io.objectbox.internal.IdGetter<BeanWidget> {
        @Override
        public long getId(BeanWidget widget) {
            // Delegates to getId so ObjectBox can read the id generically.
            return widget.getId();
        }
    }
}
