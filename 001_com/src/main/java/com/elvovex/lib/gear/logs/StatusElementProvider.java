package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Creates the default status element, a StatusPanel.
 */
class StatusElementProvider implements ViewFactory {

	@Override
	public ViewKey getKey() {
		return StatusElement.FACTORY;
	}

	@Override
	public ViewHandle create(ViewCache parent) {
		return new StatusPanel(parent);
	}

}
