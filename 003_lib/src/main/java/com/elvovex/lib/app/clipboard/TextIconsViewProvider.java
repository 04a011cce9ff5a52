package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of TextIconsViewBase: builds a TextIconsView on the given cache.
 */
class TextIconsViewProvider extends TextIconsViewFactoryBase {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final TextIconsViewType owner;

	TextIconsViewProvider(TextIconsViewType owner) {
		this.owner = owner;
	}

	/**
	 * The default view has no TextIcons; the app's binder passes them.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return new TextIconsView(cache);
	}
}
