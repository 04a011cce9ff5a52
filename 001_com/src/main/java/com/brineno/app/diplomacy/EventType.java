package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The kind of a diplomatic inquiry: what the inquiring side asks for. EventTypeSerializer stores
 * the ordinal, so reordering or inserting constants changes the meaning of saved data.
 */
public enum EventType {

	ACQUIRE_RESEARCH("InquiryAcquireResearch[i18n]: Offer to acquire research"),
	INCREASE_HAPPINESS("InquiryIncreaseHappiness[i18n]: Offer to increase happiness"),
	INCREASE_EXPERIENCE("InquiryIncreaseExperience[i18n]: Offer to increase experience"),
	TRADE_ITEM_CALL("InquiryTradeItemCall[i18n]: Request to buy goods"),
	TRADE_ITEM_SELL("InquiryTradeItemSell[i18n]: Offer to sell goods"),
	ACQUIRE_TROOPS("InquiryAcquireTroops[i18n]: Offer to acquire troops");

	public static final AbstractSerializer SERIALIZER = new EventTypeSerializer();

	/**
	 * Cached once, so getAll() returns the same shared array without copying.
	 */
	private static final EventType[] VALUES = values();

	public static EventType[] getAll() {
		return VALUES;
	}

	/** The message key of the inquiry's text. */
	private final String textKey;

	EventType(String textKey) {
		this.textKey = textKey;
	}

	/**
	 * Returns the text of this kind of inquiry in the given locale.
	 */
	public String getLabel(Locale locale) {
		return Messages.translateIn(locale, textKey);
	}

}
