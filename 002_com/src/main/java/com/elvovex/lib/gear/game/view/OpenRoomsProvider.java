package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Binds subclasses to the OpenRoomsBase factory; final getFactory.
 */
public abstract class OpenRoomsProvider implements ViewFactory {

	public OpenRoomsProvider() {}
	
	@Override
	public final ViewKey getKey() {
		return OpenRoomsBase.factory;
	}

}
