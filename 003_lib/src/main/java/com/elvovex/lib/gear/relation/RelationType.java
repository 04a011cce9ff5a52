/*
 * Names the three kinds of relation groups, each with a message label translated through Messages
 * for display. RelationOrder sorts relations by the declaration order of these constants.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum RelationType {
	
	/**
	 * Reordering these constants changes how sortRelations groups relations.
	 */
	RELATION("Relationship[i18n]: Relationship"), LOCATION_ID("HardwareID[i18n]: Hardware ID"), LOCATION_IP("NetworkIP[i18n]: Network IP");
	
	final String label;
	
	// cached copy of values()
	private static final RelationType[] values = values();
	
	RelationType(String label) {
		this.label = label;
	}
	
	public String toText(Locale locale) {
		return Messages.translateIn(locale, this.label);
	}
	
	@Override
	public String toString() {
		return toText(Locale.getDefault());		
	}

}
