package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Ties every page factory to the rank display type key.
 */
public abstract class RankPageProvider implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return RankDisplayBase.TYPE;
	}

}
