/*
 * Names the kinds of relation, each carrying a text that format passes to Localizer for the given
 * locale; toString uses the default locale.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.text.Localizer;

public enum RelationType {

	RELATION					("Relationship[i18n]: Relationship"),
	
	LOCATION_ID					("HardwareID[i18n]: Hardware ID"),

	LOCATION_IP					("NetworkIP[i18n]: Network IP");
	
	private static final RelationType[] values = RelationType.values();
	
	final String text;
	
	private RelationType(String t) {
		this.text = t;
	}

	public String format(Locale locale) {
		return Localizer.format(locale, text);
	}
	
	@Override
	public String toString() {
		return format(Locale.getDefault());
	}
	
}
