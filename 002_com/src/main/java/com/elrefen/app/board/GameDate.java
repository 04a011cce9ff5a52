package com.elrefen.app.board;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Represents the time/date to be used in the game.
 */
public final class GameDate {
	
	/* constructors */
	
	GameDate() {
	}

	
	/**
	 * Creates a new date for the first quarter of the given year.
	 * This is a static constructor.
	 */
	public static GameDate ofYear(int year) {  // default: first month
		// Note that of() always fixes the quarter at Q1 and turns quarterly mode off.
		return GameDate.of(year, 1);
	}
	
	
	/**
	 * Creates a new date for the first quarter of the given year and month.
	 * This is a static constructor.
	 */
	public static GameDate of(int year, int month) {
		return GameDate.create(year, " BC", " AD", 
				month, new String[] { "MonthJanuary[i18n]: January", "MonthFebruary[i18n]: February", "MonthMarch[i18n]: March", 
		"MonthApril[i18n]: April", "MonthMay[i18n]: May", "MonthJune[i18n]: June", 
		"MonthJuly[i18n]: July", "MonthAugust[i18n]: August", "MonthSeptember[i18n]: September", 
		"MonthOctober[i18n]: October", "MonthNovember[i18n]: November", "MonthDecember[i18n]: December" }, 
				Epoch.Q1, false);
	}

	
	/**
	 * Creates a new custom date.
	 * This is a static constructor.
	 */
	private static GameDate create(int year, String eraBC, String eraAD, int month, String[] monthNames, Epoch quarter, boolean quarterly) {
		// The month is 1-based, so with 12 names the valid range is 1 to 12.
		if (month < 1 || month > monthNames.length) {
			throw new RuntimeException("Month out of bounds: " + month + "/" + monthNames.length);
		}
		if (quarter == null) {
			throw new RuntimeException("Illegal day of the month: " + quarter + ".");
		}
		
		GameDate date = new GameDate();
		date.year = year;
		date.eraBc = eraBC;
		date.eraAd = eraAD;
		date.month = month;
		date.monthNames = monthNames;
		date.quarter = quarter;
		date.quarterly = quarterly;
		return date;
	}

	
	/* date data */
	
	public static final Epoch defaultQuarter = Epoch.Q4;
	
	
	/**
	 * Advances the date.
	 */
	public void advance() {
		// In monthly mode, month 12 moves on to month 1 of the next year.
		if (!this.quarterly) {
			// simply advance;
			this.month++;
			if (this.month > this.monthNames.length) {
				this.year++;
				this.month = 1;
			}
		} else {
			// advance quarter
			switch (this.quarter) {
			case Q1:
				this.quarter = Epoch.Q2;
				break;
			case Q2:
				this.quarter = Epoch.Q3;
				break;
			case Q3:
				this.quarter = Epoch.Q4;
				break;
			case Q4:
				this.quarter = Epoch.Q1;
				// advance month
				this.month++;
				if (this.month > this.monthNames.length) {
					this.year++;
					this.month = 1;
				}
				break;
			default:
				throw new RuntimeException("Day not implemented: " + this.quarter);
			}
		}
	}
	
	
	int year;

	
	public int getYear() {
		return this.year;
	}
	

	String eraBc;  // before christ, suffix
	String eraAd;  // after christ, suffix
	
	
	int month;  // 1-based
	
	String[] monthNames;
	
	
	public int getMonth() {
		return this.month;
	}

	
	public int getMonthCount() {
		return this.monthNames.length;
	}
	
	
	public String getMonthName() {
		return this.monthNames[this.month-1];
	}

	
	Epoch quarter;
	
	
	
	public Epoch getQuarter() {
		return this.quarter;
	}

	
	boolean quarterly;
	
	
	
	public boolean isQuarterly() {
		return this.quarterly;
	}

	
	/* formatting */
	
	/**
	 * Returns the date formatted in the current locale language.
	 */
	public String format() {
		return formatIn(Locale.getDefault());
	}
	
	
	/**
	 * Returns the date formatted in the given locale context.
	 */
	public String formatIn(Locale language) {
		String yearText;
		// There is no year zero in the display: year 0 shows as 1 plus the BC suffix, and -5 shows
		// as 6 plus the BC suffix.
		if (this.year <= 0) {
			yearText = (1-this.year) + this.eraBc;  // 1 year = 1 BC
		} else {
			yearText = this.year + this.eraAd;
		}
		
		String monthText;
		if (this.quarterly) {
			// In quarterly mode the month name is used as a format pattern with the quarter passed
			// as its argument.
			monthText = Messages.translateInFormat(language, getMonthName(), this.quarter);
		} else {
			monthText = Messages.translateIn(language, getMonthName());
		}

		return Messages.translateInFormat(language, "MonthYear[i18n]: {0}, {1}", monthText, yearText);
	}
	
	
	@Override
	public String toString() {
		return format();
	}

	
	/** CODEC STUFF BELOW **/
	
	public static final AbstractSerializer serializer = new GameDateSerializer();
	
}
