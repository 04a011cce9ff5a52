/*
 * Lists the account states from most to least restricted, each with a one-character code and a
 * translatable label. The predicates compare ordinals, so DELETED and INVALID count as disabled,
 * those two plus MINIMAL count as restricted, and only the last two count as enabled. Inserting or
 * reordering constants changes those answers.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.locale.Locale;

public enum AccountMode {

	DELETED('x', "AccountModeDeleted[i18n]: deleted"),
	INVALID('-', "AccountModeDisabled[i18n]: disabled"),
	MINIMAL('b', "AccountModeBanned[i18n]: banned"),
	LIMITED('s', "AccountModeSilenced[i18n]: silenced"),
	ENABLED('+', "AccountModeEnabled[i18n]: enabled"),
	ENABLED_ROOT('R', "AccountModeRoot[i18n]: root");

	public static final AbstractCodec SERIALIZER = new AccountModeSerializer();

	final char code;

	private final String label;

	private static final AccountMode[] allModes = AccountMode.values();
	
	private AccountMode(char code, String label) {
		this.code = code;
		this.label = label;
	}

	public static AccountMode[] getAll() {
		return allModes;
	}
	
	public char getCode() {
		return code;
	}

	public boolean isDisabled() {
		return this.ordinal() <= INVALID.ordinal();
	}

	public boolean isRestricted() {
		return this.ordinal() <= MINIMAL.ordinal();
	}

	public boolean isEnabled() {
		return this == ENABLED || this == ENABLED_ROOT;
	}
	
	/**
	 * Maps a stored code back to a mode. '~' is also read as LIMITED, and any unknown character
	 * falls back to INVALID.
	 */
	public static AccountMode fromCode(char code) {
		switch (code) {
			case '~': return LIMITED;
			case '-': return INVALID;
			case 'x': return DELETED;
			case 's': return LIMITED;
			case 'b': return MINIMAL;
			case '+': return ENABLED;
			case 'R': return ENABLED_ROOT;
			default : return INVALID;
		}
	}
	
	public String localize(Locale locale) {
		return Localizer.translate(locale, label);
	}

	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
	
}
