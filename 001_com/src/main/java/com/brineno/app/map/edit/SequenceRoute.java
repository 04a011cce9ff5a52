/*
 * Plays child routes one after another and keeps the index of the current child. Queries go to
 * that child, or to the last child once all have finished, so a finished sequence reports its
 * final state.
 */
package com.brineno.app.map.edit;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.state.Snapshot;

final class SequenceRoute extends RouteList {

	/**
	 * Index of the running child; it equals routeCount once every child has finished.
	 */
	private int index;

	public SequenceRoute(Route... routes) {
		super(routes);
		this.index = 0;
	}

	@Override
	protected Route routeFor(Snapshot unit) {
		if (this.index < this.routeCount()) {
			return this.routeAt(index);
		} else {
			return this.routeAt(this.routeCount() - 1);
		}
	}

	@Override
	protected Route routeForPlayer(Player player) {
		if (this.index < this.routeCount()) {
			return this.routeAt(index);
		} else {
			return this.routeAt(this.routeCount() - 1);
		}
	}

	@Override
	public boolean containsUnit(Snapshot unit) {
		if (this.index < this.routeCount()) {
			return this.routeAt(this.index).containsUnit(unit);
		} else {
			return this.routeAt(this.routeCount() - 1).containsUnit(unit);
		}
	}

	@Override
	public boolean acceptsPlayer(Player player) {
		if (this.index < this.routeCount()) {
			return this.routeAt(this.index).acceptsPlayer(player);
		} else {
			return this.routeAt(this.routeCount() - 1).acceptsPlayer(player);
		}
	}

	@Override
	public boolean advance(long time) {
		if (this.index < this.routeCount()) {
			// the current route runs on time relative to its own start
			if (this.routeAt(index).advance(time - this.durationUpTo(this.index))) {
				return true;
			} else {
				// A finished child moves the index on, and the call re-enters with the same time,
				// so several short children can complete in one call.
				this.index++;
				return this.advance(time);
			}
		} else {
			return false;
		}
	}

	@Override
	public long duration() {
		return this.durationUpTo(this.routeCount());
	}
	
	private long durationUpTo(int range) {
		long nextDuration = 0;
		for (int r = 0; r < range; r++) {
			long thisDuration = this.routeAt(r).duration();
			nextDuration += thisDuration;
		}
		return nextDuration;
	}

}
