/*
 * Lists four presence states, each holding an untranslated label key that is translated on demand,
 * either for a given locale or, through toString, for the default locale.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.text.Localizer;

public enum OnlineStatus {
	ONLINE("Online[i18n]: Online"),
	ONLINE_BUSY("Busy[i18n]: Busy"),
	ONLINE_AWAY("Away[i18n]: Away"),
	OFFLINE("Offline[i18n]: Offline");
	
	private static final OnlineStatus[] allValues = OnlineStatus.values();
	
	private final String label;
	
	OnlineStatus(String label) {
		this.label = label;
	}
	
	public String localize(Locale locale) {
		return Localizer.translate(locale, label);
	}
	
	/**
	 * Translates on every call, so the text follows whatever default locale is set at call time.
	 */
	public String toString() {
		return localize(Locale.getDefault());
	}
	
}
