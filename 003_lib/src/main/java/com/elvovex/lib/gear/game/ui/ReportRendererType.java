package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View type for ReportRenderer; each call builds a new provider.
 */
class ReportRendererType extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new ReportRendererProvider();
	}

}
