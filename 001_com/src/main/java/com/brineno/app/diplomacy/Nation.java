package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;

/**
 * The issues the world leader can put to a ballot (Negotiation.open); the other living nations
 * vote yay or nay. Saved as its ordinal (TopicModeSerializer) and listed in this order in the
 * ballot dropdown: keep the order.
 */
public enum Nation {

	/**
	 * The nations are asked to recognize the ballot's starter as world leader; it passes when
	 * every other living nation voted yay (Negotiation.isRecognized).
	 */
	RECOGNITION("Recognition[i18n]: Recognition",
			"RecognitionBallotETC[i18n]: Recognize {0} as the world leader.",
			new String[] {"RecognitionEffectETC[i18n]: Passes only if all other nations vote yay."},
			new String[] {"RecognitionYayETC[i18n]: Your nation recognizes the starter as the world leader."},
			new String[] {"RecognitionNayETC[i18n]: Your nation refuses the recognition; the ballot fails."});

	public static final AbstractSerializer SERIALIZER = new TopicModeSerializer();

	private static final Nation[] ALL = values();

	private final String name;
	private final String description;
	private final String[] effects;
	private final String[] yayEffects;
	private final String[] nayEffects;

	Nation(String name, String description, String[] effects, String[] yayEffects, String[] nayEffects) {
		this.name = name;
		this.description = description;
		this.effects = effects;
		this.yayEffects = yayEffects;
		this.nayEffects = nayEffects;
	}

	/** All issues, in dropdown (and saved ordinal) order. */
	public static Nation[] getAll() {
		return ALL;
	}

	/** The same array as getAll (read by the serializer). */
	public static Nation[] getCache() {
		return ALL;
	}

	/** The label key (translated by the callers). */
	public String getName() {
		return name;
	}

	/** The ballot text for the given starter, translated. */
	public String getDescription(Player starter) {
		return Messages.translateFormat(description, starter != null ? starter.toString() : "");
	}

	public int getEffectCount() {
		return effects.length;
	}

	/** The i-th effect line, translated. */
	public String getEffect(int index, Player starter) {
		return Messages.translateFormat(effects[index], starter != null ? starter.toString() : "");
	}

	/** The number of lines a voter is shown for a yay vote (VoteSelectListener). */
	public int getYayCount() {
		return yayEffects.length;
	}

	/** The i-th effect of a yay vote, translated. */
	public String getYayEffect(int index) {
		return Messages.translate(yayEffects[index]);
	}

	/** The number of lines a voter is shown for a nay vote. */
	public int getNayCount() {
		return nayEffects.length;
	}

	/** The i-th effect of a nay vote, translated. */
	public String getNayEffect(int index) {
		return Messages.translate(nayEffects[index]);
	}

	/**
	 * Called when the ballot is accepted; a recognition changes nothing by itself, its outcome is
	 * read from the votes (Negotiation.isRecognized).
	 */
	public void onAccept(World world) {
	}

}
