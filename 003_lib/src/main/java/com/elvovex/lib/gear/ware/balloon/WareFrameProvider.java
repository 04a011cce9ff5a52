/*
 * Frame factory that builds a new LayerEditPanel for each requested view cache. Its key comes from
 * the base class, not from the stored WareFrameFactory.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class WareFrameProvider extends AbstractWareFrameFactory {
	
	final WareFrameFactory factory;

	WareFrameProvider(WareFrameFactory factory) {
		super();
		this.factory = factory;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createFrame(cache);
	}

	public WareFrameBase createFrame(ViewCache cache) {
		return new LayerEditPanel(cache);
	}

}
