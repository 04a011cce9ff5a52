// STAND-IN: the pack sheet filter of the game's pack service; its field order on the wire is a guess (the real format is not in this tree).
package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.gear.ware.idol.store.SortKey;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Page entry that filters a range of pack sheets: the selection mode of the packs, the sort key
 * and its direction. Any field may be null apart from the direction.
 */
public final class BundleQuery extends PageEntry {

	public static final AbstractSerializer serializer = new BundleQuerySerializer();

	SelectionMode mode;
	SortKey sort;
	boolean descending;

	BundleQuery() {
	}

	public static BundleQuery create() {
		return new BundleQuery();
	}

	public void setMode(SelectionMode mode) {
		this.mode = mode;
	}

	public void setSort(SortKey sort) {
		this.sort = sort;
	}

	public void setDescending(boolean descending) {
		this.descending = descending;
	}

}
