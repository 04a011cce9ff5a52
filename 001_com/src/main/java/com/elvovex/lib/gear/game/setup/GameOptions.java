package com.elvovex.lib.gear.game.setup;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.util.time.Moment;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.game.Contestant;

public abstract class GameOptions {

	public static final AbstractCodec serializer = new GameOptionsCodec();

	/**
	 * Returns the game variant.
	 * 
	 * @return the game variant.
	 */
	public abstract Variant getVariant();

	/**
	 * Turn time choices in milliseconds, ascending from 15 minutes (900000) to 60 days
	 * (5184000000); an index into this array selects a duration.
	 */
	public static final long[] durations = new long[] { 900000L, 1200000L, 1500000L, 1800000L, 2700000L, 3600000L, 7200000L, 14400000L, 43200000L, 86400000L, 172800000L, 259200000L, 345600000L, 604800000L, 1209600000L, 1814400000L, 2419200000L, 2592000000L, 3888000000L, 5184000000L };

	/**
	 * Returns the time limit per turn.
	 *  
	 * @return the time limit per turn.
	 */
	public abstract long getTurnTime(long turn);

	//
	// local variables
	//

	long playerCount;
	Long teamSize;
	Moment startTime;
	Long startDelay;
	boolean publicGame;
	boolean listed;
	boolean locked;
	boolean started;

	/**
	 * Protected constructor.
	 */
	protected GameOptions() {
	}
	
	/**
	 * Restores defaults: no start time or delay, public, listed, unlocked, not started. Player
	 * count and team size are taken as given and only checked by validate.
	 */
	protected void reset(long playerCount, Long teamSize) {
		this.playerCount = playerCount;
		this.teamSize = teamSize;
		this.startTime = null;
		this.startDelay = null;
		this.publicGame = true;
		this.listed = true;
		this.locked = false;
		this.started = false;
	}

	/**
	 * Checks whether contestant can join the game.
	 * 
	 * @param contestant the contestant.
	 * @return true if game can be joined
	 */
	public final boolean canJoin(Contestant contestant) {
		// Slots are zero-based, so with a player count of 4 only slots 0 to 3 may join.
		if (contestant.getSlot() >= playerCount) {
			return false;
		}
		
		// A locked game rejects every contestant, even one with a valid slot.
		if (locked) {
			return false;
		}

		return true;
	}

	/**
	 * A large game. Example: Thousands of people playing.
	 */
	public final boolean isLargeGame() {
		// A game counts as large from 1000 players up; rankFor then excludes it from gang ranking.
		return (playerCount >= 1000);
	}

	/**
	 * Returns the maximum player count for the game.
	 * 
	 * @return the maximum player count.
	 */
	public final long getPlayerCount() {
		return this.playerCount;
	}

	/**
	 * Indicates whether the game is a team game.
	 * 
	 * @return true if a team size is set.
	 */
	public final boolean hasTeamSize() {
		return (teamSize != null);
	}

	/**
	 * Returns the team size.
	 * 
	 * @return team size.
	 */
	public final Long getTeamSize() {
		return this.teamSize;
	}

	/**
	 * Returns the scheduled start time if the game is to be started at some fixed time.
	 * 
	 * @return the scheduled start time or null.
	 */
	public final Moment getStartTime() {
		return this.startTime;
	}

	/**
	 * Sets the scheduled start time if the game is to be started at some fixed time.
	 * 
	 * @param startTime the start time.
	 */
	public final void setStartTime(Moment startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns the start countdown delay if the game is to be started as soon as it is fully enrolled.
	 * Otherwise, null is returned when not auto-started.
	 * 
	 * @return the start countdown delay.
	 */
	public final Long getStartDelay() {
		return this.startDelay;
	}
	
	/**
	 * Sets the start countdown delay if the game is to be started as soon as it is fully enrolled.
	 * 
	 * @param startDelay the start countdown delay.
	 */
	public final void setStartDelay(Long startDelay) {
		this.startDelay = startDelay;
	}
	
	/**
	 * Indicates whether this is a public game.
	 * 
	 * @return true if public game.
	 */
	public final boolean isPublicGame() {
		return this.publicGame;
	}
	
	/**
	 * Sets whether this is a public game.
	 * 
	 * @param enrollApproval true if the game is public.
	 */
	public final void setPublicGame(boolean enrollApproval) {
		this.publicGame = enrollApproval;
	}

	/**
	 * Indicates whether the game is listed.
	 *
	 * @return true if listed.
	 */
	public final boolean isListed() {
		return listed;
	}

	/**
	 * Sets whether the game is listed.
	 *
	 * @param listed true if listed.
	 */
	public final void setListed(boolean listed) {
		this.listed = listed;
	}

	/**
	 * Indicates whether the game is locked.
	 *
	 * @return true if locked.
	 */
	public final boolean isLocked() {
		return locked;
	}

	/**
	 * Sets whether the game is locked.
	 *
	 * @param locked true if locked.
	 */
	public final void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Indicates if the game has already started.
	 * 
	 * @return true if the game is already started.
	 */
	public final boolean isStarted() {
		return started;
	}
	
	/**
	 * Indicates if the game has already started.
	 * 
	 * @param started true if the game has already started.
	 */
	public final void setStarted(boolean started) {
		this.started = started;
	}
	
	/**
	 * Returns the String representation.
	 */
	@Override
	public final String toString() {
		return getVariant().toString();
	}
	
	/**
	 * Validates the game options.
	 * 
	 * @throws CheckedException if validation fails.
	 */	
	public void validate() throws CheckedException {
		// check the player count
		long maxPlayers = 10000L;
		// Zero players passes this check; the allowed range is 0 to 10000 inclusive.
		if (playerCount < 0 || playerCount > maxPlayers) {
			throw new CheckedException("PlayerSizeNeedsToBeBetweenXAndYETC[i18n]: Player count needs to be between {0} and {1}.", 0L, maxPlayers);
		}

		// check the team size
		if (teamSize != null) {
			if (teamSize <= 0) {
				throw new CheckedException("TeamSizeNeedsToBeGreater0ETC[i18n]: Team size needs to be greater than 0.");
			}
		}

		// check the start time / start delay
		if (startTime != null && startDelay != null && startDelay == 0L) {
			throw new CheckedException("StartTimeWithDirectAutoStartETC[i18n]: Start time cannot be set if game is started right away.");
		}

		// max 60 days into future for start time!
		if (startTime != null) {
			// 60 days = 5184000000 ms plus 1800000 ms of slack, so a time picked at exactly 60
			// days is not rejected by clock drift. The message divides back to whole days and
			// reports 60.
			long maxFuture = 60L * 24L * 60L * 60L * 1000L + 30L * 60L * 1000L; // 60 days + 30 minutes
			if (startTime.isAfter(Moment.currentTime() + maxFuture)) {
				throw new CheckedException("StartTimeMoreThanXDaysInFutureETC[i18n]: Start time cannot lie more than {0} days in the future.", (maxFuture / 24L / 60L / 60L / 1000L));
			}
		}
	}

}
