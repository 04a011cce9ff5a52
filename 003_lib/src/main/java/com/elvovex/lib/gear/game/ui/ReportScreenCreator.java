package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of ReportScreenBase: builds a ReportScreen on the given cache.
 */
class ReportScreenCreator extends ReportScreenProviderBase {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final ReportScreenType owner;

	ReportScreenCreator(ReportScreenType owner) {
		this.owner = owner;
	}

	/**
	 * The default view has no Icons; the app's binder passes them.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return new ReportScreen(cache);
	}
}
