package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.account.UserId;

/**
 * After a successful sync of a player's play, makes the context fetch again when the player is the
 * current user (as after a join or leave); the cached play states are kept.
 */
class SyncCallback extends VoidCallback {

	final GameSession session;
	final UserId user;
	final Play playInfo;
	final VoidCallback callback;
	
	SyncCallback(final GameSession session, final UserId user, final Play playInfo, final VoidCallback callback) {
		this.session = session;
		this.user = user;
		this.playInfo = playInfo;
		this.callback = callback;
	}

    @Override
	public void succeed() {
		if (user.equals(session.getAccount())) {
			session.context.resetFetchTime();
		}
		
		// next level: return response
		callback.succeed();
	}

    @Override
	public void fail(final Exception e) {
		callback.fail(e);
	}

}
