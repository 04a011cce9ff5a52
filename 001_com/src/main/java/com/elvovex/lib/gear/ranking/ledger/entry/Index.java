/*
 * Holds a list of Section objects, which IndexSerializer sets, and looks one up by its config.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.account.UserId;

public final class Index {
	public static final AbstractSerializer serializer = new IndexSerializer();

	// data:
	ObjectList sections; // of Section
	
	Index() {	}
	
	/**
	 * Scans in list order and returns the first Section whose config equals the argument, so with
	 * duplicates the earliest wins; a null argument or no match gives null.
	 */
	public Section findSection(UserId config) {
		if (config != null) {
			for (int i=0; i<sections.size(); i++) {
				if (((Section) sections.get(i)).getConfig().equals(config)) {
					return (Section) sections.get(i);
				}
			}
		}
		return null;
	}

	
}
