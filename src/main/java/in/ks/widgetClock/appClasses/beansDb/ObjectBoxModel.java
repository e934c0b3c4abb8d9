/*
 * Builds the binary ObjectBox model for the two entities and returns a BoxStoreBuilder seeded with
 * it and with both EntityInfo singletons. buildModelBytes declares each entity's id and uid, its
 * property ids, types and flags, and the one relation index. Those entity and property ids must
 * match the ones used in BeanCityEntityInfo and BeanWidgetEntityInfo.
 */
package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class ObjectBoxModel {
    public static BoxStoreBuilder createModel() {
        // The model bytes go into the constructor first; the entity infos registered next supply
        // each entity's cursor factory and properties.
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(buildModelBytes());
        modelBuilder.entity(BeanCityEntityInfo.INSTANCE);
        modelBuilder.entity(BeanWidgetEntityInfo.INSTANCE);
        return modelBuilder;
    }

    private static byte[] buildModelBytes() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair is the highest entity id in use and its uid; both equal the values given to
        // BeanWidget below, id 3.
        modelBuilder.lastEntityId(3, 826139036155857633L);
        // Same id 1 and uid as the index on beanCityId further down, the only index declared in
        // this model.
        modelBuilder.lastIndexId(1, 1534771458546898261L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder;
        entityBuilder = modelBuilder.entity("BeanCity");
        entityBuilder.id(1, 1807473178287331817L).lastPropertyId(9, 3677864209295827771L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3006264086082491840L).flags(1);
        entityBuilder.property("city", 9).id(2, 2566261141296894440L);
        entityBuilder.property("timeZoneId", 9).id(3, 2209971206622049205L);
        entityBuilder.property("asciiName", 9).id(4, 5484365260405425517L);
        entityBuilder.property("latitude", 8).id(5, 2081798285077127484L).flags(4);
        entityBuilder.property("longitude", 8).id(6, 2305995107357633264L).flags(4);
        entityBuilder.property("country", 9).id(7, 2860214416140574823L);
        entityBuilder.property("timeDiff", 6).id(8, 439366729481384433L).flags(4);
        // Closes BeanCity before the next entity() call starts BeanWidget.
        entityBuilder.entityDone();


        entityBuilder = modelBuilder.entity("BeanWidget");
        // The last property id 17 and its uid are those of other_app_name_key, the highest
        // property id declared for this entity.
        entityBuilder.id(3, 826139036155857633L).lastPropertyId(17, 3441289531585099765L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(3, 6867430606085607760L).flags(1);
        entityBuilder.property("appWidgetId", 5).id(1, 6176184740741947477L).flags(4);
        entityBuilder.property("use_custom_colors_key", 1).id(4, 2453317692097687995L).flags(4);
        entityBuilder.property("foreground_color_key", 5).id(5, 2616265346958558992L).flags(4);
        entityBuilder.property("background_color_key", 5).id(6, 4669687705405186343L).flags(4);
        entityBuilder.property("display_layout_key", 9).id(7, 6945306488252473508L);
        entityBuilder.property("display_font_key", 5).id(8, 8977661517316995159L).flags(4);
        entityBuilder.property("display_name_key", 9).id(9, 8458668968295379960L);
        entityBuilder.property("time_font_key", 5).id(10, 1291646258517399379L).flags(4);
        entityBuilder.property("use_12_hour_format_key", 1).id(11, 7316373572908675492L).flags(4);
        entityBuilder.property("use_custom_date_format", 1).id(15, 8862534424765131911L).flags(4);
        entityBuilder.property("date_font_key", 5).id(13, 1092373153337204448L).flags(4);
        entityBuilder.property("launch_other_app_key", 1).id(16, 3045516173168259128L).flags(4);
        entityBuilder.property("other_app_name_key", 9).id(17, 3441289531585099765L);
        entityBuilder.property("date_format_key", 9).id(14, 3486798373300275522L);
        // Relation-backed property: names BeanCity as the target and beanCity as the relation
        // field, and attaches index 1, whose id and uid match lastIndexId above.
        entityBuilder.property("beanCityId", "BeanCity", "beanCity", 11).id(2, 6028226226126653897L).flags(1548).indexId(1, 1534771458546898261L);
        entityBuilder.entityDone();


        // Serialises the model into the byte array that createModel passes to BoxStoreBuilder.
        return modelBuilder.build();
    }
}
