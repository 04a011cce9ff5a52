/*
 * ViewFactory for Dialog.FACTORY; create and createDialog both return a new GameMenuPopup built on
 * the given ViewCache.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class DialogBuilder extends DialogProviderBase {

	final DialogFactory factory;
	
	DialogBuilder(DialogFactory factory) {
		super();
		
		this.factory = factory;
	}

	public Dialog createDialog(ViewCache base) {
		return new GameMenuPopup(base);
	}
		
	@Override
	public ViewHandle create(ViewCache base) {
		return createDialog(base);
	}
	
}
