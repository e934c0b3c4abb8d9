/*
 * Lazy singleton holding a counter per key. getColor reads a key's counter, increments it and
 * picks the palette entry at that index modulo the palette size. The tick and zone-change
 * callbacks clear every counter, and registerTickSource hooks the instance to a source. getColor
 * and the reset are synchronized, so calls from different threads work on one consistent map.
 */
package in.ks.widgetClock.defaultClasses.utils;

import android.graphics.Color;

import in.ks.widgetClock.appClasses.widget.widget.TickListener;
import in.ks.widgetClock.appClasses.widget.widget.TickSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out colours from a fixed palette, one sequence per key, so successive calls for the same
 * key give different colours. A registered tick source restarts every sequence when it ticks or
 * its time zone changes, so a rebuilt screen gets the same colours again.
 */
public class ColorGenerator implements TickListener {

    private static final int[] PALETTE = {
            Color.rgb(0xE5, 0x73, 0x73), Color.rgb(0xF0, 0x62, 0x92), Color.rgb(0xBA, 0x68, 0xC8),
            Color.rgb(0x95, 0x75, 0xCD), Color.rgb(0x79, 0x86, 0xCB), Color.rgb(0x64, 0xB5, 0xF6),
            Color.rgb(0x4D, 0xB6, 0xAC), Color.rgb(0x81, 0xC7, 0x84), Color.rgb(0xFF, 0xB7, 0x4D),
            Color.rgb(0xA1, 0x88, 0x7F)
    };

    private static ColorGenerator instance;

    private final Map<String, Integer> nextIndex = new HashMap<>();

    public static synchronized ColorGenerator getInstance() {
        if (instance == null) {
            instance = new ColorGenerator();
        }
        return instance;
    }

    public synchronized int getColor(String key) {
        Integer index = nextIndex.get(key);
        // A key not seen since the last reset, null included, which HashMap accepts, starts at 0.
        int i = index == null ? 0 : index;
        nextIndex.put(key, i + 1);
        // With ten colours, the first call for a key gives index 0 and the eleventh wraps back to
        // index 0.
        return PALETTE[i % PALETTE.length];
    }

    public void registerTickSource(TickSource tickSource) {
        // Removed first so that registering again does not add this listener twice.
        tickSource.removeTickListener(this);
        tickSource.addTickListener(this);
    }

    public void unregisterTickSource(TickSource tickSource) {
        tickSource.removeTickListener(this);
    }

    @Override
    public synchronized void onTimeTick() {
        nextIndex.clear();
    }

    @Override
    public void onTimeZoneChange() {
        // Delegates, so a zone change resets the sequences just as a tick does.
        onTimeTick();
    }
}
