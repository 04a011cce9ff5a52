/*
 * Pins every rank panel factory's key to RankPanelBase.TYPE, and because getKey is final,
 * subclasses supply only create.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PanelFactoryBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return RankPanelBase.TYPE;
	}

}
