/*
 * Base view factory whose key is fixed to the shared StatusPanel.FACTORY instance.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PanelFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return StatusPanel.FACTORY;
	}

}
