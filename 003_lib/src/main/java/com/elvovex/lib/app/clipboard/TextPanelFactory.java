package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Builds TextPanelView views for a view cache.
 */
class TextPanelFactory implements ViewFactory {

	final TextPanelDescriptor descriptor;

	TextPanelFactory(TextPanelDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	@Override
	public final ViewKey getKey() {
		return TextPanelBase.FACTORY;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new TextPanelView(cache);
	}

}
