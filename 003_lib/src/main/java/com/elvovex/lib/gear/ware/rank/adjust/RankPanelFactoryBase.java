/*
 * Base for these factories; its final getKey ties every subclass to
 * RankWindowBase.DEFAULT_FACTORY.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RankPanelFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RankWindowBase.DEFAULT_FACTORY;
	}
	
}
