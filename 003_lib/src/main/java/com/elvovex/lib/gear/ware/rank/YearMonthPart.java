/*
 * Names one third of a month in a given year and serves as the time key of rate rows. create
 * clamps the year to the range -100000 to 100000 and logs a warning when it does. isBefore and
 * matches compare against separate year, month and period values, so RateTable can search without
 * building a key. hashCode gives the same period count that the serializer stores.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.Month;
import com.elvovex.lib.text.Messages;

public final class YearMonthPart {
	
	private int year;
	private int month;
	private MonthPeriod part;
	
	private YearMonthPart() {
	}
	
	/**
	 * Only the year is checked; month and part are stored as given.
	 */
	static YearMonthPart create(int year, int month, MonthPeriod part) {
		YearMonthPart key = new YearMonthPart();
		if (year < -100000) {
			Log.warn("Year is too low: " + year + ".");
			year = -100000; 
		}
		if (year > 100000) {
			Log.warn("Year is too high: " + year + ".");
			year = 100000; 
		}
		key.year = year;
		key.month = month;
		key.part = part;
		return key;
	}
	
	public int getYear() {
		return this.year;
	}
	
	public int getMonth() {
		return this.month;
	}
	
	public MonthPeriod getPart() {
		return this.part;
	}

	/**
	 * Orders by year, then month, then period ordinal. For example, END of January is before INI
	 * of February because month 1 < 2.
	 */
	boolean isBefore(int otherYear, int otherMonth, MonthPeriod otherPart) {
		if (this.year < otherYear) return true;
		if (this.year == otherYear) {
			if (this.month < otherMonth) return true;
			if (this.month == otherMonth) {
				return this.part.ordinal() < otherPart.ordinal();
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return part.ordinal() + (month - 1) * MonthPeriod.getValues().length + year * MonthPeriod.getValues().length * 12;
	}
	
	public boolean matches(int otherYear, int otherMonth, MonthPeriod otherPart) {
		return (otherYear == this.year) && (otherMonth == this.month) && (otherPart == this.part);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj == null) return false;
		if (obj instanceof YearMonthPart) {
			YearMonthPart other = (YearMonthPart)obj;
			return matches(other.year, other.month, other.part);
		}
		return false;
	}

	public String format(Locale locale) {
		// Translates the period label with the localized month name inserted, then places that
		// text and the year into the outer message.
		return Messages.translateInFormat(locale, "MonthPartXYearY[i18n]: {0}, {1}", Messages.translateInFormat(locale, part.getLabel(), Month.fromNumber(month).format(locale)), year);
	}
	
	@Override
	public String toString() {
		return format(Locale.getDefault());
	}
	
}
