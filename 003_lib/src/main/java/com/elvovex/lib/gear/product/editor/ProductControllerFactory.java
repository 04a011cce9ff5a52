/*
 * View key whose factory call returns a new DefaultControllerFactoryProvider bound to this key
 * each time.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ProductControllerFactory extends ViewKey {

	public ControllerFactoryProvider createState() {
		return new DefaultControllerFactoryProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createState();
	}
}
