package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Factory for the server panel views.
 */
public abstract class ServerPanelFactoryBase implements ViewFactory {

	/**
	 * Final, so every subclass registers under the same shared panel key.
	 */
	@Override
	public final ViewKey getKey() {
		return ServerPanelBase.TYPE;
	}
    
}
