package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.account.UserId;

/**
 * After a successful leave, drops the play from the current user's cache.
 */
class PlayLeaveCallback extends VoidCallback {

	final GameSession session;
	final UserId user;
	final Play playInfo;
	final VoidCallback callback;
	
	PlayLeaveCallback(final GameSession session, final UserId user, final Play playInfo, final VoidCallback callback) {
		this.session = session;
		this.user = user;
		this.playInfo = playInfo;
		this.callback = callback;
	}

    @Override
	public void succeed() {
		// update cache of response
		if (user.equals(session.getAccount())) {
			session.cache4.remove(playInfo);
			// Resets the context fetch time only when the current user left.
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
