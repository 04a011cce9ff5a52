/*
 * Concrete factory for the open-rooms selector; createView and create each build a new
 * OpenRoomsList on the given view cache.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class OpenRoomsFactoryProvider extends OpenRoomsProvider {

	final OpenRoomsBaseFactory factory;
	
	OpenRoomsFactoryProvider(OpenRoomsBaseFactory factory) {
		this.factory = factory;
	}
	
	public OpenRoomsBase createView(ViewCache system) {
		return new OpenRoomsList(system);
	}

	@Override
	public ViewHandle create(ViewCache system) {
		return createView(system);
	}

}
