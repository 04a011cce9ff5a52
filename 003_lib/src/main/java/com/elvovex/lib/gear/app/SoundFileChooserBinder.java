/*
 * Provides SoundFileChooser views through SoundLoaderProviderBase, built from the ViewCache handed
 * to create.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.sound.editor.SoundFileChooser;
import com.elvovex.lib.sound.editor.SoundLoaderProviderBase;

class SoundFileChooserBinder extends SoundLoaderProviderBase {

	SoundFileChooserBinder(AppLoader loader) {
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Constructs a separate chooser on each call.
		return new SoundFileChooser(cache);
	}

}
