package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for the factory creating information panels.
 */
public abstract class InfoPanelTypeBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return InfoPanelBase.factory;
	}
	
}
