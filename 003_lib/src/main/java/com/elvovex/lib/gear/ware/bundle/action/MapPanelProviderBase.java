/*
 * Ties every map panel provider to MapPanelBase.FACTORY; getKey is final, so subclasses keep it.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class MapPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return MapPanelBase.FACTORY;
	}

}
