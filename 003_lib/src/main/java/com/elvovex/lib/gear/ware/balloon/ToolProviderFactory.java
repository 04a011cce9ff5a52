/*
 * Factory behind ToolFactory.FACTORY: each create call builds a new EditorWindow for the given
 * view cache and returns it as a tool.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ToolProviderFactory extends ToolProvider {
	
	// the factory
	final ToolFactoryFactory factory;
	
	ToolProviderFactory(ToolFactoryFactory factory) {
		this.factory = factory;
	}
	
	public ToolFactory createTool(ViewCache cache) {
		return new EditorWindow(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createTool(cache);
	}

}
