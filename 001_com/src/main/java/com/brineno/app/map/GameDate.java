/*
 * Holds a game calendar position as a year and a 1-based month within a year whose length is the
 * number of month names. The factories check the month against that count, advance steps forward
 * one month with a year rollover, and format renders a translated month with a year whose sign
 * picks the BC or AD label. GameDateSerializer reads and writes the package-private fields
 * directly, so their meaning must stay in step with it.
 */
package com.brineno.app.map;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.Month;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.boot.exception.RuntimeBootException;

public final class GameDate {
	
	public final static AbstractSerializer SERIALIZER = new GameDateSerializer();
	
	int year; // zero or less = BC
        String bcLabel;
        String adLabel;
	int month; // 1-based
	/**
	 * Its length is the number of months per year, used by create's bounds check and advance's
	 * rollover; each entry is a message key passed to Messages.translate.
	 */
	String[] monthNames;

	GameDate() {
	}
	
	public static GameDate ofYear(int year) {
	    return ofYearMonth(year, 1);
	}

    public static GameDate ofYearMonth(int year, int month) {
        return create(year, "BC", "AD", month, new String[] {
          Month.JAN.getAbbreviation(),
          Month.FEB.getAbbreviation(),
          Month.MAR.getAbbreviation(),
          Month.APR.getAbbreviation(),
          Month.MAY.getAbbreviation(),
          Month.JUN.getAbbreviation(),
          Month.JUL.getAbbreviation(),
          Month.AUG.getAbbreviation(),
          Month.SEP.getAbbreviation(),
          Month.OCT.getAbbreviation(),
          Month.NOV.getAbbreviation(),
          Month.DEC.getAbbreviation()
        });
    }
	
	public static GameDate create(int year, String bcLabel, String adLabel, int month, String[] monthNames) {
		// Accepts only 1 to monthNames.length, so month 13 with twelve names throws; the array is
		// kept as passed, without a copy.
		if (month < 1 || month > monthNames.length) throw new RuntimeBootException("Month out of bounds: " + month + "/" + monthNames.length);
		
		GameDate gameDate = new GameDate();
		gameDate.year = year;
		gameDate.bcLabel = bcLabel;
		gameDate.adLabel = adLabel;
		gameDate.month = month;
		gameDate.monthNames = monthNames;
		
		return gameDate;
	}
	
	/**
	 * Rolls over after the last month: month 12 of 12 in year -1 becomes month 1 of year 0.
	 */
	public void advance() {
		month++;
		if (month > monthNames.length) {
			year++;
			month = 1;
		}
	}
        
    public boolean isModern() {
        return year >= 1900;
    }
	
	/*
	 * Getters.
	 */
	
	public int getYear() {
		return year;
	}
	
	public int getMonth() {
		return month;
	}

	public int getMonthCount() {
		return monthNames.length;
	}

	public String getMonthName() {
		return getMonthLabel(this.month);
	}
	
	public String getMonthLabel(int monthIndex) {
		// Month names are taken from monthNames; the index is 1-based.
		String monthName = Messages.translate(monthNames[monthIndex - 1]);
		// A translated name longer than five characters is replaced by "M" plus the index,
		// formatted by padNumber with width 2.
		if (monthName.length() > 5) {
			// fallback for long month names: numbered label
			monthName = "M" + StringUtil2.padNumber(monthIndex, 2);
		}
		return monthName;
	}
	
	public String formatDefault() {
		return format(Locale.getDefault());
	}
	
	public String format(Locale language) {
		String yearString;
		// Year 0 prints as 1 with bcLabel and -43 as 44, so there is no gap between 1 BC and 1 AD.
		if (year <= 0) {
			yearString = (1 - year) + bcLabel;
		} else {
			yearString = year + adLabel; // yes, 0001 is basically 1 AD
		}
		String monthString = Messages.translateIn(language, getMonthName());
		return Messages.translateInFormat(language, "MonthYear[i18n]: {0}, {1}", monthString, yearString);
	}

	@Override
	public String toString() {
		return formatDefault();
	}
}
