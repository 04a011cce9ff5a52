package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.view.ViewEntry;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * View entry whose factory builds BalloonProperties tools.
 */
class EditorToolFactory extends ViewEntry {
	
	public EditorToolProvider createFactory() {
		return new EditorToolFactoryImpl(this);
	}

	@Override
	public ViewFactory getFactory() {
		// Each call returns a new factory instance.
		return createFactory();
	}
	
}
