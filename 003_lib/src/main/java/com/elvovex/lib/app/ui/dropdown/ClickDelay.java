package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.lifecycle.Marker;

/**
 * A class that configures the current delay being used for recognizing click events. To disable
 * the click delay, set the delay as Long.MAX_VALUE.
 */
public final class ClickDelay implements Marker {

    /**
     * Static and shared by all callers; 800 ms by default.
     */
    private static long delay = 800;

    /*
     * Returns if the click delay is enabled, i.e. below Long.MAX_VALUE.
     */
    public static boolean isEnabled() {
        // Long.MAX_VALUE acts as the off switch; every smaller value, even a negative one, counts
        // as enabled.
        return delay < Long.MAX_VALUE;
    }

    /*
     * Returns the current minimal delay between clicks in milliseconds (default is 800).
     */
    public static long getDelay() {
        return delay;
    }

    /*
     * Sets the minimal delay between clicks in milliseconds.
     */
    public static void setDelay(long delay) {
        ClickDelay.delay = delay;
    }

}
