/*
 * Holds one listing, identified by its IdolProperty, which is its key and the sole basis of
 * equality and hashing. Its fields are filled by the serializer. The public methods expose the
 * property, label, description and picture slot, and render the label through the message
 * translator for a locale.
 */
package com.elvovex.lib.gear.ware.image;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.BitArray;
import com.elvovex.lib.film.PictSlot;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.account.UserId;

public final class Listing implements Keyed, PictSlot {

	// serializer
	
	public static final AbstractSerializer serializer = new ListingSerializer();
	
	// members
	
	IdolProperty prop;
	SemanticVersion owner;
	String code;
	Level category;
	UserId icon;
	String label;
	String description;
	Picture2 priority;
	int count;
	String tag;
	/**
	 * Boxed so that null stays distinct from true and false.
	 */
	Boolean enabled;
	byte[] data;
	BitArray media;
	String note;
	long timestamp;
	CalendarTime rangeStart;
	CalendarTime rangeEnd;

	// constructors

	public Listing(IdolProperty prop) {
		this.prop = prop;
	}
	
	// methods
	
	public IdolProperty getProp() {
		return prop;
	}
	
	public IdolProperty getItem() {
		return prop;
	}
	
	public String getLabel() {
		return label;
	}
	
	public String getDescription() {
		return description;
	}

	@Override
	public Picture2 getPict() {
		return priority;
	}

	@Override
	public void setPict(Picture2 pict) {
		this.priority = pict;
	}

	@Override
	public int hashCode() {
		// Hash and equals use prop alone, so two listings with the same property are equal
		// whatever their other fields hold.
		return prop == null ? 0 : prop.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj == null) || (!(obj instanceof Listing))) {
			return false;
		} else {
			Listing other = (Listing)obj;
			return prop.equals(other.prop);
		}
	}
	
	public String formatLabel(Locale locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		// Uses the default locale, so the text depends on the runtime's locale setting.
		return formatLabel(Locale.getDefault());
	}

	// keyed
	
	@Override
	public Key getKey() {
		return getProp();
	}

}
