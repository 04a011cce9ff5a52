/*
 * Provides VolumeSlider views through VolumeModelProviderBase, built from the supplied ViewCache
 * alone.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.sound.editor.VolumeModelProviderBase;
import com.elvovex.lib.sound.editor.VolumeSlider;

class VolumeSliderBinder extends VolumeModelProviderBase {

	VolumeSliderBinder(AppLoader loader) {
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Each call constructs a new slider.
		return new VolumeSlider(cache);
	}

}
