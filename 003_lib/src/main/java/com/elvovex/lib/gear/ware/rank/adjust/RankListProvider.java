package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Ties every list factory to the shared list content key.
 */
public abstract class RankListProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return RankListContent.FACTORY;
	}

}
