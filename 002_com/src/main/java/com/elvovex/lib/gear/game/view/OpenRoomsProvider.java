package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.ViewFactory;
import com.elvovex.lib.base.ui.present.ViewProvider;

/**
 * Binds subclasses to the OpenRoomsBase factory; final getFactory.
 */
public abstract class OpenRoomsProvider implements ViewProvider {

	public OpenRoomsProvider() {}
	
	@Override
	public final ViewFactory getFactory() {
		return OpenRoomsBase.factory;
	}

}
