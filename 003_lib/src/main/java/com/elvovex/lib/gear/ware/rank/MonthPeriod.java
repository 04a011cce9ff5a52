/*
 * Splits a month into three periods by day: days up to 10 map to INI, days up to 20 map to MID,
 * and later days map to END. Each period carries a translatable label.
 */
package com.elvovex.lib.gear.ware.rank;

public enum MonthPeriod {

	INI("MonthEarlyX[i18n]: Early {0}"), 
	MID("MonthMiddleX[i18n]: Middle of {0}"),
	END("MonthLateX[i18n]: Late {0}");
	
	private String label;
	
	private MonthPeriod(String raw) {
		this.label = raw;
	}
	
	private static final MonthPeriod[] VALUES = MonthPeriod.values();
	
	public static MonthPeriod[] getValues() {
		return MonthPeriod.VALUES;
	}
	
	final String getLabel() {
		return this.label;
	}
	
	public static MonthPeriod fromDay(int day) {
		if (day <= 10) return INI;
		if (day <= 20) return MID;
		return END;
	}
	
}
