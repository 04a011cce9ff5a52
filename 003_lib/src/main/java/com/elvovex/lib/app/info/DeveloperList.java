/*
 * Holds developer names for one platform and joins them into text.
 */
package com.elvovex.lib.app.info;

import com.elvovex.lib.boot.identity.Platform;

public final class DeveloperList {
	
	private final Platform type;
	private final String[] names;
		
	public DeveloperList(Platform type, String[] names) {
		this.type = type;
		this.names = names;
	}
	
	/**
	 * For example, names {"A","B"} give " - A - B". An empty array gives "".
	 */
	public String toString() {
		String text = "";
		for (int i = 0; i < names.length; i++) {
			text += " - " + names[i];
		}
		return text;
	}

}
