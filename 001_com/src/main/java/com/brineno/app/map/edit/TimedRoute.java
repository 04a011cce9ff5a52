/*
 * Base for leaf routes that animate one unit over a fixed total time. advance calls onStart on the
 * first call, clamps the time to the duration, calls onComplete when the end is first reached, and
 * stores the clamped time. Each query then reads the state at that stored position through the
 * protected ...At hooks. Unit queries ignore their argument, and player queries ignore the player.
 */
package com.brineno.app.map.edit;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.world2.Level;
import com.brineno.app.state.AnimationMode;
import com.brineno.app.state.Snapshot;
import com.brineno.app.component.enums.Heading;

public abstract class TimedRoute extends Route {

	private Snapshot unit;
	private long position;

	protected TimedRoute(Snapshot unit) {
		this.unit = unit;
		// Long.MIN_VALUE marks a route that has never been advanced, which makes the first advance
		// call onStart.
		this.position = Long.MIN_VALUE;
	}

	@Override
	public final boolean advance(long time) {
		if (position == Long.MIN_VALUE) {
			this.onStart();
		}
		long max = this.duration();
		// A time past the end is clamped to the duration. For example, with a duration of 400,
		// advance(650) stores 400 and returns false.
		if (time >= max) {
			time = max;
		}
		// onComplete fires only on the call that crosses from below max to max. Later calls find
		// position equal to max and skip it.
		if ((position < max) && (time >= max)) {
			this.onComplete();
		}
		this.position = time;
		return time < max;
	}

	@Override
	public final long duration() {
		return this.totalTime();
	}

	@Override
	public final boolean containsUnit(Snapshot unit) {
		if (this.unit != null) {
			return this.unit.equals(unit);
		} else {
			return false;
		}
	}
	
	@Override
	public final boolean acceptsPlayer(Player player) {
		// A unit without ownership matches no player.
		if ((this.unit != null) && (this.unit.hasOwnership)) {
			return this.unit.ownership.isOwnedBy(player);
		} else {
			return false;
		}
	}

	@Override
	public final Level stepFor(Snapshot unit) {
		return this.stepAt(position);
	}
	
	@Override
	public final int moveCostFor(Snapshot unit) {
		return this.moveCostAt(position);
	}

	@Override
	public final int movesLeftFor(Snapshot unit) {
		return this.movesLeftAt(position);
	}

	@Override
	public final Province tileFor(Snapshot unit) {
		return this.tileAt(position);
	}

	@Override
	public final AnimationMode terrainFor(Snapshot unit) {
		return this.terrainAt(position);
	}

	@Override
	public final long timeFor(Snapshot unit) {
		return this.timeAt(position);
	}

	@Override
	public final long timeForPlayer(Player player) {
		return this.timeAt(position);
	}

	@Override
	public final Heading directionFor(Snapshot unit) {
		return this.directionAt(position);
	}

	protected abstract long totalTime();
	
	protected abstract void onStart();
	
	protected abstract void onComplete();
	
	protected abstract Level stepAt(long time);
	
	protected abstract int moveCostAt(long time);

	protected abstract int movesLeftAt(long time);

	protected abstract Province tileAt(long time);

	protected abstract AnimationMode terrainAt(long time);

	protected abstract long timeAt(long time);
	
	protected abstract Heading directionAt(long time);

}
