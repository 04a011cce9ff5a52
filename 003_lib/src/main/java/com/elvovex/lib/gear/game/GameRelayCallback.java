package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.identity.GameUserPair;
import com.elvovex.lib.gear.identity.Presence;
import com.elvovex.lib.gear.account.UserId;

/**
 * Turns a list of presences into game and user pairs and fetches their game sync entries.
 */
class GameRelayCallback extends Callback {

	final GameSession session;
	final UserId user;
	final Callback callback;

	GameRelayCallback(final GameSession session, final UserId user, final Callback callback) {
		this.session = session;
		this.user = user;
		this.callback = callback;
	}

	public void relayGameResults(final KeyedList response) {
		// One pair per presence, all for the same user; an empty response leads to an empty batch
		// fetch.
		final KeyList list = new KeyList(response.size());
		for (long index = 0; index < response.size(); index++) {
			final Presence game = (Presence) response.get(index);
			list.add(new GameUserPair(game.getLocation(), user));
		}
		// Success of the second fetch, not of the presence lookup, reaches the caller.
		session.gameSync.fetchAll(callback, list);
	}


    @Override
	public void fail(final Exception e) {
		callback.fail(e);
	}

    @Override
    public void succeed(final Object value) {
    	relayGameResults((KeyedList) value);
    }


}
