/*
 * Each create call returns a new InventoryBuyView bound to the supplied view cache; the
 * constructor only stores the AppLoader in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.InventoryBuyView;
import com.elvovex.lib.gear.product.editor.ControllerFactoryProvider;

class PanelFactory extends ControllerFactoryProvider {

	final AppLoader host;
	
	PanelFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new InventoryBuyView(viewCache);
	}
	
}
