package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type whose factories build the resize view.
 */
class ResizeViewFactory extends ViewType {

	public ResizeViewFactoryBase createBuilder() {
		return new ResizeViewBuilder(this);
	}


	@Override
	public ViewFactory newFactory() {
		// Each call returns a new builder.
		return createBuilder();
	}

	
}
