/*
 * ViewFactory for PopupBase.FACTORY; create and createPopup both return a PopupPanel built on the
 * given ViewCache with no DialogOutcome.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class PopupBuilder extends PopupProviderBase {

	final PopupFactory factory;
	
	PopupBuilder(PopupFactory factory) {
		super();
		
		this.factory = factory;
	}

	public PopupBase createPopup(ViewCache base) {
		return new PopupPanel(base);
	}
		
	@Override
	public ViewHandle create(ViewCache base) {
		return createPopup(base);
	}
	
}
