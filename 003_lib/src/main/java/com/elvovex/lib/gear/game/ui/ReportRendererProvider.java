package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The default game report dialog is ReportGameDialog.
 */
class ReportRendererProvider implements ViewFactory {

	@Override
	public ViewKey getKey() {
		return ReportRenderer.FACTORY;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new ReportGameDialog(cache);
	}

}
