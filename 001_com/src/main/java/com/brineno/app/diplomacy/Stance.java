/*
 * Lists the diplomatic stances, each carrying a translatable label, an ARGB display colour, flags
 * for trade, peacefulness, cancellation and persistence, and a cancellation penalty. getAll
 * returns one shared array built once from values(), which StanceSerializer uses to map stored
 * ordinals back to constants.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum Stance {
	
	/**
	 * Constants are saved by ordinal, so reordering them or inserting one before the end changes
	 * how stored stances load.
	 */
	NEUTRAL("Neutral[i18n]: Neutral", 0xFFE8E8E8, false, false, false, 0, true),
	ALLIANCE("Alliance[i18n]: Alliance", 0xFF5FD500, true, true, true, 3, false),
	PROTECTOR("Protector[i18n]: Protector", 0xFF00ACC2, false, true, true, 2, false),
	PROTECTORATE("Protectorate[i18n]: Protectorate", 0xFF00ACC2, true, true, true, 2, false),
	AT_PEACE("AtPeace[i18n]: At Peace", 0xFF00ACC2, false, true, true, 1, false),
	AT_WAR("AtWar[i18n]: At War", 0xFFFF6000, false, false, false, 0, true),
	CEASE_FIRE("Ceasefire[i18n]: Ceasefire", 0xFFE8E8E8, false, true, false, 0, false);
	
	public static final AbstractSerializer SERIALIZER = new StanceSerializer();
	
	private final String label;
	private final int color;
	private boolean tradeAllowed;
	private boolean peaceful;
	private boolean cancelable;
	private int cancelPenalty;
	private boolean persistent;
	
	private Stance(String label, int color, boolean tradeAllowed, boolean peaceful, boolean cancelable, int cancelPenalty, boolean persistent) {
		this.label = label;
		this.color = color;
		this.tradeAllowed = tradeAllowed;
		this.peaceful = peaceful;
		this.cancelable = cancelable;
		this.cancelPenalty = cancelPenalty;
		this.persistent = persistent;
	}

	/**
	 * The same array is handed out on every getAll call, so a caller changing its entries would
	 * affect all other callers.
	 */
	private static final Stance[] VALUES = Stance.values();
	
	public static Stance[] getAll() {
		return VALUES;
	}
	
	public int getColor() {
		return this.color;
	}

	public boolean isTradeAllowed() {
		return this.tradeAllowed;
	}

	public boolean isCancelable() {
		return this.cancelable;
	}

	/**
	 * True for the stances that are not peaceful (NEUTRAL, AT_WAR).
	 */
	public boolean isHostile() {
		return !this.peaceful;
	}
	
	public int getCancelPenalty() {
		// Only ALLIANCE (3), PROTECTOR and PROTECTORATE (2) and AT_PEACE (1) return a penalty;
		// NEUTRAL, AT_WAR and CEASE_FIRE throw, so check isCancelable first.
		if (!this.isCancelable()) {
			throw new RuntimeBootException("not cancelable!");
		} else {
			return this.cancelPenalty;
		}
	}
	
	public boolean isPersistent() {
		return this.persistent;
	}

	public String getLabel(Locale locale) {
		return Messages.translateIn(locale, this.label);	
	}
	
	@Override
	public String toString() {
		return this.getLabel(Locale.getDefault());
	}

}
