package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of ReportPreviewBase: builds a ReportPreviewView on the given cache.
 */
class ReportPreviewProvider extends ReportViewFactoryBase {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final ReportPreviewType owner;

	ReportPreviewProvider(ReportPreviewType owner) {
		this.owner = owner;
	}

	/**
	 * The default view has no Icons; the app's binder passes them.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return new ReportPreviewView(cache);
	}
}
