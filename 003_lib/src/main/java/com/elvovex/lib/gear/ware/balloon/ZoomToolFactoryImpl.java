/*
 * Factory that builds a new ZoomCanvas for the given environment each time create or createTool is
 * called.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ZoomToolFactoryImpl extends ZoomToolFactoryBase {

	final ZoomToolFactory factory;
	
	ZoomToolFactoryImpl(ZoomToolFactory factory) {
		this.factory = factory;
	}
	
	public ZoomTool createTool(ViewCache environment) {
		return new ZoomCanvas(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createTool(environment);
	}
	
}
