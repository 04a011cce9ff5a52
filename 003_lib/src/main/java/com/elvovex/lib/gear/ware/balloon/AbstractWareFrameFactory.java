package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for factories of the editor frame.
 */
public abstract class AbstractWareFrameFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return WareFrameBase.FACTORY;
	}
	
}
