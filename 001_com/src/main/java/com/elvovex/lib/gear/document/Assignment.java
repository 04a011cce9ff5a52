package com.elvovex.lib.gear.document;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/**
 * An assignment links an owner configuration to an optional handle.
 */
public final class Assignment implements Keyed {

	public static final AbstractSerializer serializer = new AssignmentSerializer();
	
	// configuration key for this assignment
	final UserId owner;
	
	// handle of the assigned document
	Handle handle;
	
	public Assignment(final UserId owner) {
		this.owner = owner;
	}
	
	public UserId getOwner() {
		return owner;
	}		

	/**
	 * Keyed by owner, so at most one assignment per config fits in a keyed collection.
	 */
	@Override
	public Key getKey() {
		return getOwner();
	}

}
