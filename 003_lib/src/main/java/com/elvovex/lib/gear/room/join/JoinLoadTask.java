/*
 * Continues a join on one session once its message lists have loaded. JOINED_COUNT delivers at
 * once; any other type first sends play and game results for those messages and leaves the final
 * JoinEntry to JoinFilterTask. Failures at this stage go straight to the callback.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.game.GameSession;

class JoinLoadTask extends VoidCallback {

	final JoinType type;
	final Callback callback;
	final GameSession gameSession;
	final SettableHolder roomMessages;
	final SettableHolder playMessages;
	
	JoinLoadTask(JoinType type, Callback callback, GameSession gameSession, SettableHolder roomMessages, SettableHolder playMessages) {
		this.type = type;
		this.callback = callback;
		this.gameSession = gameSession;
		this.roomMessages = roomMessages;
		this.playMessages = playMessages;
	}
	
	@Override
	public void succeed() {
		if (type == JoinType.JOINED_COUNT) {
			// Only the room messages are kept; members, invites and seats are null in this entry.
			callback.succeed(JoinEntry.create(this.gameSession, null, (KeyedList) roomMessages.value, null, null));
		} else {
			// JOIN: request play + game results
			SettableHolder members = new SettableHolder();
			SettableHolder invites = new SettableHolder();
			RootLoader loader = RootLoader.create();
			// Play results come from the room messages and game results from the play messages.
			// Both requests are tracked by one loader whose done callback is JoinFilterTask.
			gameSession.sendPlayResults(loader.createTracker(members), (KeyedList) roomMessages.value);
			gameSession.sendGameResults(loader.createTracker(invites), (KeyedList) playMessages.value);
			loader.attachDoneCallback(new JoinFilterTask(this, members, invites));
		}
	}

	@Override
	public void fail(Exception exception) {
		callback.fail(exception);
	}
	
}
