package in.ks.widgetClock.appClasses.beansDb;

import io.objectbox.b_2;
import io.objectbox.e;

public class ObjectBoxModel {
    /**
     * The builder is made from the bytes first; the two entity info classes must agree with them.
     */
    public static b_2 createModel() {
        b_2 modelBuilder = new b_2(buildModelBytes());
        modelBuilder.a(BeanCityEntityInfo.INSTANCE);
        modelBuilder.a(BeanWidgetEntityInfo.INSTANCE);
            return modelBuilder;
    }

    private static byte[] buildModelBytes() {
        e fbb = new e();
        // This pair equals the one given for the BeanWidget entity. The next pair equals the one
        // closing the beanCityId entry.
        fbb.a(3, 826139036155857633L);
        fbb.b(1, 1534771458546898261L);
        fbb.c(0, 0L);

        e.a_2 entityBuilder;
        // Property names below must equal the last string of the matching entry in the entity info
        // classes, e.g. "use_custom_colors_key".
        entityBuilder = fbb.a("BeanCity");
        entityBuilder.a(1, 1807473178287331817L).b(9, 3677864209295827771L);
        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(1, 3006264086082491840L).a(5);
        entityBuilder.a("city", 9).a(2, 2566261141296894440L);
        entityBuilder.a("timeZoneId", 9).a(3, 2209971206622049205L);
        entityBuilder.a("asciiName", 9).a(4, 5484365260405425517L);
        entityBuilder.a("latitude", 8).a(5, 2081798285077127484L).a(4);
        entityBuilder.a("longitude", 8).a(6, 2305995107357633264L).a(4);
        entityBuilder.a("country", 9).a(7, 2860214416140574823L);
        entityBuilder.a("timeDiff", 6).a(8, 439366729481384433L).a(4);
        entityBuilder.b();


        entityBuilder = fbb.a("BeanWidget");
        // The second pair repeats other_app_name_key's, whose 17 is the highest number in this
        // entity.
        entityBuilder.a(3, 826139036155857633L).b(17, 3441289531585099765L);
        entityBuilder.a(1);
        entityBuilder.a("id", 6).a(3, 6867430606085607760L).a(5);
        entityBuilder.a("appWidgetId", 5).a(1, 6176184740741947477L).a(4);
        entityBuilder.a("use_custom_colors_key", 1).a(4, 2453317692097687995L).a(4);
        entityBuilder.a("foreground_color_key", 5).a(5, 2616265346958558992L).a(4);
        entityBuilder.a("background_color_key", 5).a(6, 4669687705405186343L).a(4);
        entityBuilder.a("display_layout_key", 9).a(7, 6945306488252473508L);
        entityBuilder.a("display_font_key", 5).a(8, 8977661517316995159L).a(4);
        entityBuilder.a("display_name_key", 9).a(9, 8458668968295379960L);
        entityBuilder.a("time_font_key", 5).a(10, 1291646258517399379L).a(4);
        entityBuilder.a("use_12_hour_format_key", 1).a(11, 7316373572908675492L).a(4);
        entityBuilder.a("use_custom_date_format", 1).a(15, 8862534424765131911L).a(4);
        entityBuilder.a("date_font_key", 5).a(13, 1092373153337204448L).a(4);
        entityBuilder.a("launch_other_app_key", 1).a(16, 3045516173168259128L).a(4);
        entityBuilder.a("other_app_name_key", 9).a(17, 3441289531585099765L);
        entityBuilder.a("date_format_key", 9).a(14, 3486798373300275522L);
        // "BeanCity" must equal the entity name used above, and "beanCity" the ToOne field read in
        // BeanWidgetEntityInfo.
        entityBuilder.a("beanCityId", "BeanCity", "beanCity", 11).a(2, 6028226226126653897L).a(1548).b(1, 1534771458546898261L);
        entityBuilder.b();


        return fbb.a();
    }
}
