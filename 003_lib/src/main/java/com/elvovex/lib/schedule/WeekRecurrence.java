package com.elvovex.lib.schedule;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A simple recurrence where which days of a week are used.
 * <p>
 * Written from its callers (CronPanel, CronSchedule): one entry per choice of a cron dropdown, the
 * wildcard first, in the manner of MonthRecurrence.
 */
public enum WeekRecurrence {

    /** The wildcard entry comes first; it covers every value. */
    EVERY_WEEKDAY("everyweekday[i18n]: every weekday", "*", new int[] {0,1,2,3,4,5,6}),
    WEEK_MON("Monday[i18n]: Monday", null, new int[] {0}),
    WEEK_TUE("Tuesday[i18n]: Tuesday", null, new int[] {1}),
    WEEK_WED("Wednesday[i18n]: Wednesday", null, new int[] {2}),
    WEEK_THU("Thursday[i18n]: Thursday", null, new int[] {3}),
    WEEK_FRI("Friday[i18n]: Friday", null, new int[] {4}),
    WEEK_SAT("Saturday[i18n]: Saturday", null, new int[] {5}),
    WEEK_SUN("Sunday[i18n]: Sunday", null, new int[] {6});

    private final String text;
    private final String fixedDisplay;

    /** Weekdays as Weekday ordinals, 0 (Monday) to 6 (Sunday). */
    private final int[] values;

    private WeekRecurrence(String text, String fixedDisplay, int[] values) {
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
			display += displayOf(values[i]);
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

    /**
     * Cron counts weekdays from Sunday (0) to Saturday (6), the Weekday ordinals from Monday (0).
     */
    private static int displayOf(int weekday) {
    	return (weekday + 1) % 7;
    }

    /* static access */

    private static final WeekRecurrence[] ALL = values();

    /** Retrieves all of the values in a shared array. */
    public static WeekRecurrence[] getAll() {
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
