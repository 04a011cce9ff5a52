/*
 * Maps each constant to a fixed set of months and tests whether a month bit array selects exactly
 * that set. matches walks every month index, requiring set bits to belong to the constant and
 * clear bits not to, so forDate returns the first constant in declaration order whose set is
 * equal, or null when none is. EVERY_MONTH shows as "*", while single-month constants show their
 * month's ordinal plus one.
 */
package com.elvovex.lib.schedule;

import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.Month;
import com.elvovex.lib.text.Messages;

/**
 * A simple recurrence where which months in a year are used.
 */
public enum MonthRecurrence {  

    EVERY_MONTH("everymonth[i18n]: every month", "*",
		Month.JAN, Month.FEB, Month.MAR, Month.APR, Month.MAY, Month.JUN,
		Month.JUL, Month.AUG, Month.SEP, Month.OCT, Month.NOV, Month.DEC),
    MONTH_JAN("MonthJanuary[i18n]: January", null, Month.JAN),
    MONTH_FEB("MonthFebruary[i18n]: February", null, Month.FEB),
    MONTH_MAR("MonthMarch[i18n]: March", null, Month.MAR),
    MONTH_APR("MonthApril[i18n]: April", null, Month.APR),
    MONTH_MAY("MonthMay[i18n]: May", null, Month.MAY),
    MONTH_JUN("MonthJune[i18n]: June", null, Month.JUN),
    MONTH_JUL("MonthJuly[i18n]: July", null, Month.JUL),
    MONTH_AUG("MonthAugust[i18n]: August", null, Month.AUG),
    MONTH_SEP("MonthSeptember[i18n]: September", null, Month.SEP),
    MONTH_OCT("MonthOctober[i18n]: October", null, Month.OCT),
    MONTH_NOV("MonthNovember[i18n]: November", null, Month.NOV),
    MONTH_DEC("MonthDecember[i18n]: December", null, Month.DEC);

    private final String text;
    /**
     * When non-null, replaces the computed month-number list in getDisplay.
     */
    private final String fixedDisplay;
    
    private final Month[] months;
    
    private MonthRecurrence(String text, String fixedDisplay, Month ... months) {
        this.text = text;
        this.fixedDisplay = fixedDisplay;
        this.months = months;
    }
    
    public String getText() {
    	return this.text;
    }

    public Month[] getMonths() {
        return this.months;
    }
    
    public String getDisplay() {
    	// A null fixed display falls through to joining each month's ordinal plus one, so a
    	// constant holding a month of ordinal 2 shows "3".
    	if (fixedDisplay != null) return fixedDisplay;
    	String display = "";
		for (int i = 0; i < months.length; i++) {
			if (display.length() > 0) display += ",";
			display += months[i].ordinal() + 1;
		}
	    return display;
    }
    
    /**
     * Only indexes below the month count are read, so extra bits past it never affect the result.
     */
    public boolean matches(BitArray bits) {
		for (int i = 0; i < Month.all().length; i++) {
			if (bits.get(i)) {
				boolean found = false;
		        for (int j = 0; j < months.length; j++) {
		        	if (months[j].ordinal() == i) {
		        		found = true; break;
		        	}
		        }
		        // A set bit for a month outside this constant means the selection is wider than
		        // this constant.
		        if (!found) return false;
			} else {
				for (int j = 0; j < months.length; j++) {
					if (months[j].ordinal() == i) {
						// A clear bit for a month this constant holds means the selection is
						// narrower, so only exact equality passes.
						return false;
					}
				}
			}
		}
        return true;
    }
    
    
    /* static access */
    
    private static final MonthRecurrence[] ALL = values();
    
    /** Retrieves all of the values in a shared array. */
    public static MonthRecurrence[] getAll() {
        return ALL;
    }
    
    /**
     * A null bit array, or a selection equal to no constant (two months, for example), yields
     * null.
     */
    public static MonthRecurrence forDate(BitArray bits) {
    	if (bits != null) {
	        for (int i = 0; i < MonthRecurrence.getAll().length; i++) {
	            MonthRecurrence recurrence = MonthRecurrence.getAll()[i];
	            if (recurrence.matches(bits)) return recurrence;
	        }
    	}
        return null;
    }
    
    /* translation methods */
    
    public String localize(Locale locale) {
        // The text doubles as the lookup key passed to the translator.
        return Messages.translateIn(locale, this.text);
    }
    
    @Override
    public String toString() {
    	// Uses the default locale, so the result changes with it.
    	return localize(com.elvovex.lib.locale.Locale.getDefault());
    }

}
