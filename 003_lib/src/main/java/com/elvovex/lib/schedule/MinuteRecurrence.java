package com.elvovex.lib.schedule;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A simple recurrence where which minutes of an hour are used (in steps of five minutes).
 * <p>
 * Written from its callers (CronPanel, CronSchedule): one entry per choice of a cron dropdown, the
 * wildcard first, in the manner of MonthRecurrence.
 */
public enum MinuteRecurrence {

    /** The wildcard entry comes first; it covers every value. */
    EVERY_MINUTE("everyminute[i18n]: every minute", "*", new int[] {0,5,10,15,20,25,30,35,40,45,50,55}),
    MINUTE_00("Minute00[i18n]: :00", null, new int[] {0}),
    MINUTE_05("Minute05[i18n]: :05", null, new int[] {5}),
    MINUTE_10("Minute10[i18n]: :10", null, new int[] {10}),
    MINUTE_15("Minute15[i18n]: :15", null, new int[] {15}),
    MINUTE_20("Minute20[i18n]: :20", null, new int[] {20}),
    MINUTE_25("Minute25[i18n]: :25", null, new int[] {25}),
    MINUTE_30("Minute30[i18n]: :30", null, new int[] {30}),
    MINUTE_35("Minute35[i18n]: :35", null, new int[] {35}),
    MINUTE_40("Minute40[i18n]: :40", null, new int[] {40}),
    MINUTE_45("Minute45[i18n]: :45", null, new int[] {45}),
    MINUTE_50("Minute50[i18n]: :50", null, new int[] {50}),
    MINUTE_55("Minute55[i18n]: :55", null, new int[] {55});

    private final String text;
    private final String fixedDisplay;

    /** Minutes of the hour, 0 to 59. */
    private final int[] values;

    private MinuteRecurrence(String text, String fixedDisplay, int[] values) {
        this.text = text;
        this.fixedDisplay = fixedDisplay;
        this.values = values;
    }

    public String getText() {
    	return this.text;
    }

    /**
     * The covered values in ascending order; the array is shared, so callers must not change it.
     */
    public int[] getValues() {
        return this.values;
    }

    /**
     * The field as written in a cron line: "*" for the wildcard, else the values, for example "5".
     */
    public String getDisplay() {
    	if (fixedDisplay != null) return fixedDisplay;
    	String display = "";
		for (int i = 0; i < values.length; i++) {
			if (display.length() > 0) display += ",";
			display += values[i];
		}
	    return display;
    }

    public boolean isEvery() {
    	return fixedDisplay != null;
    }

    public boolean matches(int value) {
        for (int i = 0; i < values.length; i++) {
        	if (values[i] == value) return true;
        }
        return false;
    }


    /* static access */

    private static final MinuteRecurrence[] ALL = values();

    /** Retrieves all of the values in a shared array. */
    public static MinuteRecurrence[] getAll() {
        // The array is shared, so callers must not change its contents.
        return ALL;
    }

    /* translation methods */

    public String localize(Locale locale) {
        return Messages.translateIn(locale, this.text);
    }

    @Override
    public String toString() {
    	return localize(com.elvovex.lib.locale.Locale.getDefault());
    }

}
