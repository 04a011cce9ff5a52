package com.elvovex.lib.schedule;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A simple recurrence where which hours of a day are used.
 * <p>
 * Written from its callers (CronPanel, CronSchedule): one entry per choice of a cron dropdown, the
 * wildcard first, in the manner of MonthRecurrence.
 */
public enum HourRecurrence {

    /** The wildcard entry comes first; it covers every value. */
    EVERY_HOUR("everyhour[i18n]: every hour", "*", new int[] {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23}),
    HOUR_00("Hour00[i18n]: 00:00", null, new int[] {0}),
    HOUR_01("Hour01[i18n]: 01:00", null, new int[] {1}),
    HOUR_02("Hour02[i18n]: 02:00", null, new int[] {2}),
    HOUR_03("Hour03[i18n]: 03:00", null, new int[] {3}),
    HOUR_04("Hour04[i18n]: 04:00", null, new int[] {4}),
    HOUR_05("Hour05[i18n]: 05:00", null, new int[] {5}),
    HOUR_06("Hour06[i18n]: 06:00", null, new int[] {6}),
    HOUR_07("Hour07[i18n]: 07:00", null, new int[] {7}),
    HOUR_08("Hour08[i18n]: 08:00", null, new int[] {8}),
    HOUR_09("Hour09[i18n]: 09:00", null, new int[] {9}),
    HOUR_10("Hour10[i18n]: 10:00", null, new int[] {10}),
    HOUR_11("Hour11[i18n]: 11:00", null, new int[] {11}),
    HOUR_12("Hour12[i18n]: 12:00", null, new int[] {12}),
    HOUR_13("Hour13[i18n]: 13:00", null, new int[] {13}),
    HOUR_14("Hour14[i18n]: 14:00", null, new int[] {14}),
    HOUR_15("Hour15[i18n]: 15:00", null, new int[] {15}),
    HOUR_16("Hour16[i18n]: 16:00", null, new int[] {16}),
    HOUR_17("Hour17[i18n]: 17:00", null, new int[] {17}),
    HOUR_18("Hour18[i18n]: 18:00", null, new int[] {18}),
    HOUR_19("Hour19[i18n]: 19:00", null, new int[] {19}),
    HOUR_20("Hour20[i18n]: 20:00", null, new int[] {20}),
    HOUR_21("Hour21[i18n]: 21:00", null, new int[] {21}),
    HOUR_22("Hour22[i18n]: 22:00", null, new int[] {22}),
    HOUR_23("Hour23[i18n]: 23:00", null, new int[] {23});

    private final String text;
    private final String fixedDisplay;

    /** Hours of the day, 0 to 23. */
    private final int[] values;

    private HourRecurrence(String text, String fixedDisplay, int[] values) {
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

    private static final HourRecurrence[] ALL = values();

    /** Retrieves all of the values in a shared array. */
    public static HourRecurrence[] getAll() {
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
