/*
 * View key for RoomListBase; its factory is a provider that builds RoomListView instances.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RoomListBaseFactory extends ViewKey {

	public RoomListBaseProviderBase createProvider() {
		return new RoomListBaseProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
