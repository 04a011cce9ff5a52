/*
 * Enumerates award kinds, each with a char code, a label localized on demand and a numeric limit.
 * The ordinal is the stored form: toCoreType puts it into ids and the serializer writes it as a
 * byte, so reordering constants changes how stored data decodes.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.ids.ByteValue;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.text.Localizer;

/** Defines an award type scale. */
public enum AwardType {

	AWARD('A', "Award", 1),
	WORTH('W', "worth", Long.MAX_VALUE),
	QUOTA('Q', "Quota", 1000000l),
	HONOR('H', "Honor", Long.MAX_VALUE);

	public static final AbstractCodec serializer = new AwardTypeSerializer();
	
	private final char code;
	private final String label;
	private final long limit;
	
	private AwardType(char code, String label, long limit) {
		this.code = code;
		this.label = label;
		this.limit = limit;
	}
	
	/**
	 * Cached once because values() returns a new copy on each call; every caller of getValues
	 * shares this array.
	 */
	private static final AwardType[] VALUES = values();
	
	public static AwardType[] getValues() {
		return VALUES;
	}
	
	public ByteValue toCoreType() {
		return ByteValue.of(ordinal());
	}
	
	public String getLabel(Locale l) {
		return Localizer.get(l, label);
	}
	
	@Override
	public String toString() {
		return getLabel(Locale.getDefault());
	}
		
}
