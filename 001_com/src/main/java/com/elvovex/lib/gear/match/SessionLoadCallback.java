package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.MainThreadCallback;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.common.sys.time.Time;
import com.elvovex.lib.gear.game.Contestant;

class SessionLoadCallback extends MainThreadCallback {

	final MatchSession owner;

	SessionLoadCallback(MatchSession matchSession) {
		this.owner = matchSession;
	}

	/**
	 * A null result keeps the old contestant and marks the session stale. Player info is reloaded
	 * either way, using whichever contestant is current.
	 */
	public void onSessionLoaded(Contestant loaded) {
		// fix game settings
		if (loaded != null) {
			owner.contestant = loaded;
		} else {
			owner.stale = true;
		}
		
		// setup player infos
		owner.getServer().loadPlayerInfo(Callback.EMPTY, owner.contestant.getId(), owner.getPlayerInfo());

		List2 list;
		// The list is taken and cleared under the lock, but the callbacks run outside it. A
		// callback that calls requestRefresh therefore starts a new load instead of being dropped.
		synchronized (owner.lock) {
			list = owner.pending;
			owner.pending = null;
			owner.lastRefresh = Time.now();
			owner.refreshFailed = false;
		}
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				((VoidCallback)list.get(i)).onDone();
			}
		}
	}

	@Override
	public void doError(Exception error) {
		List2 list;
		synchronized (owner.lock) {
			list = owner.pending;
			owner.pending = null;
			owner.lastRefresh = Time.now();
			owner.refreshFailed = true;
		}
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				((VoidCallback)list.get(i)).onError(error);
			}
		}
	}

	@Override
	public void doResult(Object result) {
		onSessionLoaded((Contestant)result);
	}

}
