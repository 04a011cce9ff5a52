/*
 * Factory that builds a new BoardSession for the given environment each time create or createTool
 * is called.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class SelectionToolFactoryImpl extends SelectionToolFactoryBase {

	final SelectionToolFactory factory;
	
	SelectionToolFactoryImpl(SelectionToolFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Same object that create returns, typed as SelectionTool.
	 */
	public SelectionTool createTool(ViewCache environment) {
		return new BoardSession(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createTool(environment);
	}
	
}
