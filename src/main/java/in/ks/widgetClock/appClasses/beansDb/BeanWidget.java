/*
 * Holds the settings of one home-screen clock widget, keyed by appWidgetId, with a to-one link to
 * the BeanCity it shows. SettingsFragment fills the fields from shared preferences, then
 * assignCity sets the city and stores the widget through the app-wide box. BeanWidgetCursor writes
 * the fields and the link, and sets the transient store reference after each put. The Parcelable
 * form carries only the plain fields: writeToParcel and the Parcel constructor use the same order,
 * and neither the city link nor the store reference is written.
 */
package in.ks.widgetClock.appClasses.beansDb;

import android.os.Parcel;
import android.os.Parcelable;

import in.ks.widgetClock.App;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class BeanWidget implements Parcelable {
    /**
     * BeanWidgetCursor sets this after every put; it is transient so it is not treated as a stored
     * value, and it is never parceled.
     */
    transient BoxStore __boxStore;
    /**
     * createFromParcel goes through readFromParcel to the protected Parcel constructor; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<BeanWidget> CREATOR =
            new Creator<BeanWidget>() {
                public BeanWidget readFromParcel(Parcel in) {
                    return new BeanWidget(in);
                }

                public BeanWidget[] newArrayOf(int size) {
                    return new BeanWidget[size];
                }

                @Override
                public BeanWidget createFromParcel(Parcel source) {
                    return readFromParcel(source);
                }

                @Override
                public BeanWidget[] newArray(int size) {
                    return newArrayOf(size);
                }
            };
    /**
     * Built with this widget as its source, so setting a target records the city link; getTargetId
     * supplies the value the cursor writes to the relation column.
     */
    public ToOne<BeanCity> beanCity = new ToOne<>(this, BeanWidgetEntityInfo.beanCityRelation);
    @Id
    private long   id;
    /**
     * SettingsFragment finds a widget's saved settings by querying this field, and uses the first
     * match if several rows share one value.
     */
    private int    appWidgetId;
    private boolean use_custom_colors_key;
    private int    foreground_color_key;
    private int    background_color_key;
    private String display_layout_key;
    private int    display_font_key;
    private String display_name_key;
    private int    time_font_key;
    private boolean use_12_hour_format_key;
    private boolean use_custom_date_format;
    private int    date_font_key;
    private boolean launch_other_app_key;
    private String other_app_name_key;
    private String date_format_key;


    public BeanWidget() {

    }

    /**
     * Booleans arrive as single bytes, and any non-zero byte is read as true. The beanCity link is
     * not restored here, so a widget rebuilt from a Parcel starts without a city target.
     */
    protected BeanWidget(Parcel source) {
        id = source.readLong();
        appWidgetId = source.readInt();
        use_custom_colors_key = source.readByte() != 0;
        foreground_color_key = source.readInt();
        background_color_key = source.readInt();
        display_layout_key = source.readString();
        display_font_key = source.readInt();
        display_name_key = source.readString();
        time_font_key = source.readInt();
        use_12_hour_format_key = source.readByte() != 0;
        use_custom_date_format = source.readByte() != 0;
        date_font_key = source.readInt();
        launch_other_app_key = source.readByte() != 0;
        other_app_name_key = source.readString();
        date_format_key = source.readString();
    }

    public long getId() {
        return id;
    }

    public void setAppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public void setId(long id) {
        this.id = id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(appWidgetId);
        // Each boolean is written as one byte, 1 for true and 0 for false, matching the != 0
        // checks used when reading back.
        dest.writeByte(use_custom_colors_key ? (byte) 1 : (byte) 0);
        dest.writeInt(foreground_color_key);
        dest.writeInt(background_color_key);
        dest.writeString(display_layout_key);
        dest.writeInt(display_font_key);
        dest.writeString(display_name_key);
        dest.writeInt(time_font_key);
        dest.writeByte(use_12_hour_format_key ? (byte) 1 : (byte) 0);
        dest.writeByte(use_custom_date_format ? (byte) 1 : (byte) 0);
        dest.writeInt(date_font_key);
        dest.writeByte(launch_other_app_key ? (byte) 1 : (byte) 0);
        dest.writeString(other_app_name_key);
        dest.writeString(date_format_key);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    // Links the city and stores this widget right away.
    public void assignCity(BeanCity city) {
        // The target is set before put so the cursor can store a city that is not yet saved and
        // write its id into the link column.
        beanCity.setTarget(city);
        App.getInstance().getBox(BeanWidget.class).put(this);
    }

    public void setDisplayLayoutKey(String display_layout_key) {
        this.display_layout_key = display_layout_key;
    }

    public void setUseCustomColorsKey(boolean use_custom_colors_key) {
        this.use_custom_colors_key = use_custom_colors_key;
    }

    public int getAppWidgetId() {
        return appWidgetId;
    }

    public void setForegroundColorKey(int foreground_color_key) {
        this.foreground_color_key = foreground_color_key;
    }

    public void setDisplayNameKey(String display_name_key) {
        this.display_name_key = display_name_key;
    }

    public void setUse12HourFormatKey(boolean use_12_hour_format_key) {
        this.use_12_hour_format_key = use_12_hour_format_key;
    }

    /**
     * Returns the linked city, or null when no city has been assigned.
     */
    public BeanCity getBeanCity() {
        return beanCity.getTarget();
    }

    public void setBackgroundColorKey(int background_color_key) {
        this.background_color_key = background_color_key;
    }

    public void setDateFormatKey(String date_format_key) {
        this.date_format_key = date_format_key;
    }

    public void setUseCustomDateFormat(boolean use_custom_date_format) {
        this.use_custom_date_format = use_custom_date_format;
    }

    public void setDisplayFontKey(int display_font_key) {
        this.display_font_key = display_font_key;
    }

    public void setOtherAppNameKey(String other_app_name_key) {
        this.other_app_name_key = other_app_name_key;
    }

    public void setLaunchOtherAppKey(boolean launch_other_app_key) {
        this.launch_other_app_key = launch_other_app_key;
    }

    /**
     * Boolean getters use the get prefix; BeanWidgetCursor calls them to write each flag as 1 or
     * 0.
     */
    public boolean getUseCustomColorsKey() {
        return use_custom_colors_key;
    }

    public int getForegroundColorKey() {
        return foreground_color_key;
    }

    public void setTimeFontKey(int time_font_key) {
        this.time_font_key = time_font_key;
    }


    public int getBackgroundColorKey() {
        return background_color_key;
    }

    public void setDateFontKey(int date_font_key) {
        this.date_font_key = date_font_key;
    }

    public String getDisplayLayoutKey() {
        return display_layout_key;
    }

    public int getDisplayFontKey() {
        return display_font_key;
    }

    public String getDisplayNameKey() {
        return display_name_key;
    }

    public int getTimeFontKey() {
        return time_font_key;
    }

    public boolean getUse12HourFormatKey() {
        return use_12_hour_format_key;
    }

    public boolean getUseCustomDateFormat() {
        return use_custom_date_format;
    }


    public int getDateFontKey() {
        return date_font_key;
    }

    public String getDateFormatKey() {
        return date_format_key;
    }

    public boolean getLaunchOtherAppKey() {
        return launch_other_app_key;
    }

    public String getOtherAppNameKey() {
        return other_app_name_key;
    }


}
