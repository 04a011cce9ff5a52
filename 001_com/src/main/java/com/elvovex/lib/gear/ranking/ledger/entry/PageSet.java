package com.elvovex.lib.gear.ranking.ledger.entry;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.util.List2;

/**
 * Plain holder of an item list, encoded and decoded only through the shared serializer instance.
 */
public final class PageSet {
	public static final AbstractCodec serializer = new PageSetSerializer();

	// data:
	List2 items; // of Page

	PageSet() {	}

}
