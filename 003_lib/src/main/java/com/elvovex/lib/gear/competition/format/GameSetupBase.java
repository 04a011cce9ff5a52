package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.identity.Profile;

/**
 * A base class for game setup.
 *
 * @noinspection ConstantConditions
 */
public abstract class GameSetupBase {

    /* Serializers. */

    public static final AbstractSerializer serializer = new ParticipationSerializer();
    /**
     * Durations in milliseconds, ascending from 15 minutes to 60 days; the last entry, 5184000000,
     * matches the 60-day start-time bound checked in validate.
     */
    public static final long[] durations = {900000L,      // 15 minutes
                                            1200000L,     // 20 minutes
                                            1500000L,     // 25 minutes
                                            1800000L,     // 30 minutes
                                            2700000L,     // 45 minutes
                                            3600000L,     // 1 hour
                                            7200000L,     // 2 hours
                                            14400000L,    // 4 hours
                                            43200000L,    // 12 hours
                                            86400000L,    // 1 day
                                            172800000L,   // 2 days
                                            259200000L,   // 3 days
                                            345600000L,   // 4 days
                                            604800000L,   // 1 week
                                            1209600000L,  // 2 weeks
                                            1814400000L,  // 3 weeks
                                            2419200000L,  // 4 weeks
                                            2592000000L,  // 30 days
                                            3888000000L,  // 45 days
                                            5184000000L}; // 60 days



    /* Member variables. */

    /** The number of players that the game is intended for. */
    long playerCount;

    /** The team size of the game (optional). */
    Long teamSize;

    /** The start time of the game that the players are moved into it (optional). */
    CalendarTime startTime;

    /** An optional delay after which the game is started automatically. */
    Long autoStartDelay;

    /** Flag defining if the setup is still active. */
    boolean active;

    /** Flag defining if the setup is still joinable. */
    boolean joinable;

    /** Flag defining if this instance has started. */
    boolean started;

    /** Flag defining if this instance is hidden. */
    boolean hidden;



    protected GameSetupBase() {
        // empty
    }

    /** Initialize this class. */
    protected void initialize(long playerCount, Long teamSize) {
        // Resets every optional field and flag, so calling initialize again on a reused instance
        // leaves no stale start time or auto-start delay.
        this.playerCount = playerCount;
        this.teamSize = teamSize;
        this.startTime = null;
        this.autoStartDelay = null;
        this.active = true;
        this.joinable = true;
        this.started = false;
        this.hidden = false;
    }

    /** Provide a detailed description of the game. */
    abstract public Marker describe();

    /** Computes the duration of the game. */
    public abstract long computeDuration(long turns);

    /** Check if the game can be joined by one more player. */
    public final boolean canJoin(Profile profile) {
        // The profile's counter is compared against the player limit, so a count equal to
        // playerCount already rejects; with playerCount 4, a counter of 4 cannot join.
        if (profile.getCounter() >= playerCount) {
            return false;
        }
        if (!joinable) {
            return false;
        }
        return true;
    }

    /** Check if this game is a large game. */
    public final boolean isLarge() {
        // Threshold is inclusive: exactly 1000 players counts as large, which RankPolicy uses to
        // exclude clan players.
        return playerCount >= 1000L;
    }

    /** Returns the number of players that the game is intended for. */
    public final long getPlayerCount() {
        return playerCount;
    }

    /** Returns if a team size is set. */
    public final boolean hasTeamSize() {
        return teamSize != null;
    }

    /** Returns the team size of the game (optional). */
    public final Long getTeamSize() {
        return teamSize;
    }

    /** Returns the start time of the game that the players are moved into it (optional). */
    public final CalendarTime getStartTime() {
        return startTime;
    }

    /** Returns an optional delay after which the game is started automatically. */
    public final Long getAutoStartDelay() {
        return autoStartDelay;
    }

    /**
     * No range check here; a zero delay combined with a start time is only rejected later by
     * validate.
     */
    public final void setAutoStartDelay(Long delay) {
        this.autoStartDelay = delay;
    }

    /** Flag defining if the setup is still active. */
    public final boolean isActive() {
        return active;
    }

    /** Flag defining if the setup is still joinable. */
    public final boolean isJoinable() {
        return joinable;
    }

    /** Returns if this instance has started. */
    public final boolean isStarted() {
        return started;
    }

    public final void setStarted(boolean b) {
        started = b;
    }

    /** Flag defining if this instance is hidden. */
    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean b) {
        hidden = b;
    }



    /**
     * Delegates to the subclass describe, so toString throws if describe returns null.
     */
    @Override
    public final String toString() {
        // using overriding method
        return describe().toString();
    }

    /** Validate the content. Throws an exception if not valid. */
    public void validate() throws FullException {
        // Bounds are inclusive: 0 and 10000 players both pass.
        if (playerCount < 0 || playerCount > 10000) {
            throw new FullException("PlayerSizeNeedsToBeBetweenXAndYETC[i18n]: Player count needs to be between {0} and {1}.", 0l, 10000l);
        }
        if (teamSize != null && teamSize <= 0) {
            throw new FullException("TeamSizeNeedsToBeGreater0ETC[i18n]: Team size needs to be greater than 0.");
        }
        // A zero delay means the game starts right away, which contradicts a preset start time; a
        // null delay or a positive delay is accepted.
        if (startTime != null && autoStartDelay != null && autoStartDelay == 0) {
            throw new FullException("StartTimeWithDirectAutoStartETC[i18n]: Start time cannot be set if game is started right away.");
        }

        // 60 days plus 30 minutes tolerance
        if (startTime != null && startTime.isAfter(CalendarTime.now() + 5184000000L + 1800000L)) {
            // The bound is now plus 5184000000 ms (60 days) plus 1800000 ms (30 minutes), so a
            // start time up to 60 days and 30 minutes ahead still passes.
            throw new FullException("StartTimeMoreThanXDaysInFutureETC[i18n]: Start time cannot lie more than {0} days in the future.", 60l);
        }
    }

}
