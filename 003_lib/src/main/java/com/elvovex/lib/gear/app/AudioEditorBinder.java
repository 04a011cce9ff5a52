/*
 * Plugs AudioEditor into the balloon view-type base, building one per request with the IconSet
 * captured at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.balloon.AudioEditor;
import com.elvovex.lib.gear.ware.balloon.BalloonViewTypeBase;
import com.elvovex.lib.gear.ware.balloon.IconSet;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AudioEditorBinder extends BalloonViewTypeBase {

	AudioEditorBinder(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}
	
	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Returns a new AudioEditor on each call; the cache and key pass straight through.
		return new AudioEditor(cache, key);
	}	

}
