/*
 * Defines the six AI difficulty tiers in ascending order. Each tier pairs a message-key label with
 * an account whose object id identifies it and whose agent comes from the matching AiAgents slot.
 * Levels can be compared by tier, looked up by object id, parsed from a serialized id string,
 * localized for display and encoded through the shared serializer. Referencing any constant first
 * runs AiAgents' static setup, because the constructors call AiAgents.get.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.util.parse.StringCursor;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.account.ObjectType;

/**
 * Represents AI levels.
 */
public enum AiLevel {

	/**
	 * Declaration order sets the tier order for isAtLeast and the byte the serializer writes, so
	 * reordering changes both comparisons and stored values. Each object id must be distinct
	 * because lookup returns the first match.
	 */
	DISABLED("PlaceholderOnly[i18n]: Placeholder *only*", Account.create(
	ObjectId.of(ObjectType.UNIT, 1422725400000L), "AIPlaceholder", "AIPlaceholder[i18n]: AI (Placeholder)", AiAgents.get(0))),
	CASUAL("Casual[i18n]: Casual", Account.create(ObjectId.of(ObjectType.UNIT, 1422725460000L), "AICasual", "AICasual[i18n]: AI (Casual)",
	AiAgents.get(1))),
	NORMAL_EASY("NormalEasy[i18n]: Normal (on Easy)", Account.create(ObjectId.of(ObjectType.UNIT, 1422725520000L), "AINormalEasy",
	"AINormalonEasy[i18n]: AI (Normal on Easy)", AiAgents.get(2))),
	NORMAL("Normal[i18n]: Normal", Account.create(ObjectId.of(ObjectType.UNIT, 1422725580000L), "AINormal", "AINormal[i18n]: AI (Normal)",
	AiAgents.get(3))),
	NORMAL_HARD("NormalHard[i18n]: Normal (on Hard)", Account.create(ObjectId.of(ObjectType.UNIT, 1422725640000L), "AINormalHard",
	"AINormalOnHard[i18n]: AI (Normal on Hard)", AiAgents.get(4))),
	INHUMAN("Inhuman[i18n]: Inhuman", Account.create(ObjectId.of(ObjectType.UNIT, 1422725700000L), "AIInhuman",
	"AIInhuman[i18n]: AI (Inhuman)", AiAgents.get(5)));

	public static final ObjectCodec serializer = new AiLevelSerializer();

	/**
	 * values() returns a fresh copy on each call, but caching it here means getLevels hands out
	 * one shared array that callers must not modify.
	 */
	private static final AiLevel[] levels = AiLevel.values();

	/** Gets all known AI levels in ascending order. */
	public static AiLevel[] getLevels() {
		return AiLevel.levels;
	}

	/** Gets the default AI level. */
	public static final AiLevel getDefault() {
		return AiLevel.NORMAL;
	}

	private String label;
	private Account info;

	private AiLevel(String label, Account info) {
		this.label = label;
		this.info = info;
	}
	
	/** Gets the object id. */
	public final ObjectId getObjectId() {
		return info.getAccountId();
	}

	/** Gets the info. */
	public final Account getInfo() {
		return info;
	}
	
	/** Gets the name of the AI. */
	public final String getLabel() {
		return label;
	}

	/** Gets the description of the AI. */
	public final String getDescription() {
		switch (this) {
		case DISABLED:
			return "AIDisabledInfoETC[i18n]: The placeholder AI does not move at all but serves as a placeholder for multiplayer games, modding and testing.";
		case CASUAL:
			return "AICasualInfoETC[i18n]: The AI on very easy/casual difficulty. The AI is set to be extra friendly towards human players in the game.";
		case NORMAL_EASY:
			return "AINormalEasyInfoETC[i18n]: The default AI on friendly mode and a little bit more relaxed.";
		case NORMAL:
			return "AINormalInfoETC[i18n]: The default AI where the other difficulty levels are based off. The AI is neither too aggressive nor passive and has a good balance between interaction, actions it takes and such.";
		case NORMAL_HARD:
			return "AINormalHardInfoETC[i18n]: The default AI on aggressive mode. Geared towards success.";
		case INHUMAN:
			return "AIInhumanInfoETC[i18n]: The AI on hard level with extra tendencies to dislike human players. Slower AI update likely due to larger overhead trying to find the most likely solution for victory.";
		// This is reached only if a constant is added without a matching description case here.
		default: throw new RuntimeException("AI info not implemented: " + this);
		}
	}

	/** Checks if AI is at least this tier. */
	public boolean isAtLeast(AiLevel level) {
		// Compares ordinals, so NORMAL (3) is at least NORMAL_EASY (2), but CASUAL (1) is not at
		// least NORMAL.
		return (this.ordinal() >= level.ordinal());
	}
	
	public static boolean isKnown(ObjectId objectId) {		
		return (findByObjectId(objectId) != null);
	}
	
	/** Returns the AI for the given object id. */
	public static AiLevel findByObjectId(ObjectId objectId) {
		// A null id, or one matching none of the six accounts, yields null rather than an
		// exception.
		if (objectId != null) {
			// look through all known AI info's...
			for (int i = 0; i < AiLevel.getLevels().length; i++) {
				// same object id means the same AI
				if (AiLevel.getLevels()[i].info.getAccountId().equals(objectId)) {
					return AiLevel.getLevels()[i];
				}
			}
		}
		// none found
		return null;
	}		

	/** Parses the serializable form back into an object. */
	public static AiLevel parse(String serialized) {
		if (serialized != null) {
			try {
				// The string is read as an object id and mapped through findByObjectId, so a
				// well-formed but unknown id also returns null.
				return findByObjectId(new ObjectId(new StringCursor(serialized)));
			} catch (Exception e) {
				// Any parse failure is logged and turned into null, so callers see the same result
				// as for an unknown id.
				Log.warn("Error parsing the AI for \"" + serialized + "\".", e);
				return null;
			}
		}
		return null;
	}	

	/** Gets the localized label. */
	public final String localize(LocaleContext context) {
		return Messages.getMessage(context, label);
	}
	
	@Override
	public final String toString() {
		// The text depends on the current locale, so it suits display but not storage; persistent
		// forms go through the object id or the serializer.
		return localize(LocaleContext.current());
	}

}
