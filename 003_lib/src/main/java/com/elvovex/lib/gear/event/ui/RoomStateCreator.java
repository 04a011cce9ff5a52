/*
 * Factory that builds the RoomState view as a QuickGamesPanel for the given view cache; create
 * delegates to createState.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RoomStateCreator extends RoomStateFactoryBase {

	@SuppressWarnings("unused")
	private final RoomStateFactory factory;

	RoomStateCreator(RoomStateFactory factory) {
		this.factory = factory;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createState(cache);
	}

	public RoomState createState(ViewCache cache) {
		return new QuickGamesPanel(cache);
	}

}
