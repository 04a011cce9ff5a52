/*
 * Lists the award kinds, each with a one-letter code, a label used as a translation key for
 * display, and a highest value. Ordinals serve as the stored form of the type.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.text.Messages;

public enum AwardType {

	AWARD('A', "Award", 1L),
	WORTH('W', "worth", Long.MAX_VALUE),
	QUOTA('Q', "Quota", 1000000L), // maximum value for a quota is 1'000'000
	HONOR('H', "Honor", Long.MAX_VALUE);
	
	public static final AbstractSerializer SERIALIZER = new AwardTypeSerializer();
	
	private final char code;
	private final String label;
	private final long maximum;
	
	AwardType(char code, String label, long maximum) {
		this.code = code;
		this.label = label;
		this.maximum = maximum;
	}
	
	/**
	 * values() returns a new array on each call, so it is cached once; getAll hands out this
	 * shared array.
	 */
	private static final AwardType[] VALUES = values();
	
	public static AwardType[] getAll() {
		return VALUES;
	}
	
	public Octet toLibraryKind() {
		return Octet.of(ordinal());
	}
	
	public String getLabel(Locale language) {
		return Messages.translateIn(language, label);
	}
	
	@Override
	public String toString() {
		return getLabel(Locale.getDefault());
	}

}
