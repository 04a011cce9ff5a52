/*
 * Defines the fixed set of AI difficulty levels. Each level pairs a localizable label with a
 * pre-built UNIT account that holds its key, name, alias and picture provider. Static lookups scan
 * the levels to map a GearConfig key back to a level. The display helpers fall back to the generic
 * computer text from AiInfo, or to the human text from HumanPlayer, when the key matches no level.
 * Ordinal order from STATIC to SAVAGE is the difficulty order that isAtMost and isAtLeast compare,
 * so inserting or reordering constants changes those comparisons.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.i18n.Localizer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.UserType;

/**
 * AI = a computer set-up (level of expertise and the such...). For simplicity we pull all the AI settings
 * together and store them under the same info object.
 */
public enum AiLevel {

	/**
	 * Each account is built from GearConfig.of with the UNIT type and a fixed long, which gives
	 * the level a stable key for findByKey and parse to match; keys must stay distinct because the
	 * lookup returns the first match. The provider numbers 0 to 5 follow the ordinals and the
	 * slots in AiLevelRegistry.
	 */
	STATIC          ("PlaceholderOnly[i18n]: Placeholder *only*",   Account.create(GearConfig.of(UserType.UNIT, 1422725400000L), "AIPlaceholder",       "AIPlaceholder[i18n]: AI (Placeholder)",                 new AiLevelProvider(0))),
	CASUAL          ("Casual[i18n]: Casual",                        Account.create(GearConfig.of(UserType.UNIT, 1422725460000L), "AICasual",            "AICasual[i18n]: AI (Casual)",      new AiLevelProvider(1))),
	NORMAL_EASY     ("NormalEasy[i18n]: Normal (on Easy)",          Account.create(GearConfig.of(UserType.UNIT, 1422725520000L), "AINormalEasy",        "AINormalonEasy[i18n]: AI (Normal on Easy)",           new AiLevelProvider(2))),
	NORMAL          ("Normal[i18n]: Normal",                        Account.create(GearConfig.of(UserType.UNIT, 1422725580000L), "AINormal",            "AINormal[i18n]: AI (Normal)",        new AiLevelProvider(3))),
	NORMAL_HARD     ("NormalHard[i18n]: Normal (on Hard)",          Account.create(GearConfig.of(UserType.UNIT, 1422725640000L), "AINormalHard",        "AINormalOnHard[i18n]: AI (Normal on Hard)",           new AiLevelProvider(4))),
	SAVAGE          ("Inhuman[i18n]: Inhuman",                      Account.create(GearConfig.of(UserType.UNIT, 1422725700000L), "AIInhuman",     "AIInhuman[i18n]: AI (Inhuman)",  new AiLevelProvider(5))),
	    		
	/**
	 * The semicolon on its own line ends the constant list, so a new level can be added above it
	 * without touching any other line.
	 */
	;
	
	/** Serializes to AiLevel. */
	public final static AbstractCodec serializer = new AiLevelSerializer(); 
	
	private final String label;
	private final Account info;
	
	/**
	 * Cached once so that findByKey's loop does not allocate a fresh array on every call;
	 * getValues returns this same shared array.
	 */
	private static final AiLevel[] values = values();

	AiLevel(String label, Account info) {
		this.label = label;
		this.info = info;
	}
	
	public static AiLevel[] getValues() {
		return values;
	}
	
	public static AiLevel getDefault() {
		return NORMAL;
	}
	
	/**
	 * Returns the account's user config, which is the value that findByKey compares with equals.
	 */
	public final GearConfig getKey() {
		return info.getUser();
	}
	
	public final Account getInfo() {
		return info;
	}

	public final String getLabel() {
		return label;
	}
	
	/**
	 * Every current constant has a case, so the default branch only throws if a constant is added
	 * without a description.
	 */
	public final String getDescription() {
		switch (this) {
		case STATIC          : return "AIDisabledInfoETC[i18n]: The placeholder AI does not move at all but serves as a placeholder for multiplayer games, modding and testing.";
		case CASUAL          : return "AICasualInfoETC[i18n]: The AI on very easy/casual difficulty. The AI is set to be extra friendly towards human players in the game.";
		case NORMAL_EASY     : return "AINormalEasyInfoETC[i18n]: The default AI on friendly mode and a little bit more relaxed.";
		case NORMAL          : return "AINormalInfoETC[i18n]: The default AI where the other difficulty levels are based off. The AI is neither too aggressive nor passive and has a good balance between interaction, actions it takes and such.";
		case NORMAL_HARD     : return "AINormalHardInfoETC[i18n]: The default AI on aggressive mode. Geared towards success.";
		case SAVAGE          : return "AIInhumanInfoETC[i18n]: The AI on hard level with extra tendencies to dislike human players. Slower AI update likely due to larger overhead trying to find the most likely solution for victory.";
		default: throw new BootException2("AI info not implemented: " + this);
		}
	}
	
	/**
	 * Compares ordinals. For example, NORMAL_EASY.isAtMost(NORMAL) is 2 <= 3, which is true; a
	 * null argument throws when ordinal() is called on it.
	 */
	public boolean isAtMost(AiLevel level) {
		return this.ordinal() <= level.ordinal();
	}
	
	public boolean isAtLeast(AiLevel level) {
		return this.ordinal() >= level.ordinal();
	}

	/**
	 * True for a key of one of these levels, and also for any other UNIT key that
	 * AiInfo.isComputer accepts.
	 */
	public static boolean isAnyAi(GearConfig key) {
		return isAi(key) || AiInfo.isComputer(key);
	}

	public static boolean isAi(GearConfig key) {
		return (findByKey(key) != null);
	}
	
	/**
	 * Linear scan over the six levels; a null key and an unmatched key both give null.
	 */
	public static AiLevel findByKey(GearConfig key) {
		if (key != null) {
			for (int i = 0; i < AiLevel.getValues().length; i++) {
				if (AiLevel.getValues()[i].info.getUser().equals(key)) return AiLevel.getValues()[i];
			}
		}
		return null;
	}
	
	/**
	 * Turns the string into a TimeUid wrapped in a GearConfig and then looks it up. Any exception
	 * is logged and turned into null, so null can mean null input, a malformed string or no
	 * matching level.
	 */
	public static AiLevel parse(String value) {
		// parse
		if (value != null) {
			try {
				return findByKey(new GearConfig(new TimeUid(value))); 
			} catch (Exception e) {
				Log.warn("Error parsing the AI for \"" + value + "\".", e);
				return null;
			}	
		} else {
			return null;
		}
	}
	
	public final String localizeLabel(Locale locale) {
		return Localizer.format(locale, label);
	}
	
	/**
	 * Checks in this order: the level's alias, then the generic AI name for other computer keys,
	 * then the human name for every remaining non-null key.
	 */
	public static String getDisplayName(GearConfig key) {
		if (key != null) {
			AiLevel level = findByKey(key);
			if (level != null) {
				return level.getInfo().getAlias();
			} else {
				if (AiInfo.isComputer(key)) {
					return AiInfo.getName();
				} 
				return HumanPlayer.getName();
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Uses the same fallback order as getDisplayName, but returns description text instead of
	 * names.
	 */
	public static String getDisplayInfo(GearConfig key) {
		if (key != null) {
			AiLevel level = findByKey(key);
			if (level != null) {
				return level.getDescription();
			} else {
				if (AiInfo.isComputer(key)) {
					return AiInfo.getDescription();
				}
				return HumanPlayer.getDescription();
			}
		} else {
			return null;
		}
	}
	
	/**
	 * The result depends on the default locale, so it is display text only; parse expects a key
	 * string, not this label.
	 */
	@Override
	public final String toString() {
		return localizeLabel(Locale.getDefault());
	}
	
}
