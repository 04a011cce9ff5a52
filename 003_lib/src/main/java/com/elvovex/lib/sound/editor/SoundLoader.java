/*
 * Base view host for sound loaders, resolved through FACTORY, whose provider creates a
 * SoundFileChooser.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class SoundLoader extends ViewHost {
	
	public static final ViewKey FACTORY = new SoundLoaderFactory();	
	
	protected SoundLoader(ViewCache cache) {
		super(cache);
	}

}
