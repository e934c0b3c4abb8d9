/*
 * Reads a tab-separated city asset, builds one BeanCity per line with its offset computed from the
 * zone id, and replaces every stored city with the result. The whole file is parsed before
 * anything is written, so a failed read leaves the old cities in place. hasCities lets callers
 * check whether a load is needed.
 */
package in.ks.widgetClock.appClasses.widgetNew;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import in.ks.widgetClock.App;
import in.ks.widgetClock.appClasses.beansDb.BeanCity;
import in.ks.widgetClock.defaultClasses.utils.TimeFormatter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class CityDataLoader {

  public final String logTag = getClass().getSimpleName();
  io.objectbox.Box<BeanCity> cityBox;
  private Context context;

  public CityDataLoader(final Context context) {

    this.context = context;
    this.cityBox = App.getInstance().getBox(BeanCity.class);
  }

  private void saveCities(final ArrayList<BeanCity> cities) {

    // A null list leaves the stored cities untouched.
    if (cities == null) {
      return;
    }

    // replace all stored cities
    cityBox.removeAll();

    for (final BeanCity city : cities) {
      cityBox.put(city);
      System.out.println(logTag + "new recordId saved :: " + city.getId());
    }
  }

  public boolean hasCities() {

    // True only when at least one city is stored.
    return cityBox.getAll() != null && cityBox.getAll().size() > 0;
  }

  public void loadCitiesFromAssets() {

    final Pattern pattern = Pattern.compile("\t");

    try {

      final ArrayList<BeanCity> beanCities = new ArrayList<>();

      String line;

      final InputStream inputStream = context.getAssets().open("city_data.csv", AssetManager.ACCESS_STREAMING);

      final BufferedReader buffered = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

      // one tab separated city per line
      while ((line = buffered.readLine()) != null) {
        // A limit of -1 keeps trailing empty fields, so a row such as "a\tb\t1.0\t2.0\t\tZ" still
        // has six entries. A row with fewer than six fields, or with non-numeric coordinates,
        // throws an unchecked exception that the IOException handler does not catch.
        final String[] split = pattern.split(line, -1);

        final BeanCity beanCity = new BeanCity();

        beanCity.setCity(split[0]);
        beanCity.setAsciiName(split[1]);

        beanCity.setLatitude(Double.parseDouble(split[2]));
        beanCity.setLongitude(Double.parseDouble(split[3]));
        beanCity.setCountry(split[4]);
        beanCity.setTimeZoneId(split[5]);

        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so a bad zone column
        // gives a GMT offset rather than an error.
        beanCity.setTimeDiff(TimeFormatter.getInstance().getTimeDiff(TimeZone.getTimeZone(beanCity.getTimeZoneId())));

        beanCities.add(beanCity);
      }

      buffered.close();

      saveCities(beanCities);

    } catch (IOException e) {
      Log.e("CityDatabase", e.getMessage(), e);
      // Rethrown unchecked, so the failure reaches the caller instead of leaving the box silently
      // empty.
      throw new RuntimeException(e.getMessage(), e);
    }
  }
}
