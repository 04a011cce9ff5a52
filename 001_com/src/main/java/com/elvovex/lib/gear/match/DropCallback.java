package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.game.PlayLocation;

/**
 * On success for the server's own player, forgets the play record and refreshes; the wrapped
 * callback is notified either way.
 */
class DropCallback extends VoidCallback {
	final GearConfig player;
	final PlayLocation gameRecord;
	final VoidCallback callback;
	final GameServer server;
	DropCallback(GameServer server, GearConfig player, PlayLocation gameRecord, VoidCallback callback) {
		this.server = server;
		this.player = player;
		this.gameRecord = gameRecord;
		this.callback = callback;
	}
	@Override
	public void onDone() {
		if (player.equals(server.getPlayer())) {
			server.playRecords.remove(gameRecord);

			// direct refresh
			server.worldSession.requestRefresh();
		}

		callback.onDone();
	}
	@Override
	public void onError(Exception error) {
		callback.onError(error);
	}
}
