package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.account.UserId;

/**
 * After a successful join, records a fresh play state in the cache for the current user.
 */
class PlayJoinCallback extends VoidCallback {

	final GameSession session;
	final UserId user;
	final Play playInfo;
	final VoidCallback callback;
	
	PlayJoinCallback(final GameSession session, final UserId user, final Play playInfo, final VoidCallback callback) {
		this.session = session;
		this.user = user;
		this.playInfo = playInfo;
		this.callback = callback;
	}

    @Override
	public void succeed() {
		// update cache
		if (user.equals(session.getAccount())) {
			// The state is built locally with the current time rather than fetched, so it may
			// differ from the server state.
			session.cache4.put(playInfo, PlayState.create(playInfo, user, CalendarTime.currentTime()));
			// Resets the context fetch time only for the current user's own joins.
			session.context.resetFetchTime();
		}
		
		// next level: return result
		callback.succeed();
	}

    @Override
	public void fail(final Exception e) {
		callback.fail(e);
	}

}
