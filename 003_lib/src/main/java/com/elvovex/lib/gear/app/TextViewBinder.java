/*
 * Supplies QuickGameEditor views for WarePanelFactoryProvider, each built from the caller's
 * ViewCache only.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.QuickGameEditor;
import com.elvovex.lib.gear.event.ui.WarePanelFactoryProvider;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TextViewBinder extends WarePanelFactoryProvider {

	TextViewBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// The class built here is QuickGameEditor, one per call.
		return new QuickGameEditor(cache);
	}

}
