/*
 * Callback for a single tile load. The loaded picture data is stored in its tile target, and the
 * owning loader is told that one task finished. A load error goes to the loader's fail method
 * instead, and progress updates are ignored.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.world.board.terrain.TileTarget;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.PictData;

/**
 * Hands a loaded tile to its target and reports the task as finished.
 */
class TileLoadCallback implements Callback {

	final TileTarget tileTarget;
	final ConfigLoader outer;

	TileLoadCallback(ConfigLoader outer, TileTarget tileTarget) {
		this.outer = outer;
		this.tileTarget = tileTarget;
	}

	@Override
	public void accept(float progress) {
	}

	@Override
	public void accept(LocalizedException exception) {
		outer.fail(exception);
	}

	@Override
	public void accept(Object object) {
		onTileReady((PictData) object);
	}

	public void onTileReady(PictData tile) {
		tileTarget.setTile(tile);
		outer.finishTask();
	}
}
