/*
 * Keyed record holding a play and its player attributes; the final play serves as the key.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.game.ai.PlayerAttributes;

/**
 * Roster of a play.
 */
public final class Roster implements Keyed {
	
	// serializer
	public static final AbstractSerializer SERIALIZER = new RosterSerializer();
	
	final Play owner;
	/**
	 * Not set by the constructor; the serializer assigns it after construction.
	 */
	PlayerAttributes members;
	
	public Roster(Play showId) {
		this.owner = showId;
	}

	public Play getOwner() {
	    return owner;
	}

	@Override
	public Key getKey() {
		return getOwner();
	}
	
}
