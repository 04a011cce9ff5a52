/*
 * View key whose createFactory returns a new InfoPanelTypeFactory bound to this key, producing
 * InfoPanel instances.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class InfoPanelType extends ViewKey {

	public InfoPanelTypeBase create() {
		return new InfoPanelTypeFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
