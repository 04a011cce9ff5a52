/*
 * Enumerates selection flags, each with a one-character symbol used for storage and a label that
 * Localizer turns into display text. fromSymbol scans the cached values array, and serializer is a
 * codec instance exposed for persistence.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.locale.Locale;

public enum DownloadFlag {

	NORMAL('-', "normal[i18n]: normal"),
	SELECT('+', "selected[i18n]: selected"),
	SELECT_FEATURE('F', "selectedFeatured[i18n]: selected/featured");
	
	DownloadFlag(char symbol, String label) {
		this.symbol = symbol;
		this.label = label;
	}

	final char symbol;
	private final String label;

	//// standard methods ////

	public char getSymbol() {
		return symbol;
	}
	
	/**
	 * Linear match on the symbol, so '+' gives SELECT; any char that matches no constant gives
	 * null, which callers must handle.
	 */
	public static DownloadFlag fromSymbol(char symbol) {
		for (int i = 0; i < getAll().length; i++) {
			if (getAll()[i].getSymbol() == symbol) {
				return getAll()[i];
			}
		}
		return null;
	}
	
	public String localize(Locale locale) {
		return Localizer.localize(locale, label);
	}

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
	
	public static final AbstractCodec serializer = new DownloadFlagSerializer();
	
	private static final DownloadFlag[] all = values();
	
	public static DownloadFlag[] getAll() {
		return DownloadFlag.all;
	}
}
