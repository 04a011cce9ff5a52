package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of KeyedSourceViewBase: builds a KeyedSourceView on the given cache.
 */
class KeyedSourceViewProvider extends KeyedSourceViewFactoryBase {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final KeyedSourceViewType owner;

	KeyedSourceViewProvider(KeyedSourceViewType owner) {
		this.owner = owner;
	}

	/**
	 * The default view has no IconSource; the app's binder passes them.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return new KeyedSourceView(cache);
	}
}
