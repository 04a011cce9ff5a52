package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.core.time.clock.Clock;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.game.PlayLocation;
import com.elvovex.lib.gear.game.PlayRecord;

/**
 * After an action completes, records the play only when it was the server's own player, then
 * forces a world refresh bypassing the staleness interval. The wrapped callback is always
 * notified.
 */
class ActionCallback extends VoidCallback {
	final GearConfig player;
	final PlayLocation gameRecord;
	final VoidCallback callback;
	final GameServer server;
	ActionCallback(GameServer server, GearConfig player, PlayLocation gameRecord, VoidCallback callback) {
		this.server = server;
		this.player = player;
		this.gameRecord = gameRecord;
		this.callback = callback;
	}
	@Override
	public void onDone() {
		if (player.equals(server.getPlayer())) {
			server.playRecords.put(gameRecord, PlayRecord.create(gameRecord, player, Clock.now()));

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
