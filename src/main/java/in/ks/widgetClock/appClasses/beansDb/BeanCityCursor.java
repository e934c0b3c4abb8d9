/*
 * Writes BeanCity objects into the ObjectBox store. The Factory creates a cursor for each
 * transaction, and put casts the object and hands it to writeCity. writeCity sends the string
 * columns in one call, then the numeric columns and the id in a closing call. The id returned by
 * the store is copied back into the entity, so a city put with id zero carries its new id
 * afterwards.
 */
package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "BeanCity".
 */
public final class BeanCityCursor extends Cursor {
    static final class Factory implements io.objectbox.internal.CursorFactory<BeanCity> {
        @Override
        public Cursor<BeanCity> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BeanCityCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Column ids are read once from BeanCityEntityInfo when the class loads, so they follow the
     * entity's property definitions.
     */
    private static final BeanCityEntityInfo.BeanCityIdGetter binder = BeanCityEntityInfo.idGetter;

    private static final int cityColumn = BeanCityEntityInfo.cityProperty.id;
    private static final int timeZoneIdColumn = BeanCityEntityInfo.timeZoneIdProperty.id;
    private static final int asciiNameColumn = BeanCityEntityInfo.asciiNameProperty.id;
    private static final int latitudeColumn = BeanCityEntityInfo.latitudeProperty.id;
    private static final int longitudeColumn = BeanCityEntityInfo.longitudeProperty.id;
    private static final int countryColumn = BeanCityEntityInfo.countryProperty.id;
    private static final int timeDiffColumn = BeanCityEntityInfo.timeDiffProperty.id;

    public BeanCityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BeanCityEntityInfo.INSTANCE, boxStore);
    }

    public final long getId(BeanCity entity) {
        return binder.getId(entity);
    }

    @Override
    public long getId(Object o) {
        return getId((BeanCity) o);
    }

    @Override
    public long put(Object o) {
        return writeCity((BeanCity) o);
    }

    public final long writeCity(BeanCity entity) {
        String city = entity.getCity();
        // A null string is sent with column 0 instead of its real column, so the store skips that
        // value rather than writing a null; the same rule applies to the next three strings.
        int cityColumn2 = city != null ? BeanCityCursor.cityColumn : 0;
        String timeZoneId = entity.timeZoneId;
        int timeZoneIdColumn2 = timeZoneId != null ? BeanCityCursor.timeZoneIdColumn : 0;
        String asciiName = entity.getAsciiName();
        int asciiNameColumn2 = asciiName != null ? BeanCityCursor.asciiNameColumn : 0;
        String country = entity.getCountry();
        int countryColumn2 = country != null ? BeanCityCursor.countryColumn : 0;
        collect400000(cursor, 0, 1,
                cityColumn2, city,
                timeZoneIdColumn2, timeZoneId,
                asciiNameColumn2, asciiName,
                countryColumn2, country);
        // The closing call passes the entity's current id, carries timeDiff as a long and latitude
        // and longitude as doubles, and leaves unused slots at 0; its return value is the stored
        // id.
        long id = collect002033(cursor, entity.getId(), 2,
                timeDiffColumn, entity.timeDiff,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                latitudeColumn, entity.getLatitude(),
                longitudeColumn, entity.getLongitude(),
                0, 0);
        entity.setId(id);
        return id;
    }
}
