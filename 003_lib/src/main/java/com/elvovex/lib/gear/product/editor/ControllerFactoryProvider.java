/*
 * Base view factory whose key is fixed to the shared ProductController factory key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ControllerFactoryProvider implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return ProductController.FACTORY;
	}
}
