/*
 * Factory for RoomView.KIND that builds a GameRoundView from the cache, passing null for the other
 * two arguments.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;

class RoomViewCreator extends RoomViewCreatorBase {

	final RoomViewKind kind;

	RoomViewCreator(RoomViewKind kind) {
		this.kind = kind;
	}

	@Override
	public RoomView create(ViewCache cache) {
		return new GameRoundView(cache, null, null);
	}

}
