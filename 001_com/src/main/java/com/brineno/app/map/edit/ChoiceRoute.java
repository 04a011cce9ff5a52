/*
 * Runs several child routes side by side as one route. Lookups go to the first child whose unit or
 * player matches, advance drives every child with the same time, and the total duration is that of
 * the longest child.
 */
package com.brineno.app.map.edit;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.state.Snapshot;

final class ChoiceRoute extends RouteList {

	public ChoiceRoute(int capacity) {
		super(capacity);
	}

	@Override
	protected Route routeFor(Snapshot unit) {
		// Children are searched in insertion order, so if two children hold the same unit the
		// earlier one wins. The result is null when no child holds the unit.
		for (int r = 0; r < this.routeCount(); r++) {
			if (this.routeAt(r).containsUnit(unit)) {
				return this.routeAt(r);
			}
		}
		return null;
	}

	@Override
	protected Route routeForPlayer(Player player) {
		for (int r = 0; r < this.routeCount(); r++) {
			if (this.routeAt(r).acceptsPlayer(player)) {
				return this.routeAt(r);
			}
		}
		return null;
	}

	@Override
	public boolean containsUnit(Snapshot unit) {
		for (int r = 0; r < this.routeCount(); r++) {
			if (this.routeAt(r).containsUnit(unit)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean acceptsPlayer(Player player) {
		for (int r = 0; r < this.routeCount(); r++) {
			if (this.routeAt(r).acceptsPlayer(player)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean advance(long time) {
		boolean more = false;
		for (int r = 0; r < this.routeCount(); r++) {
			// The child is advanced before the || so that every child moves forward, even after
			// one has already reported that it is still running.
			more = this.routeAt(r).advance(time) || more;
		}
		return more;
	}

	@Override
	public long duration() {
		// Starting at zero means an empty choice lasts 0.
		long nextDuration = 0;
		for (int r = 0; r < this.routeCount(); r++) {
			long thisDuration = this.routeAt(r).duration();
			if (thisDuration > nextDuration) {
				nextDuration = thisDuration;
			}
		}
		return nextDuration;
	}

}
