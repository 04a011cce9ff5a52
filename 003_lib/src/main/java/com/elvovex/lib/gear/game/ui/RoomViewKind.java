package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.dialog.view.ViewKind;

/**
 * Each factory request builds a new creator bound to this kind.
 */
class RoomViewKind extends ViewKind {

	@Override
	public RoomViewCreatorBase createFactory() {
		return new RoomViewCreator(this);
	}

}
