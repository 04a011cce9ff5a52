package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The kinds of alerts a nation can be shown (see TypedEntry). Stored by ordinal (TypeKindSerializer),
 * so new constants belong at the end.
 */
public enum AlertType {

	GRAND_RULER("AlertGrandRuler[i18n]: You can call for an election!"),
	GRAND_RULER_VOTING("AlertGrandRulerVoting[i18n]: An election has been called!"),
	TAX_SEASON("AlertTaxSeason[i18n]: Next turn is tax season!"),
	TAX_INCOME("AlertTaxIncome[i18n]: You have received tax income!"),
	NO_RESEARCH("AlertNoResearch[i18n]: You have no research selected!"),
	LOW_ON_FOOD("AlertNotEnoughFood[i18n]: You don't have enough food!"),
	UNHAPPY_RESIDENTS("AlertHappinessLow[i18n]: Your happiness is very low!");

	public static final AbstractSerializer SERIALIZER = new TypeKindSerializer();

	/** The message key of the alert text. */
	private final String textKey;

	AlertType(String textKey) {
		this.textKey = textKey;
	}

	/**
	 * Returns the alert text for the given entry in the given locale.
	 */
	public String describe(Locale locale, TypedEntry entry) {
		return Messages.translateIn(locale, textKey);
	}

	/**
	 * Returns the full alert text; an alert has no more to say than its text.
	 */
	public String describeFully(Locale locale, TypedEntry entry) {
		return describe(locale, entry);
	}
}
