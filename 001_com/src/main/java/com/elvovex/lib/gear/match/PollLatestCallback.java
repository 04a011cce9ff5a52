/*
 * Handles the result of a poll for latest data, queuing each entry's attachment on the loader and
 * moving its listener forward, then clearing the request flags.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.game.GameSessionEntry;

class PollLatestCallback extends Callback {

	final Suid request;
	final WorldLoader owner;

	PollLatestCallback(WorldLoader owner, Suid request) {
		this.owner = owner;
		this.request = request;
	}

	public void applyLatestData(KeyedList table) {
		synchronized (owner.lock) {
			// Entries apply only if no load is running and the listener still equals the request
			// this poll was made for; otherwise the stale result is dropped.
			if (!owner.loading && owner.listener != null && owner.listener.equals(request)) {
				for (long i = 0; i < table.size(); i++) {
					owner.queue.add(((GameSessionEntry)table.get(i)).getAttachment());
					// The listener moves to each entry's location in turn, ending at the last one.
					owner.listener = ((GameSessionEntry)table.get(i)).getLocation();
				}
			}
			// Cleared whether or not entries applied, so the next poll may start.
			owner.requesting = false;
			owner.throttled = false;
		}
	}

	@Override
	public void fail(Exception error) {
		Log.warn("Error polling for latest data.", error);
		owner.requesting = false;
		// A failure raises throttled, while a success clears it.
		owner.throttled = true;
	}

	@Override
	public void succeed(Object result) {
		applyLatestData((KeyedList)result);
	}

}
