/*
 * Extends the balloon FactoryBase to produce LayerPanel views, each taking the given ViewCache and
 * the IconSet supplied at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.balloon.FactoryBase;
import com.elvovex.lib.gear.ware.balloon.IconSet;
import com.elvovex.lib.gear.ware.balloon.LayerPanel;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LayerPanelBinder extends FactoryBase {

	LayerPanelBinder(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}

	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		// A distinct LayerPanel is built per request.
		return new LayerPanel(cache, key);
	}

}
