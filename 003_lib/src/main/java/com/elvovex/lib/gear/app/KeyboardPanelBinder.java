/*
 * Supplies KeyboardPanel views via KeyboardFactoryBase, combining each request's ViewCache with
 * the IconData captured when the binder was built.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.app.clipboard.KeyboardFactoryBase;
import com.elvovex.lib.app.clipboard.KeyboardPanel;
import com.elvovex.lib.app.clipboard.icon.IconData;

class KeyboardPanelBinder extends KeyboardFactoryBase {

	KeyboardPanelBinder(AppLoader loader, IconData source) {
		this.loader = loader;
		this.source = source;
	}
	
	final AppLoader loader;
	final IconData source;

	@Override
	public ViewHandle create(ViewCache cache) {
		// One fresh panel per call, all sharing source.
		return new KeyboardPanel(cache, source);
	}

}
