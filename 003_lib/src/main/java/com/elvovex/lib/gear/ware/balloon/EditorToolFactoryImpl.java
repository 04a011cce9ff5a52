/*
 * Factory for which every created view is a new BalloonProperties tool for the given context.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EditorToolFactoryImpl extends EditorToolProvider {

	final EditorToolFactory factory;
	
	EditorToolFactoryImpl(EditorToolFactory factory) {
		this.factory = factory;
	}

	public EditorTool createTool(ViewCache context) {
		return new BalloonProperties(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createTool(context);
	}
	
}
