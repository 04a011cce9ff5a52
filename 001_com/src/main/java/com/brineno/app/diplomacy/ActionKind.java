package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The topic of a diplomatic request between two players. TopicCodec stores the ordinal, so
 * reordering or inserting constants changes the meaning of saved data.
 */
public enum ActionKind {

	/**
	 * Arguments in order: label, monetary (currency changes hands).
	 */
	PLACE_CALL("PlaceCall[i18n]: Province: Buy", true),
	PLACE_SELL("PlaceSell[i18n]: Province: Sell", true),
	ALLIANCE("Alliance[i18n]: Alliance", false),
	PEACE("Peace[i18n]: Peace", false),
	CEASE_FIRE_2("Ceasefire2[i18n]: Ceasefire (2 turns)", false),
	CEASE_FIRE_3("Ceasefire3[i18n]: Ceasefire (3 turns)", false),
	CEASE_FIRE_4("Ceasefire4[i18n]: Ceasefire (4 turns)", false),
	CEASE_FIRE_5("Ceasefire5[i18n]: Ceasefire (5 turns)", false),
	CEASE_FIRE_6("Ceasefire6[i18n]: Ceasefire (6 turns)", false),
	CEASE_FIRE_7("Ceasefire7[i18n]: Ceasefire (7 turns)", false),
	JOIN_WAR("JoinWar[i18n]: Join War", false),
	SUPPORT_QUERY("HelpRequest[i18n]: Help: Request", true),
	TRADE_CALL("TradeBuy[i18n]: Trade: Buy", true),
	TRADE_SELL("TradeSell[i18n]: Trade: Sell", true),
	SUBMIT_DEMAND("SubmitDemand[i18n]: Demand Submission", false),
	SUBMIT_OFFER("SubmitOffer[i18n]: Offer Submission", false),
	SUPPORT_OFFER("HelpOffer[i18n]: Help: Offer", true);

	public static final AbstractSerializer CODEC = new TopicCodec();

	/**
	 * Cached once, so getValues() returns the same shared array without copying.
	 */
	private static final ActionKind[] VALUES = values();

	private final String label;
	private final boolean monetary;

	private ActionKind(String label, boolean monetary) {
		this.label = label;
		this.monetary = monetary;
	}

	public static ActionKind[] getValues() {
		return VALUES;
	}

	/**
	 * True if currency changes hands (trade, province sale, help); such topics need payments
	 * enabled, and each pair of players completes at most one of them per turn.
	 */
	public boolean isMonetary() {
		return this.monetary;
	}

	public String getLabel(Locale locale) {
		return Messages.translateIn(locale, this.label);
	}

	@Override
	public String toString() {
		return this.getLabel(Locale.getDefault());
	}

}
