/*
 * For each create call, returns a new RankWindow2 on the given view cache, by way of createWindow.
 * The key that produced this factory is held in factory.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RankPanelFactoryImpl extends RankPanelFactoryBase {

	final RankPanelFactory factory;
	
	RankPanelFactoryImpl(RankPanelFactory factory) {
		this.factory = factory;
	}
	
	public RankWindowBase createWindow(ViewCache environment) {
		return new RankWindow2(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createWindow(environment);
	}

}
