package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of the event editor view; its default factory builds an EventEditorView.
 */
class EventEditorViewType extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new EventEditorPresenterFactoryBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new EventEditorView(cache);
			}
		};
	}
}
