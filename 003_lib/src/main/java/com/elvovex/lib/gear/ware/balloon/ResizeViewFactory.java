/*
 * View key whose factory is a ResizeViewBuilder tied to this key instance.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ResizeViewFactory extends ViewKey {

	public ResizeViewFactoryBase createBuilder() {
		return new ResizeViewBuilder(this);
	}


	@Override
	public ViewFactory createFactory() {
		return createBuilder();
	}

	
}
