package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * Type of the panels, creates their factory.
 */
class PanelFactory extends ViewType {

	/**
	 * Returns factories that build DescriptionPanel instances.
	 */
	@Override
	public ViewFactory newFactory() {
		return createFactory();
	}

	public PanelFactoryBase createFactory() {
		return new PanelFactoryImpl(this);
	}

}
