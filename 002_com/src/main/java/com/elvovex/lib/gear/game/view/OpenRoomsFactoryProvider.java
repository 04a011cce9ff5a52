package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.View;
import com.elvovex.lib.base.ui.present.ViewSystem;

/**
 * Provider that builds a new OpenRoomsList per request.
 */
class OpenRoomsFactoryProvider extends OpenRoomsProvider {

	final OpenRoomsBaseFactory factory;
	
	OpenRoomsFactoryProvider(OpenRoomsBaseFactory factory) {
		this.factory = factory;
	}
	
	public OpenRoomsBase create(ViewSystem system) {
		// One fresh list per system passed in.
		return new OpenRoomsList(system);
	}

	@Override
	public View newView(ViewSystem system) {
		return create(system);
	}

}
