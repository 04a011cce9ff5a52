package com.elvovex.lib.sound.editor;

import com.elvovex.lib.core.ui.view.ViewKey;

/**
 * View key whose provider creates VolumeSlider instances.
 */
class VolumeModelFactory extends ViewKey {
	
	@Override
	public VolumeModelProviderBase createProvider() {
		return new VolumeModelProvider(this);
	}

}
