/*
 * Factory base whose key is always SelectionTool.SELECTION_FACTORY.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class SelectionToolFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SelectionTool.SELECTION_FACTORY;
	}	
	
}
