package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewCache;

/**
 * Factory class to be used by implementation of view provider.
 */
class SoundLoaderProvider extends SoundLoaderProviderBase {
	
	final SoundLoaderFactory factory;
	
	SoundLoaderProvider(SoundLoaderFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public SoundLoader create(ViewCache cache) {
		// Every loader created through the key is a SoundFileChooser that shares the given cache.
		return new SoundFileChooser(cache);
	}

}
