package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.account.UserId;

/**
 * Stores the fetched play state in the session cache when it belongs to the current user, then
 * passes it on.
 */
class PlayUpdateCallback extends Callback {

	final GameSession session;
	final UserId user;
	final Play playerInfo;
	final Callback callback;
	
	PlayUpdateCallback(final GameSession session, final UserId user, final Play playerInfo, final Callback callback) {
		this.session = session;
		this.user = user;
		this.playerInfo = playerInfo;
		this.callback = callback;
	}

	public void onPlayUpdate(final PlayState state) {
		// update cache of response
		if (user.equals(session.getAccount())) {
			session.cache4.put(playerInfo, state);
		}

		// next level: return callback
		callback.succeed(state);
	}

    @Override
	public void fail(final Exception e) {
		callback.fail(e);
	}

    @Override
    public void succeed(final Object value) {
    	onPlayUpdate((PlayState) value);
    }

}
