/*
 * Provides QuickGameModelImpl instances as view handles for QuickGameProviderBase, built from the
 * ViewCache alone.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.QuickGameModelImpl;
import com.elvovex.lib.gear.event.ui.QuickGameProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class QuickGameModelBinder extends QuickGameProviderBase {

	QuickGameModelBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// A fresh instance is made on each call.
		return new QuickGameModelImpl(cache);
	}

}
