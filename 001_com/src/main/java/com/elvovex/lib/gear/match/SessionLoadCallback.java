/*
 * Ends a contestant reload started by the session. On success it swaps in the loaded profile or
 * marks the session stale, then starts a player info load. Both success and failure take the
 * pending list and clear it, and record the time and outcome under the session lock. The waiting
 * callbacks are released afterwards, outside the lock.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameManager;

class SessionLoadCallback extends ThreadSafeCallback {

	final GameManager owner;

	SessionLoadCallback(GameManager matchSession) {
		this.owner = matchSession;
	}

	public void onSessionLoaded(Profile loaded) {
		// fix game settings
		if (loaded != null) {
			// A null result keeps the current contestant, so the player info load below still has
			// an id.
			owner.contestant = loaded;
		} else {
			owner.stale = true;
		}
		
		// setup player infos
		owner.getCore().loadPlayerInfo(Callback.EMPTY, owner.contestant.getId(), owner.getAccount());

		ObjectList list;
		// Taking the list and clearing pending in one locked step lets a new refresh start its own
		// load while these callbacks run.
		synchronized (owner.lock) {
			list = owner.pending;
			owner.pending = null;
			// Stamping the time here is what refreshIfDue measures its gap from.
			owner.lastRefresh = CalendarTime.now();
			owner.refreshFailed = false;
		}
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				((VoidCallback)list.get(i)).onDone();
			}
		}
	}

	@Override
	public void onFail(Exception error) {
		ObjectList list;
		synchronized (owner.lock) {
			list = owner.pending;
			owner.pending = null;
			owner.lastRefresh = CalendarTime.now();
			// Marking the failure adds 60000 ms to the next refreshIfDue gap.
			owner.refreshFailed = true;
		}
		if (list != null) {
			// Each waiting callback receives the same error.
			for (int i = 0; i < list.size(); i++) {
				((VoidCallback)list.get(i)).onError(error);
			}
		}
	}

	@Override
	public void onSucceed(Object result) {
		onSessionLoaded((Profile)result);
	}

}
