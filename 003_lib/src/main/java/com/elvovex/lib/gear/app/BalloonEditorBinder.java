/*
 * Supplies BalloonEditor views through BalloonEditorFactoryBase, pairing each caller's ViewCache
 * with the IconSet fixed at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.ware.balloon.BalloonEditor;
import com.elvovex.lib.gear.ware.balloon.BalloonEditorFactoryBase;
import com.elvovex.lib.gear.ware.balloon.IconSet;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class BalloonEditorBinder extends BalloonEditorFactoryBase {

	BalloonEditorBinder(AppLoader loader, IconSet key) {
		this.loader = loader;
		this.key = key;
	}
	
	final AppLoader loader;
	final IconSet key;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Each call constructs a fresh editor, so no view is shared between callers.
		return new BalloonEditor(cache, key);
	}

}
