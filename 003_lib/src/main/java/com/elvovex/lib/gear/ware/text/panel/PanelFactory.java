package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Type of the panels, creates their factory.
 */
class PanelFactory extends ViewKey {

	/**
	 * Returns factories that build DescriptionPanel instances.
	 */
	@Override
	public ViewFactory createFactory() {
		return create();
	}

	public PanelFactoryBase create() {
		return new PanelFactoryImpl(this);
	}

}
