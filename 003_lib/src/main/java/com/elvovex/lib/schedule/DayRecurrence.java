package com.elvovex.lib.schedule;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A simple recurrence where which days of a month are used.
 * <p>
 * Written from its callers (CronPanel, CronSchedule): one entry per choice of a cron dropdown, the
 * wildcard first, in the manner of MonthRecurrence.
 */
public enum DayRecurrence {

    /** The wildcard entry comes first; it covers every value. */
    EVERY_DAY("everyday[i18n]: every day", "*", new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31}),
    DAY_1("DayOfMonth1[i18n]: 1st", null, new int[] {1}),
    DAY_2("DayOfMonth2[i18n]: 2nd", null, new int[] {2}),
    DAY_3("DayOfMonth3[i18n]: 3rd", null, new int[] {3}),
    DAY_4("DayOfMonth4[i18n]: 4th", null, new int[] {4}),
    DAY_5("DayOfMonth5[i18n]: 5th", null, new int[] {5}),
    DAY_6("DayOfMonth6[i18n]: 6th", null, new int[] {6}),
    DAY_7("DayOfMonth7[i18n]: 7th", null, new int[] {7}),
    DAY_8("DayOfMonth8[i18n]: 8th", null, new int[] {8}),
    DAY_9("DayOfMonth9[i18n]: 9th", null, new int[] {9}),
    DAY_10("DayOfMonth10[i18n]: 10th", null, new int[] {10}),
    DAY_11("DayOfMonth11[i18n]: 11th", null, new int[] {11}),
    DAY_12("DayOfMonth12[i18n]: 12th", null, new int[] {12}),
    DAY_13("DayOfMonth13[i18n]: 13th", null, new int[] {13}),
    DAY_14("DayOfMonth14[i18n]: 14th", null, new int[] {14}),
    DAY_15("DayOfMonth15[i18n]: 15th", null, new int[] {15}),
    DAY_16("DayOfMonth16[i18n]: 16th", null, new int[] {16}),
    DAY_17("DayOfMonth17[i18n]: 17th", null, new int[] {17}),
    DAY_18("DayOfMonth18[i18n]: 18th", null, new int[] {18}),
    DAY_19("DayOfMonth19[i18n]: 19th", null, new int[] {19}),
    DAY_20("DayOfMonth20[i18n]: 20th", null, new int[] {20}),
    DAY_21("DayOfMonth21[i18n]: 21st", null, new int[] {21}),
    DAY_22("DayOfMonth22[i18n]: 22nd", null, new int[] {22}),
    DAY_23("DayOfMonth23[i18n]: 23rd", null, new int[] {23}),
    DAY_24("DayOfMonth24[i18n]: 24th", null, new int[] {24}),
    DAY_25("DayOfMonth25[i18n]: 25th", null, new int[] {25}),
    DAY_26("DayOfMonth26[i18n]: 26th", null, new int[] {26}),
    DAY_27("DayOfMonth27[i18n]: 27th", null, new int[] {27}),
    DAY_28("DayOfMonth28[i18n]: 28th", null, new int[] {28}),
    DAY_29("DayOfMonth29[i18n]: 29th", null, new int[] {29}),
    DAY_30("DayOfMonth30[i18n]: 30th", null, new int[] {30}),
    DAY_31("DayOfMonth31[i18n]: 31st", null, new int[] {31});

    private final String text;
    private final String fixedDisplay;

    /** Days of the month, 1 to 31. */
    private final int[] values;

    private DayRecurrence(String text, String fixedDisplay, int[] values) {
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

    private static final DayRecurrence[] ALL = values();

    /** Retrieves all of the values in a shared array. */
    public static DayRecurrence[] getAll() {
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
