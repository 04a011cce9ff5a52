/*
 * A keyed record whose only data is a presence key, which serves as its identifier and supplies
 * its location.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Presence of a play at a location.
 */
public final class Presence implements Keyed {
	
	// serializer
	public final static AbstractSerializer SERIALIZER = new PresenceSerializer();
	
    // final essentials
    final PresenceKey key;

	
	public Presence(PresenceKey key) {
		this.key = key;
	}
	
	public PresenceKey getPresenceKey() {
		return key;
	}
	
	/**
	 * Delegates to the key, so a presence built with a null key throws here.
	 */
	public Game getLocation() {
		return key.getLocation();
	}

	@Override
	public Key getKey() {
		return getPresenceKey();
	}
	
}
