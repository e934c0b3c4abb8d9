/*
 * Robolectric tests for the app's start-up import of bundled cities into the object store.
 * awaitCities polls the store until the expected 48 rows appear, and city finds one by ASCII name
 * in that list. The other test classes reuse both helpers to get cities that are already imported.
 */
package in.ks.widgetClock;

import static org.junit.Assert.assertEquals;

import in.ks.widgetClock.appClasses.beansDb.BeanCity;

import io.objectbox.Box;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Waits for App's background import, which runs off the main thread.
     */
    public static List<BeanCity> awaitCities(App app) throws InterruptedException {
        Box<BeanCity> box = app.getBox(BeanCity.class);
        // Polls up to 200 times at 25 ms, about five seconds, then returns whatever is there, so
        // the caller's count assertion reports any shortfall.
        for (int i = 0; i < 200 && box.count() < 48; i++) {
            Thread.sleep(25);
        }
        return box.getAll();
    }

    public static BeanCity city(String asciiName) throws InterruptedException {
        for (BeanCity city : awaitCities(App.getInstance())) {
            if (city.getAsciiName().equals(asciiName)) {
                return city;
            }
        }
        // An unknown name fails the test, with the name as the message.
        throw new AssertionError(asciiName);
    }

    @Test
    public void startImportsTheBundledCitiesOnce() throws Exception {
        App app = App.getInstance();
        List<BeanCity> cities = awaitCities(app);

        assertEquals(48, cities.size());
        Map<String, BeanCity> byAscii = new HashMap<>();
        for (BeanCity city : cities) {
            byAscii.put(city.getAsciiName(), city);
        }
        BeanCity delhi = byAscii.get("New Delhi");
        assertEquals("New Delhi", delhi.getCity());
        assertEquals(28.63576, delhi.getLatitude(), 1e-9);
        assertEquals(77.22445, delhi.getLongitude(), 1e-9);
        assertEquals("India", delhi.getCountry());
        assertEquals("Asia/Kolkata", delhi.getTimeZoneId());
        long now = System.currentTimeMillis();
        // The expected time difference is the zone offset minus the device default offset at the
        // same instant, in milliseconds; with a UTC default that is 19800000, five and a half
        // hours.
        assertEquals(TimeZone.getTimeZone("Asia/Kolkata").getOffset(now) - TimeZone.getDefault().getOffset(now),
                delhi.getTimeDiff());
        assertEquals("Москва", byAscii.get("Moscow").getCity());

        // A second start on the same store finds the cities and imports nothing: the ids stay.
        long firstId = cities.get(0).getId();
        // The store is closed before onCreate runs again. A fixed half-second sleep replaces
        // awaitCities, which would return at once because 48 rows already exist.
        app.getBoxStore().close();
        app.onCreate();
        Thread.sleep(500);
        List<BeanCity> again = app.getBox(BeanCity.class).getAll();
        assertEquals(48, again.size());
        assertEquals(firstId, again.get(0).getId());
    }
}
