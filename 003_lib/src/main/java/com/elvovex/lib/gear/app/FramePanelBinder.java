/*
 * Serves as the LayerEditorProviderBase that creates FramePanel views from a ViewCache and the
 * balloon IconSet stored in key.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.balloon.FramePanel;
import com.elvovex.lib.gear.ware.balloon.IconSet;
import com.elvovex.lib.gear.ware.balloon.LayerEditorProviderBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class FramePanelBinder extends LayerEditorProviderBase {

	FramePanelBinder(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}
	
	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Every request gets its own FramePanel sharing that key.
		return new FramePanel(cache, key);
	}

}
