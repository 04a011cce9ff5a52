package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.profile.model.RelationListConverter;

/**
 * Plain holder of an item list, encoded and decoded only through the shared serializer instance.
 */
public final class PageSet {
	public static final AbstractSerializer serializer = new RelationListConverter();

	// data:
	ObjectList items; // of Page

	PageSet() {	}

}
