/*
 * View key for the open-rooms selector; createFactory returns a new OpenRoomsFactoryProvider,
 * which builds OpenRoomsList views.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

final class OpenRoomsBaseFactory extends ViewKey {

	public OpenRoomsBaseFactory() {}
	
	public OpenRoomsProvider createProvider() {
		return new OpenRoomsFactoryProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
