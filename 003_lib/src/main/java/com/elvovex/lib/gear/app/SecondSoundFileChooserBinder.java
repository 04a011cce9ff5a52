/*
 * Supplies SoundFileChooser views for SoundLoaderProviderBase, each built from the given
 * ViewCache, exactly as SoundFileChooserBinder does.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.sound.editor.SoundFileChooser;
import com.elvovex.lib.sound.editor.SoundLoaderProviderBase;

class SecondSoundFileChooserBinder extends SoundLoaderProviderBase {

	SecondSoundFileChooserBinder(AppLoader loader) {
		this.loader = loader;
	}
	
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// A new chooser per call.
		return new SoundFileChooser(cache);
	}

}
