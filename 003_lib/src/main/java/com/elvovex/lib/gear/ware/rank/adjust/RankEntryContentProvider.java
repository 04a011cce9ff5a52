package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Ties every entry content factory to the shared entry content key.
 */
public abstract class RankEntryContentProvider implements ViewFactory {
	
	@Override
	public final ViewType getKey() {
		return RankEntryContent.FACTORY;
	}

}
