/*
 * Factory base whose key is always ZoomTool.ZOOM_FACTORY.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ZoomToolFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ZoomTool.ZOOM_FACTORY;
	}	
	
}
