package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.identity.GameInfo;

/**
 * Opens a session from a match lookup that must return exactly one game entry.
 */
class MatchLoadHandler extends ThreadSafeCallback {

	final GameManager owner;
	final Callback callback;

	MatchLoadHandler(final GameManager owner, final Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

    @Override
    public void onSucceed(final Object value) {
	    final KeyedList info = (KeyedList) value;
    	loadMatch(info);
    }

    @Override
    public void onFail(final Exception e) {
	    callback.fail(e);
    }

	public void loadMatch(final KeyedList result) {
		// Empty results, several results or a null single entry all fail with the same error.
		if ((result.size() == 1) && (result.get(0) != null)) {
			final GameInfo info = (GameInfo) result.get(0);
			// The caller receives the opened session, not the raw game info.
			callback.succeed(owner.openSession(info));
		} else {
			callback.fail(new FullException("ErrorLoadingPlayersListETC[i18n]: Error loading match."));
		}
	}
	
}
