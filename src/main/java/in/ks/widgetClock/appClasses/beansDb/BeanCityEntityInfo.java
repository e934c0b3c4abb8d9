package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.g;

/**
 * Describes BeanCity to ObjectBoxModel.createModel. Every name and number here must agree with the
 * BeanCity block in ObjectBoxModel.buildModelBytes.
 */
public final class BeanCityEntityInfo implements io.objectbox.c<BeanCity> {

    public static final Class<BeanCity>                    entityClass        = BeanCity.class;
    public static final io.objectbox.internal.a_2<BeanCity> cursorFactory     = new BeanCityCursor.CursorFactory();
           static final io.objectbox.internal.b<BeanCity>   idGetter          = new BeanCityIdGetter();
    /**
     * The first argument is the position in allProperties (0 to 7). The second is the number
     * paired with the same name in ObjectBoxModel, so neither can change on one side alone.
     */
    public static final g            idProperty           = new g(0, 1, long.class, "id", true, "id");
    public static final g            cityProperty         = new g(1, 2, String.class, "city");
    public static final g            timeZoneIdProperty   = new g(2, 3, String.class, "timeZoneId");
    public static final g            asciiNameProperty    = new g(3, 4, String.class, "asciiName");
    public static final g            latitudeProperty     = new g(4, 5, double.class, "latitude");
    public static final g            longitudeProperty    = new g(5, 6, double.class, "longitude");
    public static final g            countryProperty      = new g(6, 7, String.class, "country");
    public static final g            timeDiffProperty     = new g(7, 8, long.class, "timeDiff");
    public static final g[]          allProperties        = { idProperty, cityProperty, timeZoneIdProperty, asciiNameProperty, latitudeProperty, longitudeProperty, countryProperty, timeDiffProperty };
    public static final g            primaryKeyProperty   = idProperty;
    public static final BeanCityEntityInfo INSTANCE       = new BeanCityEntityInfo();

    @Override
    public int a() {
        // Matches the first argument given for the BeanCity entity in ObjectBoxModel.
        return 1;
    }

    @Override
    public Class<BeanCity> b() {
        return entityClass;
    }

    @Override
    public String c() {
        return "BeanCity";
    }

    @Override
    public g[] d() {
        return allProperties;
    }

    @Override
    public io.objectbox.internal.b<BeanCity> e() {
        return idGetter;
    }

    @Override
    public io.objectbox.internal.a_2<BeanCity> f() {
        return cursorFactory;
    }

    static final class BeanCityIdGetter implements io.objectbox.internal.b<BeanCity> {
        @Override
        public long a(BeanCity city) {
            return city.getId();
        }
    }
}
