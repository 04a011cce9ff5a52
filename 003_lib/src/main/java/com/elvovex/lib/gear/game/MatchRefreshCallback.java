package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.account.UserId;

/**
 * Caches every returned state only when the requested user is the current user; the check is made
 * once for the whole list.
 */
class MatchRefreshCallback extends Callback {

	final GameSession session;
	final UserId user;
	final Callback callback;

	MatchRefreshCallback(final GameSession session, final UserId user, final Callback callback) {
		this.session = session;
		this.user = user;
		this.callback = callback;
	}


	public void onMatchesRefreshed(final KeyedList response) {
		// update cache of all matches!
		if (user.equals(session.getAccount())) {
			for (long index = 0; index < response.size(); index++) {
				final PlayState money = (PlayState) response.get(index);
				session.cache4.put(money.getPlay(), money);
			}
		}
		
		// next level: return callback
		callback.succeed(response);
	}

    @Override
	public void fail(final Exception e) {
		callback.fail(e);
	}

    @Override
    public void succeed(final Object value) {
    	onMatchesRefreshed((KeyedList) value);
    }


}
