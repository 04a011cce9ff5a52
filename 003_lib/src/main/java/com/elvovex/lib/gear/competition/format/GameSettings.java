package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.math.version.EngineVersion;
import com.elvovex.lib.core.math.version.EngineVersions;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.plan.PlanMode;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PackInfo;

/**
 * The game settings (describes the details used for game creation and launch of a certain game context).
 *
 * @noinspection unused
 */
public final class GameSettings implements PackInfo {

    /* Serializers. */

    public static final AbstractSerializer serializer18 = new GameSettingsSerializer();



    /* Member variables. */

    /** The name of the game settings (pack info). */
    String name;

    /** The maker of this game (pack info). */
    PackId owner;

    /** The version of the artifact this pack relates to (pack info). */
    SemanticVersion zone;

    /** The start time of this pack (pack info). */
    CalendarTime startTime;

    /** The expiry time of this pack (pack info). */
    CalendarTime deadline;

    /** The size value (pack info). */
    long timeLimit;

    /** Any arbitrary user tag (pack info) */
    String description;

    /** The scenario to use for this game. */
    EngineVersion scenario;

    /** The time settings of the game. */
    GameClockModel players;

    /** The number of players of the game. */
    long type;

    /** The maximum number of clan players that can be assigned for this game. */
    Long clanSize;

    /** Flag that needs to be set to allow rated or betting games. */
    boolean rated;

    /** Betting flag. */
    boolean betting;

    /** The AI mode allowed for this game (STATIC for the placeholder AI). */
    AiLevel aiMode;

    /** Extra data used for the game. */
    byte[] extraData;

    /** Various options flags. */
    BitArray options;

    /** Informational comment on the game (if any). */
    String comment;



    /**
     * Package-private so instances come from the serializer, which fills every field.
     */
    GameSettings() {
        // empty
    }

    /**
     * Creates the settings of a game from its values, stored as given (the data array and the
     * options are shared with the caller).
     */
    public static GameSettings create(String name, PackId owner, SemanticVersion zone, CalendarTime startTime, CalendarTime deadline, long timeLimit, String description, EngineVersion scenario, GameClockModel players, long type, Long clanSize, boolean rated, boolean betting, AiLevel aiMode, byte[] extraData, BitArray options, String comment) {
        final GameSettings settings = new GameSettings();
        settings.name = name;
        settings.owner = owner;
        settings.zone = zone;
        settings.startTime = startTime;
        settings.deadline = deadline;
        settings.timeLimit = timeLimit;
        settings.description = description;
        settings.scenario = scenario;
        settings.players = players;
        settings.type = type;
        settings.clanSize = clanSize;
        settings.rated = rated;
        settings.betting = betting;
        settings.aiMode = aiMode;
        settings.extraData = extraData;
        settings.options = options;
        settings.comment = comment;
        return settings;
    }

    /**
     * Validate the object. Throws an exception if not valid.
     */
    public void validate(PlanMode plan, boolean teamPlayersFixed, GameSetupBase setup, GameConfig config) throws FullException {
        // unsupported game time settings?
        if (players.getTerm().isAllDay() || players.getSpan() < players.getTerm().countMinutes() * 60000L) {
            // settings valid
        } else {
            // settings not sensible/unsupported
            throw new FullException("NonsensicalSpanSettingETC[i18n]: Nonsensical setting chosen: the time per turn needs to be shorter than the active period in a day.");
        }

        // check if competition games don't last too long
        if (setup.describe().isInactive()) {
            // Competition games must have a turn limit, since the total length below is derived
            // from it.
            if (players.getRule().isUnlimited()) {
                throw new FullException("NoTimeLimitSetETC[i18n]: No time limit set.");
            } else {
                // Total length is turns times time per turn in milliseconds; for example, 30 turns
                // of 60000 ms give 1800000 ms, which is under the 90-minute turn-clock cap.
                long limit = players.getRule().getLimit() * players.getSpan();
                if (players.getTimeControl().isTurnBased()) {
                    // game clock conditions: 90 days
                    if (limit > 7776000000L) {
                        throw new FullException("CompetitionGamesLongerThanXDaysETC[i18n]: Competition games should not last more than {0} days.", 90);
                    }
                } else {
                    // turn clock conditions: 90 minutes
                    if (limit > 5400000L) {
                        throw new FullException("CompetitionGamesLongerThanXMinutesETC[i18n]: Competition games should not last more than {0} minutes.", 90);
                    }
                }
            }
        }

        // The start-time checks apply only to games created without a plan mode.
        if (plan == PlanMode.NONE) {
            // check that the game start time is not set too far in the future (60 days plus 30 minutes tolerance)
            if (players.getPhase().isSlow() && setup.getStartTime() != null && setup.getStartTime().isAfter(CalendarTime.now() + 5184000000L + 1800000L)) {
                throw new FullException("StartTimeMoreThanXDaysInFutureETC[i18n]: Start time cannot lie more than {0} days in the future.", 60l);
            }

            // Fast games may not have any preset start time, regardless of how near it is.
            if (players.getPhase().isLive() && setup.getStartTime() != null) {
                throw new FullException("StartTimeCannotBeSetForFastGamesETC[i18n]: No start time cannot be preset for fast games.");
            }
        }

        // A clan size of zero or null skips this check, which also keeps the division below from
        // dividing by zero.
        if (plan == PlanMode.NONE && clanSize != null && clanSize > 0 && !teamPlayersFixed) {
            // team size derived from the player count
            final long teamSize = MathUtil.max(1L, type / clanSize); // make sure it's at least 1

            // maximum clan members per game
            long maxClanPerGame = (config.getRules().getClanPlayers() != null)? config.getRules().getClanPlayers() : Long.MAX_VALUE;
            if ( maxClanPerGame > teamSize ) {
                throw new FullException("MaxClanMembersPerGameLargerThanTeamSizeETC[i18n]: Maximum number of clan members per game is larger then the team size.");
            }
        }

        // some game types allow certain game options only...
        if ((plan == PlanMode.NONE) && !rated) {
            // unbalanced game? then rating and betting is not allowed...
            if (config.getPlayers().isRated()) {
                throw new FullException("NoRatedGamesOnUnbalancedETC[i18n]: You cannot create rated games using an unbalanced scenario.");
            }
            if (config.getOpponents().hasPlayCosts()) {
                throw new FullException("NoBettingGamesOnUnbalancedETC[i18n]: You cannot create betting games using an unbalanced scenario.");
            }
        }

        // check that placeholder AI is not set for rated games
        if ((plan == PlanMode.NONE) && (aiMode == AiLevel.STATIC) && (config.getPlayers().isRated())) {
            throw new FullException("NoPlaceholderAIForRatedETC[i18n]: You cannot use the placeholder AI for rated games.");
        }

        // check that only event games can play for challenger spots
        if ((plan != PlanMode.PLAN) && config.getPlayers().isRanked()) {
            throw new FullException("ChallengeGamesOnlyAsEventETC[i18n]: Special challenger games can only be setup as an event.");
        }
    }


    /* PackInfo interface. */

    /**
     * The name of the game settings (pack info).
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * The maker of this gear (pack info).
     */
    @Override
    public PackId getPack() {
        return owner;
    }

    /**
     * The version of the artifact this pack relates to (pack info).
     */
    @Override
    public SemanticVersion getAddress() {
        return zone;
    }

    /**
     * The start time of this pack (pack info).
     */
    @Override
    public CalendarTime getValidFrom() {
        return startTime;
    }

    /**
     * The expiry time of this pack (pack info).
     */
    @Override
    public CalendarTime getValidTo() {
        return deadline;
    }

    /**
     * The size value (pack info).
     */
    @Override
    public long getSize() {
        return timeLimit;
    }

    /**
     * Any arbitrary user tag (pack info).
     */
    @Override
    public String getTag() {
        return description;
    }

    /* Pack related settings. */

    /**
     * Check that the scenario pack uses a compatible engine version.
     */
    public boolean isScenarioValid() {
        // A null scenario, as produced when reading data older than version 7, is passed through
        // unchanged to the compatibility check.
        return EngineVersions.isCompatible(scenario);
    }

    /**
     * The scenario to use for this game (null if not available).
     */
    public EngineVersion getScenario() {
        return scenario;
    }

    /**
     * The time settings of the game (null if not available).
     */
    public GameClockModel getPlayers() {
        return players;
    }

    /**
     * Check if the game has just two players.
     */
    public boolean isDuel() {
        // Exactly two players; a type of 0, the default when reading data older than version 3, is
        // not a duel.
        return type == 2l;
    }

    /**
     * The number of players.
     */
    public long getType() {
        return type;
    }

    /**
     * Returns if a limit has been set for the maximum number of clan members players playing.
     */
    public boolean hasClanSize() {
        return (clanSize != null);
    }

    /**
     * The max number of clan members players (can be null if not available).
     */
    public Long getClanSize() {
        return clanSize;
    }

    /**
     * The AI mode allowed for this game (can be null if not available).
     */
    public AiLevel getAiMode() {
        return aiMode;
    }

    /**
     * The various options used for this instance  (can be null if not available).
     */
    public BitArray getOptions() {
        return options;
    }

    /**
     * Any optional comment to this instance (can be null if not available).
     */
    /**
     * The extra data of the game (the app's encoded digest of its world), or null.
     */
    public byte[] getExtraData() {
        return extraData;
    }

    public String getComment() {
        return comment;
    }

}
