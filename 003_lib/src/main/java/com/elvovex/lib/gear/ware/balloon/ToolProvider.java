package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base view factory whose key is always the shared ToolFactory.FACTORY key; the method is final,
 * so subclasses cannot change it.
 */
public abstract class ToolProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ToolFactory.FACTORY;
	}
	
}
