/*
 * Creates a RankEntryPanel whenever the view system asks this provider for the RankEntryContent
 * key; create simply returns the panel from createContent.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class RankEntryContentBuilder extends RankEntryContentProvider {

	final RankEntryContentFactory factory;

	RankEntryContentBuilder(RankEntryContentFactory factory) {
		this.factory = factory;
	}

	public RankEntryContent createContent(ViewCache cache) {
		return new RankEntryPanel();
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createContent(cache);
	}

}
