/*
 * View key whose factory builds SoundLoaderProvider, which creates SoundFileChooser instances.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;

class SoundLoaderFactory extends ViewKey {
	
	@Override
	public SoundLoaderProviderBase createFactory() {
		return new SoundLoaderProvider(this);
	}

}
