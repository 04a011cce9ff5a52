package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * This class is the base class for factories that create rank panels.
 */
public abstract class RankPanelFactoryBase2 implements ViewFactory {

	/**
	 * Final, so every subclass reports the shared rank panel key.
	 */
	@Override
	public final ViewKey getKey() {
		return RankPanel2.DEFAULT_FACTORY;
	}

}
