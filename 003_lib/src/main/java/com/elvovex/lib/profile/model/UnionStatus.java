package com.elvovex.lib.profile.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The serializer stores the ordinal, so the order here is part of the stored format. Add new
 * statuses only at the end.
 */
public enum UnionStatus {
	
	/**
	 * Not in a relation at the moment.
	 */
	ALONE					("A", 		"alone[i18n]: alone"),
	
	/**
	 * In a union/relationship, without details.
	 */
	UNION 					("U", 		"union[i18n]: union"),

	/**
	 * These three refine UNION. Their ordinals must stay after UNION and before OTHER.
	 */
	UNION_CONTACT			("UC", 		"relationship[i18n]: relationship"),
	UNION_ENGAGED			("UE", 		"engaged[i18n]: engaged"),
	UNION_MARRIED			("UM", 		"married[i18n]: married"),

	/**
	 * Other situation like divorced, widowed or whatever...
	 */
	OTHER					("O", 		"other[i18n]: other"),
	
	;

	public static final AbstractSerializer CONVERTER = new UnionStatusConverter();

	@SuppressWarnings("unused")
  private final String code;
	private final String label;


	UnionStatus(String code, String label) {
		this.code = code;
		this.label = label;
	}
	
	// prevent the expense of calling values.clone() multiple times
	private static final UnionStatus[] VALUES = UnionStatus.values();

	public static UnionStatus[] getAll() {
		return VALUES;
	}

	/**
	 * The full label string is the translation key.
	 */
	public String localize(Locale locale) {
		return Messages.translateIn(locale, label);
	}

	/**
	 * Depends on the default locale, so use it only for display.
	 */
	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}

}
