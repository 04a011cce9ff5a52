/*
 * On success, if the player equals the server's own player, removes the play record from the
 * server's play records and requests a world refresh, then passes success to the wrapped callback;
 * failures are forwarded unchanged.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Play;

class DropCallback extends VoidCallback {
	final UserId player;
	final Play gameRecord;
	final VoidCallback callback;
	final GameServer server;
	DropCallback(GameServer server, UserId player, Play gameRecord, VoidCallback callback) {
		this.server = server;
		this.player = player;
		this.gameRecord = gameRecord;
		this.callback = callback;
	}
	@Override
	public void succeed() {
		if (player.equals(server.getPlayer())) {
			server.playRecords.remove(gameRecord);

			// direct refresh
			server.worldSession.requestRefresh();
		}

		callback.succeed();
	}
	@Override
	public void fail(Exception error) {
		callback.fail(error);
	}
}
