package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Key of a presence (a pair of play and location).
 */
public final class PresenceKey extends Wrapper {
	
	// serializer
	public static final AbstractSerializer SERIALIZER = new PresenceKeySerializer();
	
	/**
	 * The pair order is play first and location second; getLocation and the serializer both rely
	 * on this order.
	 */
	public PresenceKey(Play showId, Game location) {
		super(new ComparablePair(showId, location));
	}

	public Game getLocation() {
		return (Game)((ComparablePair)getValue()).getSecond();
	}
	
}
