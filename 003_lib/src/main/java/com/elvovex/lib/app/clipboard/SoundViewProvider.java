package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Default provider of SoundViewBase: builds a SoundView on the given cache.
 */
class SoundViewProvider extends SoundViewFactoryBase {

	/**
	 * Key that made this provider. Nothing here reads it.
	 */
	final SoundViewType owner;

	SoundViewProvider(SoundViewType owner) {
		this.owner = owner;
	}

	/**
	 * The default view has no SoundResource; the app's binder passes them.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return new SoundView(cache);
	}
}
