/*
 * Holds one city record, stored as an ObjectBox entity and passed between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: id, city, timeZoneId, asciiName, latitude, longitude, country, timeDiff. BeanCityCursor
 * copies these fields into the store and writes the assigned id back through setId.
 */
package in.ks.widgetClock.appClasses.beansDb;

import android.os.Parcel;
import android.os.Parcelable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class BeanCity implements Parcelable {
    /**
     * Both framework callbacks delegate to helper methods: createFromParcel builds an instance
     * through the protected Parcel constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<BeanCity> CREATOR =
            new Creator<BeanCity>() {
                public BeanCity readFromParcel(Parcel in) {
                    return new BeanCity(in);
                }

                public BeanCity[] newArrayOf(int size) {
                    return new BeanCity[size];
                }

                @Override
                public BeanCity createFromParcel(Parcel source) {
                    return readFromParcel(source);
                }

                @Override
                public BeanCity[] newArray(int size) {
                    return newArrayOf(size);
                }
            };
    /**
     * Zero marks a city not yet stored; after a put, the cursor writes the store's id back here.
     */
    @Id
    private        long   id;

    public BeanCity() {

    }

    /**
     * Any field added to the class must be read here at the same position it is written in
     * writeToParcel, or every later value is read from the wrong bytes.
     */
    protected BeanCity(Parcel source) {
        id = source.readLong();
        city = source.readString();
        timeZoneId = source.readString();
        asciiName = source.readString();
        latitude = source.readDouble();
        longitude = source.readDouble();
        country = source.readString();
        timeDiff = source.readLong();
    }

    public long getId() {
        return id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAsciiName(String asciiName) {
        this.asciiName = asciiName;
    }

    public String getAsciiName() {
        return asciiName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTimeDiff(long timeDiff) {
        this.timeDiff = timeDiff;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }


    public long getTimeDiff() {
        return timeDiff;
    }

    private String city;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(city);
        dest.writeString(timeZoneId);
        dest.writeString(asciiName);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(country);
        dest.writeLong(timeDiff);
    }

    /**
     * Left package-private because BeanCityCursor reads timeZoneId and timeDiff directly instead
     * of through getters.
     */
    String timeZoneId;
    private String asciiName;
    private double latitude;
    private double longitude;
    private String country;
    long timeDiff;
}
