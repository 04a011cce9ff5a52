package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.exception.FullException;

/**
 * The game config (describes the setup of a certain game context).
 */
public final class GameConfig {
    
    /* Serializer. */
    
    public static final AbstractSerializer serializer = new GameConfigSerializer();
    
    
    
    /* Member variables. */

    /** This defines, which players can join this game. */
    EntryRestriction rules;

    /** The player rewards. */
    AwardConfig players;

    /** The opponent settings. */
    SponsorConfig opponents;

    /** The time plan of the game. */
    Placeholder schedule;
    

    
    GameConfig() {
        // empty
    }
    
    /**
     * Creates a new instance.
     */
    public static GameConfig create(EntryRestriction rules, AwardConfig players, SponsorConfig opponents, Placeholder schedule) {
        // check parameters
        if ((rules != null) && (players != null) && (opponents != null) && (schedule != null)) {
            GameConfig config = new GameConfig();
            // 0) participation limits
            config.rules = rules;
            // 0) player rewards
            config.players = players;
            // 0) opponent configurations
            config.opponents = opponents;
            // 0) time plan
            config.schedule = schedule;
            return config;
        } else {
            throw new IllegalArgumentException("Parameters cannot be null.");
        }
    }
    
    /**
     * Validate the object. Throws an exception if not valid.
     */
    public void validate() throws FullException {
        // validate
        rules.validate();
        players.validate();
        opponents.validate();
        // The schedule is reset rather than validated, so validate also changes its state.
        schedule.reset();
    }

    /**
     * This defines, which players can join this game.
     */
    public EntryRestriction getRules() {
        return rules;
    }

    /**
     * The player rewards.
     */
    public AwardConfig getPlayers() {
        return players;
    }

    /**
     * The opponent settings.
     */
    public SponsorConfig getOpponents() {
        return opponents;
    }

}
