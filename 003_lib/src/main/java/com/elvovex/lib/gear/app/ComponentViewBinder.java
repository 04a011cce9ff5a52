/*
 * Serves as the EventPresenterFactoryBase that yields EventEditPanel views, each built from the
 * caller's ViewCache and the CoinIcons stored when the binder was made.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.EventEditPanel;
import com.elvovex.lib.gear.event.ui.EventPresenterFactoryBase;
import com.elvovex.lib.gear.product.editor.CoinIcons;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ComponentViewBinder extends EventPresenterFactoryBase {

	ComponentViewBinder(AppLoader loader, CoinIcons component) {
		this.loader = loader;
		this.component = component;
	}

	final AppLoader loader;
	final CoinIcons component;
	
	@Override
	public ViewHandle create(ViewCache cache) {
		// A new panel per call; every panel gets the same CoinIcons instance.
		return new EventEditPanel(cache, component);
	}

}
