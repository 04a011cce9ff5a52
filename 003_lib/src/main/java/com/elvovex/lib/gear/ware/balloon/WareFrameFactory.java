/*
 * View key whose factory request always returns a new WareFrameProvider, so each call yields a
 * fresh provider.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class WareFrameFactory extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return newFrame();
	}
	
	public AbstractWareFrameFactory newFrame() {
		return new WareFrameProvider(this);
	}

}
