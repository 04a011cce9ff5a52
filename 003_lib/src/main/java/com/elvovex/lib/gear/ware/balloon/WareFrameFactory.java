package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewFactoryBase;

class WareFrameFactory extends ViewFactoryBase {

	@Override
	public ViewFactory create() {
		return newFrame();
	}
	
	/**
	 * Each call returns a new provider bound to this factory.
	 */
	public AbstractWareFrameFactory newFrame() {
		return new WareFrameProvider(this);
	}

}
