/*
 * A fixed set of three plan modes, each pairing a one-character code with a message key that is
 * used for display. fromCode maps a code back to its constant, and toLocalizedString translates
 * the key for a locale.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.Locale;

public enum PlanMode {
	
	NONE('-', "none[i18n]: none"),
	AUTO('A', "Auto[i18n]: Auto"),
	PLAN('P', "Plan[i18n]: Plan");
	
	public static final AbstractSerializer serializer = new ValueSerializer();
	
	final char code;
	private final String text;
	
	private static final PlanMode[] constants = PlanMode.values();
    
	PlanMode(final char code, final String text) {
		this.code = code;
		this.text = text;
	}
	
	public static PlanMode[] getAll() {
		return constants;
	}
	
	public char getCode() {
		return code;
	}

	/**
	 * Scans the constants in order. A code that matches none of them, such as 'X', returns null
	 * rather than throwing.
	 */
	public static PlanMode fromCode(char code) {
		for (int i = 0; i < PlanMode.getAll().length; i++) {
			if (PlanMode.getAll()[i].getCode() == code) {
				return PlanMode.getAll()[i];
			}
		}
		return null;
	}

	public String toLocalizedString(Locale locale) {
		return Messages.translateIn(locale, this.text);
	}

	@Override
	public String toString() {
		return toLocalizedString(Locale.getDefault());
	}
}
