/*
 * Base for choice panel factories; its final getKey ties every subclass to
 * ChoiceRankPanelBase.FACTORY.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ChoiceRankPanelFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ChoiceRankPanelBase.FACTORY;
	}
	
}
