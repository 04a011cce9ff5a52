/*
 * View key whose factory builds VolumeModelProvider, which creates VolumeSlider instances.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;

class VolumeModelFactory extends ViewKey {
	
	@Override
	public VolumeModelProviderBase createFactory() {
		return new VolumeModelProvider(this);
	}

}
