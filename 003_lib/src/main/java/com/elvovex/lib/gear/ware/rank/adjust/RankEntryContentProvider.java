/*
 * Base for factories of entry content. getKey is final and always returns
 * RankEntryContent.FACTORY.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RankEntryContentProvider implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return RankEntryContent.FACTORY;
	}

}
