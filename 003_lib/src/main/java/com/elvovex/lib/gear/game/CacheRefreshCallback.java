package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.identity.PlayState;

/**
 * Caches each returned state that belongs to the current user; states for other users in the same
 * list are skipped.
 */
class CacheRefreshCallback extends Callback {

	final GameSession session;
	final Callback callback;

	CacheRefreshCallback(final GameSession session, final Callback callback) {
		this.session = session;
		this.callback = callback;
	}

	public void onMatchesLoaded(final KeyedList list) {
		// update cache if necessary
		for (long index = 0; index < list.size(); index++) {
			final PlayState state = (PlayState) list.get(index);
			if (state.getUser().equals(session.getAccount())) {
				session.cache4.put(state.getPlay(), state);
			}
		}

		// next level: return callback
		callback.succeed(list);
	}

    @Override
	public void fail(final Exception e) {
		callback.fail(e);
	}

    @Override
    public void succeed(final Object value) {
		final KeyedList json = (KeyedList)value;
		onMatchesLoaded(json);
    }

}
