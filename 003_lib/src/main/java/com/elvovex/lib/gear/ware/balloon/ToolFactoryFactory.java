/*
 * View key whose factory is a new ToolProviderFactory tied to this key, created on each call.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ToolFactoryFactory extends ViewKey {

	public ToolProvider createProvider() {
		return new ToolProviderFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
