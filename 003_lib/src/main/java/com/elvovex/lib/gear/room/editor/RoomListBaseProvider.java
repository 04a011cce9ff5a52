/*
 * Creates the concrete room list. Each create call returns a new RoomListView on the given view
 * cache, returned as a ViewHandle for the generic factory.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RoomListBaseProvider extends RoomListBaseProviderBase {

	final RoomListBaseFactory factory;
	
	RoomListBaseProvider(RoomListBaseFactory factory) {
		this.factory = factory;
	}
	
	public RoomListBase createView(ViewCache cache) {
		return new RoomListView(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
