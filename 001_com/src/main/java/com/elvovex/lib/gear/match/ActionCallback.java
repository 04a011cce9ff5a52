/*
 * Wraps a caller's callback so that a successful play action by the server's own player first
 * stores a fresh PlayState for the record, stamped with the current time, and triggers a world
 * refresh. Successes for other players and all failures pass straight through.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.identity.PlayState;

class ActionCallback extends VoidCallback {
	final UserId player;
	final Play gameRecord;
	final VoidCallback callback;
	final GameServer server;
	ActionCallback(GameServer server, UserId player, Play gameRecord, VoidCallback callback) {
		this.server = server;
		this.player = player;
		this.gameRecord = gameRecord;
		this.callback = callback;
	}
	@Override
	public void succeed() {
		if (player.equals(server.getPlayer())) {
			server.playRecords.put(gameRecord, PlayState.create(gameRecord, player, CalendarTime.now()));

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
