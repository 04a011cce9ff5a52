/*
 * Supplies EventEditorView instances to EventEditorPresenterFactoryBase, each built from the
 * caller's ViewCache only.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.EventEditorPresenterFactoryBase;
import com.elvovex.lib.gear.event.ui.EventEditorView;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EventEditorViewBinder extends EventEditorPresenterFactoryBase {

	EventEditorViewBinder(AppLoader loader) {
		this.loader = loader;
	}
 
	final AppLoader loader;

	@Override
	public ViewHandle create(ViewCache cache) {
		// No state beyond the cache is passed to the view.
		return new EventEditorView(cache);
	}

}
