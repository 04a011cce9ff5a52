/*
 * Lists the filter options for the bundle list. Each option carries an i18n key with default text,
 * which is translated on demand.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Filter options for the map list:
 * 
 * <ul>
 * <li>All Maps</li>
 * <li>Official</li>
 * <li>Featured</li>
 * <li>FREE Maps</li>
 * </ul>
 */
public enum BundleFilter {

	NORMAL("AllMaps[i18n]: All Maps"),
	CUSTOM_OFFICIAL("Official[i18n]: Official"),
	CUSTOM_FEATURED("Featured[i18n]: Featured"),
	CUSTOM_FREE_MAP("FREEMaps[i18n]: FREE Maps");

	/**
	 * Built once so all() returns the same array instead of a new copy of values() on each call;
	 * callers must not modify it.
	 */
	private static final BundleFilter[] allValues = values();
	
	public static BundleFilter[] all() {
		return allValues;
	}
	
	private String label;

	BundleFilter(String label) {
		this.label = label;
	}
	
	public String translate(Locale locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		return translate(Locale.getDefault());
	}
	
}
