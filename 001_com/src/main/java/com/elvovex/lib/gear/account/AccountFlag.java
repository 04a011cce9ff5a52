/*
 * Defines the four account report categories, each with a one-character code, a label and a longer
 * description whose texts start with a translation key. Labels are localized through Localizer,
 * and toString uses the default locale. The declaration order matters because AccountFlagSet uses
 * each constant's ordinal as its bit position.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.locale.Locale;

public enum AccountFlag {

	DUPE('a', "AccountFlagAbuse[i18n]: Abuse",
			"AccountFlagAbuseETC[i18n]: Cheating, Multi-Account, Scamming."),
	
	RUDE('m', "AccountFlagManner[i18n]: Manner",
			"AccountFlagMannerETC[i18n]: Rude Behavior, Bad Language, Bad Naming etc."),
	
	SPAM('s', "AccountFlagSpam[i18n]: Spam",
			"AccountFlagSpamETC[i18n]: Spamming Wall, Chat, etc."),
	
	GANG('t', "AccountFlagTeaming[i18n]: Teaming",
			"AccountFlagTeamingETC[i18n]: Playing as teams outside a clan.");
	
	/**
	 * Cached once, so getAll hands out the same array on every call, and callers should not modify
	 * it.
	 */
	private static final AccountFlag[] allFlags = AccountFlag.values();

	private final char code;
	private final String label;
	private final String description;
	
	private AccountFlag(char code, String label, String description) {
		this.code = code;
		this.label = label;
		this.description = description;
	}
	
	public static AccountFlag[] getAll() {
		return allFlags;
	}
	
	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}
	
	public String localize(Locale locale) {
		return Localizer.translate(locale, label);
	}
	
	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}
	
}
