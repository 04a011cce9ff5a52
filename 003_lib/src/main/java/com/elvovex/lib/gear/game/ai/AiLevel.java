package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/**
 * An AI level.
 */
public enum AiLevel {
	
	// NOTE: levels are serialized by ordinal, so never reorder them
    STATIC("PlaceholderOnly[i18n]: Placeholder *only*", Account.create(UserId.create(UserType.UNIT, 1422725400000L), "AIPlaceholder", "AIPlaceholder[i18n]: AI (Placeholder)", new AiStrategyHolder(0))),
    /**
     * Every level has a fixed unit UserId; findLevel() matches on these IDs, so they must stay
     * unique and unchanged.
     */
    CASUAL("Casual[i18n]: Casual", Account.create(UserId.create(UserType.UNIT, 1422725460000L), "AICasual", "AICasual[i18n]: AI (Casual)", new AiStrategyHolder(1))),
	NORMAL_EASY("NormalEasy[i18n]: Normal (on Easy)", Account.create(UserId.create(UserType.UNIT, 1422725520000L), "AINormalEasy", "AINormalonEasy[i18n]: AI (Normal on Easy)", new AiStrategyHolder(2))),
	NORMAL("Normal[i18n]: Normal", Account.create(UserId.create(UserType.UNIT, 1422725580000L), "AINormal", "AINormal[i18n]: AI (Normal)", new AiStrategyHolder(3))),
	NORMAL_HARD("NormalHard[i18n]: Normal (on Hard)", Account.create(UserId.create(UserType.UNIT, 1422725640000L), "AINormalHard", "AINormalOnHard[i18n]: AI (Normal on Hard)", new AiStrategyHolder(4))),
    SAVAGE("Inhuman[i18n]: Inhuman", Account.create(UserId.create(UserType.UNIT, 1422725700000L), "AIInhuman", "AIInhuman[i18n]: AI (Inhuman)", new AiStrategyHolder(5)));
    
    /**
     * Levels are serialized by ordinal, so new levels must be added at the end.
     */
    public static final AbstractSerializer SERIALIZER = new AiLevelSerializer();
    
    /** Returns the default AI strength. */
	public static AiLevel defaultLevel() {
		// NORMAL is the level used when none is chosen.
		return NORMAL;
	}
	
    /** A localizable label describing the level. */
    private final String label;
    private final Account player; 
    
    /** Returns the user ID of the level's AI player. */
    public final UserId getKey() {
    	return player.getUser();
    }

    /** Returns the account of the level's AI player. */
    public final Account getInfo() {
    	return player;
    }

    AiLevel(String label, Account player) {
    	this.label = label;
    	this.player = player;
    }
    
    /** Returns the list of available levels. */
    private static final AiLevel[] VALUES = values();
    /**
     * Returns one shared array; callers and the serializer must not modify it.
     */
    public static AiLevel[] list() {
    	return VALUES;
    }
    
    /** Returns true if the given player ID is any kind of AI. */
	public static boolean isAiPlayer(UserId playerId) {
		// A player counts as AI if it matches a level's ID or is any default-category unit.
		return hasLevel(playerId) || UnitChecks.isUnitPlayer(playerId);
	}
	
    /** Returns true if an AI level exists for the given player ID; otherwise false. */
    public static boolean hasLevel(UserId playerId) {
    	return findLevel(playerId) != null;
    }

    /** Returns the given AI level; or null if not found. */
    public static AiLevel findLevel(UserId playerId) {
    	// A null ID returns null rather than throwing; the search is linear over the six levels.
    	if (playerId != null) {
    		// find player id
	    	for (int i=0; i<list().length; i++) {
	    		if (list()[i].player.getUser().equals(playerId)) {
	    			return list()[i];
	    		}
	    	}
    	}
    	
    	// not found
    	return null;
    }
    
    /** Returns the localizable description of the level. */
    public final String getDescription() {
    	switch (this) {
    	case STATIC      : return "AIDisabledInfoETC[i18n]: The placeholder AI does not move at all but serves as a placeholder for multiplayer games, modding and testing.";
    	case CASUAL      : return "AICasualInfoETC[i18n]: The AI on very easy/casual difficulty. The AI is set to be extra friendly towards human players in the game.";
    	case NORMAL_EASY : return "AINormalEasyInfoETC[i18n]: The default AI on friendly mode and a little bit more relaxed.";
    	case NORMAL      : return "AINormalInfoETC[i18n]: The default AI where the other difficulty levels are based off. The AI is neither too aggressive nor passive and has a good balance between interaction, actions it takes and such.";
    	case NORMAL_HARD : return "AINormalHardInfoETC[i18n]: The default AI on aggressive mode. Geared towards success.";
    	case SAVAGE      : return "AIInhumanInfoETC[i18n]: The AI on hard level with extra tendencies to dislike human players. Slower AI update likely due to larger overhead trying to find the most likely solution for victory.";
    	default: throw new RuntimeBootException("AI info not implemented: " + this);
    	}
    }
    
    /**
     * Returns the localizable name for the player ID: the level's alias, else the name of a computer
     * player, else the name of a human player; null for a null ID.
     */
    public static String getDisplayName(UserId playerId) {
    	if (playerId != null) {
    		AiLevel level = findLevel(playerId);
    		if (level != null) {
    			return level.getInfo().getAlias();
    		} else if (UnitChecks.isUnitPlayer(playerId)) {
    			return UnitChecks.getName();
    		}
    		return PeerChecks.getName();
    	} else {
    		return null;
    	}
    }
    
    /**
     * Returns the localizable description for the player ID, chosen as in getDisplayName; null for a
     * null ID.
     */
    public static String getDisplayInfo(UserId playerId) {
    	if (playerId != null) {
    		AiLevel level = findLevel(playerId);
    		if (level != null) {
    			return level.getDescription();
    		} else if (UnitChecks.isUnitPlayer(playerId)) {
    			return UnitChecks.getDescription();
    		}
    		return PeerChecks.getDescription();
    	} else {
    		return null;
    	}
    }
    
    /** True if this level is the given level or an easier one (declaration order). */
    public boolean isAtMost(AiLevel level) {
    	return this.ordinal() <= level.ordinal();
    }

    /** True if this level is the given level or a harder one (declaration order). */
    public boolean isAtLeast(AiLevel level) {
    	return this.ordinal() >= level.ordinal();
    }
    
    /** Returns a human readable name for the item. */
    public final String describe(Locale locale) {
    	return Messages.translateIn(locale, label);
    }
    
    @Override
    public final String toString() {
    	return describe(Locale.getDefault());
    }
    
}
