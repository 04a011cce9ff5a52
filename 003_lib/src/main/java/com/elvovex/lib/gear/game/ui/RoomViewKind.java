/*
 * Key type whose createFactory returns a new RoomViewCreator bound to this key.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewKey;

class RoomViewKind extends ViewKey {

	@Override
	public RoomViewCreatorBase createFactory() {
		return new RoomViewCreator(this);
	}

}
