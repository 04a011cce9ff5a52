/*
 * Holds three optional Key2 slots. Each has method reports whether its slot is non-null, to be
 * checked before using the matching getter. The fields are filled by UnitSlotsSerializer when
 * read.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.loader.AbstractSerializer;

public final class UnitSlots {

	public final static AbstractSerializer serializer = new UnitSlotsSerializer();

	Key2 first;
	Key2 second;
	Key2 third;
	
	
	UnitSlots() {
		// package-private
	}

	public boolean hasFirst() {
		return first != null;
	}
	
	public Key2 getFirst() {
		return first;
	}
	
	public boolean hasSecond() {
		return second != null;
	}
	
	public Key2 getSecond() {
		return second;
	}

	public boolean hasThird() {
		return third != null;
	}
	
	public Key2 getThird() {
		return third;
	}

}
