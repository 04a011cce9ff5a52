/*
 * View key behind RankEntryContent.FACTORY. Each createFactory call returns a fresh builder that
 * makes RankEntryPanel instances.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RankEntryContentFactory extends ViewKey {

	public RankEntryContentProvider create() {
		return new RankEntryContentBuilder(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
