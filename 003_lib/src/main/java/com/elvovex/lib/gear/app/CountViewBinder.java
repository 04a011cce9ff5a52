/*
 * Provides RoomEditor views through GameEditorProviderBase, built from the ViewCache alone.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.GameEditorProviderBase;
import com.elvovex.lib.gear.event.ui.RoomEditor;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class CountViewBinder extends GameEditorProviderBase {

	CountViewBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// A separate RoomEditor is created on every call.
		return new RoomEditor(cache);
	}

}
