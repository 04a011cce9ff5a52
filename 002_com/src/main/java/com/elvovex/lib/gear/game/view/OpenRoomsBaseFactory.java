package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.ViewFactory;
import com.elvovex.lib.base.ui.present.ViewProvider;

/**
 * Factory whose providers always create an OpenRoomsList.
 */
final class OpenRoomsBaseFactory extends ViewFactory {

	public OpenRoomsBaseFactory() {}
	
	public OpenRoomsProvider createProvider() {
		// Each call returns a new provider.
		return new OpenRoomsFactoryProvider(this);
	}

	@Override
	public ViewProvider newProvider() {
		return createProvider();
	}

}
