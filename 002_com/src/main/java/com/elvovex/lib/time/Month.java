/*
 * The twelve calendar months in order, each holding a message key for the full name and one for
 * the short name, plus an upper-case code cut from the first three characters of the full key.
 * Lookup by number uses a cached array, and text comes from the message lookup for a locale
 * context, with toString using the default one.
 */
package com.elvovex.lib.time;

import com.elvovex.lib.base.locale.LocaleContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtils;

public enum Month {

	JAN("MonthJanuary[i18n]: January", "MonthJan[i18n]: Jan."), 
	FEB("MonthFebruary[i18n]: February", "MonthFeb[i18n]: Feb."), 
	MAR("MonthMarch[i18n]: March", "MonthMar[i18n]: Mar."), 
	APR("MonthApril[i18n]: April", "MonthApr[i18n]: Apr."), 
	MAY("MonthMay[i18n]: May", "MonthMay[i18n]: May"), 
	JUN("MonthJune[i18n]: June", "MonthJun[i18n]: Jun."), 
	JUL("MonthJuly[i18n]: July", "MonthJul[i18n]: Jul."), 
	AUG("MonthAugust[i18n]: August", "MonthAug[i18n]: Aug."), 
	SEP("MonthSeptember[i18n]: September", "MonthSept[i18n]: Sept."), 
	OCT("MonthOctober[i18n]: October", "MonthOct[i18n]: Oct."), 
	NOV("MonthNovember[i18n]: November", "MonthNov[i18n]: Nov."), 
	DEC("MonthDecember[i18n]: December", "MonthDec[i18n]: Dec.");
	
	private Month(String name, String shortName) {
		this.code = StringUtils.toUpperCase(name.substring(0, 3));
		this.name = name;
		this.shortName = shortName;
	}

	/**
	 * The array is cached once, so lookups do not build a new array from values() on each call.
	 */
	private static final Month[] valueArray = Month.values();
	
	public static Month[] getValues() {
		return valueArray;
	}

	private String code;
	
	private String name;

	private String shortName;
	
	public String getName() {
		return name;
	}
	
	public String getShortName() {
		return shortName;
	}

	/**
	 * Numbers start at 1: 1 gives JAN and 12 gives DEC, while 0 or 13 throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static Month fromNumber(int number) {
		return getValues()[number - 1];
	}

	public String localize(LocaleContext context) {
		return Messages.getMessage(context, getName());
	}
	
	@Override
	public String toString() {
		return localize(LocaleContext.getDefault());
	}
	
}
