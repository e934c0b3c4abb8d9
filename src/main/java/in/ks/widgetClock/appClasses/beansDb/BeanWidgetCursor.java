/*
 * Writes BeanWidget objects into the ObjectBox store. put hands each object to writeWidget, which
 * first stores an unsaved linked city through a BeanCity cursor. It then sends the string columns,
 * a middle call with the city link and int settings, and a closing call with the remaining ints,
 * the flags and the entity id. The returned id is copied into the entity, and the cursor's store
 * reference is attached to it.
 */
package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "BeanWidget".
 */
public final class BeanWidgetCursor extends Cursor {
    static final class Factory implements io.objectbox.internal.CursorFactory<BeanWidget> {
        @Override
        public Cursor<BeanWidget> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new BeanWidgetCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Column ids, like this id accessor, are resolved once from BeanWidgetEntityInfo when the
     * class loads.
     */
    private static final BeanWidgetEntityInfo.BeanWidgetIdGetter widgetBinder = BeanWidgetEntityInfo.idGetter;

    private static final int appWidgetIdColumn = BeanWidgetEntityInfo.appWidgetIdProperty.id;
    private static final int useCustomColorsColumn = BeanWidgetEntityInfo.useCustomColorsKeyProperty.id;
    private static final int foregroundColorColumn = BeanWidgetEntityInfo.foregroundColorKeyProperty.id;
    private static final int backgroundColorColumn = BeanWidgetEntityInfo.backgroundColorKeyProperty.id;
    private static final int displayLayoutColumn = BeanWidgetEntityInfo.displayLayoutKeyProperty.id;
    private static final int displayFontColumn = BeanWidgetEntityInfo.displayFontKeyProperty.id;
    private static final int displayNameColumn = BeanWidgetEntityInfo.displayNameKeyProperty.id;
    private static final int timeFontColumn = BeanWidgetEntityInfo.timeFontKeyProperty.id;
    private static final int use12HourColumn = BeanWidgetEntityInfo.use12HourFormatKeyProperty.id;
    private static final int useCustomDateColumn = BeanWidgetEntityInfo.useCustomDateFormatProperty.id;
    private static final int dateFontColumn = BeanWidgetEntityInfo.dateFontKeyProperty.id;
    private static final int launchOtherAppColumn = BeanWidgetEntityInfo.launchOtherAppKeyProperty.id;
    private static final int otherAppNameColumn = BeanWidgetEntityInfo.otherAppNameKeyProperty.id;
    private static final int dateFormatColumn = BeanWidgetEntityInfo.dateFormatKeyProperty.id;
    private static final int beanCityColumn = BeanWidgetEntityInfo.beanCityIdProperty.id;

    public BeanWidgetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BeanWidgetEntityInfo.INSTANCE, boxStore);
    }

    private void attachBoxStore(BeanWidget entity) {
        // Runs after every successful write in writeWidget, so each stored widget carries the
        // store it was written to.
        entity.__boxStore = boxStoreForEntities;
    }

    public final long getId(BeanWidget entity) {
        return widgetBinder.getId(entity);
    }

    @Override
    public long getId(Object o) {
        return getId((BeanWidget) o);
    }

    @Override
    public long put(Object o) {
        return writeWidget((BeanWidget) o);
    }

    public final long writeWidget(BeanWidget entity) {
        // Store the related city first when the relation requires it
        ToOne<BeanCity> beanCity = entity.beanCity;
        // This must come before the column writes: the relation column below is filled from
        // getTargetId, which only holds a real id once the city has been stored. The finally block
        // closes the temporary cursor even when storing the city fails.
        if (beanCity != null && beanCity.internalRequiresPutTarget()) {
            Cursor<BeanCity> targetCursor = getRelationTargetCursor(BeanCity.class);
            try {
                beanCity.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String displayLayout = entity.getDisplayLayoutKey();
        // A null string goes out with column 0 in place of its column, so that value is skipped;
        // the same holds for the other three strings.
        int displayLayoutColumn2 = displayLayout != null ? BeanWidgetCursor.displayLayoutColumn : 0;
        String displayName = entity.getDisplayNameKey();
        int displayNameColumn2 = displayName != null ? BeanWidgetCursor.displayNameColumn : 0;
        String otherAppName = entity.getOtherAppNameKey();
        int otherAppNameColumn2 = otherAppName != null ? BeanWidgetCursor.otherAppNameColumn : 0;
        String dateFormat = entity.getDateFormatKey();
        int dateFormatColumn2 = dateFormat != null ? BeanWidgetCursor.dateFormatColumn : 0;
        collect400000(cursor, 0, 1,
                displayLayoutColumn2, displayLayout,
                displayNameColumn2, displayName,
                otherAppNameColumn2, otherAppName,
                dateFormatColumn2, dateFormat);
        // The first call opens the write with flag 1, and this middle one passes flag 0 and id 0.
        // Only the closing call carries the entity id and returns the stored id. Unused slots are
        // padded with 0 and null.
        collect313311(cursor, 0L, 0, 0, null, 0, null,
                0, null, 0, null,
                beanCityColumn, entity.beanCity.getTargetId(),
                appWidgetIdColumn, entity.getAppWidgetId(),
                foregroundColorColumn, entity.getForegroundColorKey(),
                backgroundColorColumn, entity.getBackgroundColorKey(),
                displayFontColumn, entity.getDisplayFontKey(),
                timeFontColumn, entity.getTimeFontKey(),
                0, 0.0F, 0, 0.0D);
        // Booleans are stored as ints, 1 for true and 0 for false; for example, a widget using the
        // 12-hour format writes 1 to the use12Hour column.
        long id = collect313311(cursor, entity.getId(), 2, 0, null, 0, null,
                0, null, 0, null,
                dateFontColumn, entity.getDateFontKey(),
                useCustomColorsColumn,
                entity.getUseCustomColorsKey() ? 1 : 0,
                use12HourColumn, entity.getUse12HourFormatKey() ? 1 : 0,
                BeanWidgetCursor.useCustomDateColumn, entity.getUseCustomDateFormat() ? 1 : 0,
                launchOtherAppColumn, entity.getLaunchOtherAppKey() ? 1 : 0,
                0, 0, 0, 0,
                0, 0.0D);
        // Writing the id back means a second put of the same object updates this row instead of
        // inserting another.
        entity.setId(id);

        attachBoxStore(entity);

        return id;
    }
}
