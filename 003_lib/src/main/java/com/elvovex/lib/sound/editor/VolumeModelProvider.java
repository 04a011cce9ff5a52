/*
 * Creates a new VolumeSlider bound to the given view cache for each request; the base class
 * reports it under VolumeModel.FACTORY.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewCache;

class VolumeModelProvider extends VolumeModelProviderBase {
	
	final VolumeModelFactory factory;
	
	VolumeModelProvider(VolumeModelFactory factory) {
		this.factory = factory;
	}

	@Override
	public VolumeModel create(ViewCache cache) {
		return new VolumeSlider(cache);
	}
	
}
