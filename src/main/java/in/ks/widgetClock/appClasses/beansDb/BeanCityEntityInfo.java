/*
 * Describes the BeanCity entity to ObjectBox through static fields handed back by the EntityInfo
 * getters: the entity class, a cursor factory, an id reader and one Property per stored field.
 * ObjectBoxModel registers INSTANCE with the store builder, and BeanWidgetEntityInfo aims its city
 * relation at it. The entity id, property ids and names here have to agree with the ones
 * ObjectBoxModel writes into the model bytes.
 */
package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.Property;

public final class BeanCityEntityInfo implements io.objectbox.EntityInfo<BeanCity> {

    public static final Class<BeanCity>                    entityClass        = BeanCity.class;
    public static final io.objectbox.internal.CursorFactory<BeanCity> cursorFactory = new BeanCityCursor.Factory();
           static final BeanCityIdGetter idGetter          = new BeanCityIdGetter();
    /**
     * Created ahead of the Property fields below, because each of them takes it as its owning
     * entity while the class is being initialised.
     */
    public static final BeanCityEntityInfo INSTANCE       = new BeanCityEntityInfo();
    /**
     * The two numbers are the ordinal and then the model property id; ObjectBoxModel also gives
     * "id" the id 1, and the true argument marks this as the id property, the same one
     * primaryKeyProperty returns.
     */
    public static final Property<BeanCity>            idProperty           = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<BeanCity>            cityProperty         = new Property<>(INSTANCE, 1, 2, String.class, "city");
    public static final Property<BeanCity>            timeZoneIdProperty   = new Property<>(INSTANCE, 2, 3, String.class, "timeZoneId");
    public static final Property<BeanCity>            asciiNameProperty    = new Property<>(INSTANCE, 3, 4, String.class, "asciiName");
    public static final Property<BeanCity>            latitudeProperty     = new Property<>(INSTANCE, 4, 5, double.class, "latitude");
    public static final Property<BeanCity>            longitudeProperty    = new Property<>(INSTANCE, 5, 6, double.class, "longitude");
    public static final Property<BeanCity>            countryProperty      = new Property<>(INSTANCE, 6, 7, String.class, "country");
    public static final Property<BeanCity>            timeDiffProperty     = new Property<>(INSTANCE, 7, 8, long.class, "timeDiff");
    /**
     * Ordered by ordinal, 0 to 7, so each Property sits at the array index equal to its ordinal.
     */
    public static final Property<BeanCity>[]          allProperties        = new Property[] { idProperty, cityProperty, timeZoneIdProperty, asciiNameProperty, latitudeProperty, longitudeProperty, countryProperty, timeDiffProperty };
    public static final Property<BeanCity>            primaryKeyProperty   = idProperty;

    @Override
    public int getEntityId() {
        // Same value as the entity id 1 given to "BeanCity" in ObjectBoxModel.
        return 1;
    }

    @Override
    public String getDbName() {
        return "BeanCity";
    }

    @Override
    public Property<BeanCity> getIdProperty() {
        return idProperty;
    }

    @Override
    public Class<BeanCity> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "BeanCity";
    }

    @Override
    public Property<BeanCity>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.internal.IdGetter<BeanCity> getIdGetter() {
        return idGetter;
    }

    @Override
    public io.objectbox.internal.CursorFactory<BeanCity> getCursorFactory() {
        return cursorFactory;
    }

    static final class BeanCityIdGetter implements io.objectbox.internal.IdGetter<BeanCity> {
        @Override
        public long getId(BeanCity city) {
            // Lets ObjectBox read a city's id generically; it just delegates to getId.
            return city.getId();
        }
    }
}
