/*
 * Holds a list of Page objects. The constructor leaves items unset, so PageSetSerializer is what
 * fills it.
 */
package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

public final class PageSet {
	public static final AbstractSerializer serializer = new PageSetSerializer();

	// data:
	ObjectList items; // of Page

	PageSet() {	}

}
