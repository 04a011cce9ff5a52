/*
 * Three focus values, each carrying a label that toString returns and fromLabel matches
 * case-insensitively. fromLabel returns null when no label matches.
 */
package com.brineno.app.world2;

import com.elvovex.lib.loader.AbstractSerializer;

public enum Focus {
	
	SAME("Same"), AFAR_SECTOR("AfarSector"), AFAR_LEADER("AfarLeader");
	
	public final static AbstractSerializer serializer = new FocusSerializer();
	
	// --- implement value functionality ---
	
	private final static Focus[] ALL = values();
	
	/**
	 * Returns the cached values() array itself. FocusSerializer indexes it by ordinal, so
	 * declaration order fixes the stored codes.
	 */
	public static Focus[] allValues () {
		return ALL;
	}

	private final String label;
	
	Focus (String label) {
		this.label = label;
	}

	public final String getLabel () {
		return label;
	}
	
	// --- implement the label based access methods ---

	public final static Focus fromLabel (String label) {
		for (int i = 0; i < allValues().length; i++) {
			if (allValues()[i].getLabel().equalsIgnoreCase(label)) return allValues()[i];
		}
		return null;
	}

	@Override
	public String toString () {
		return label;
	}
	
}
