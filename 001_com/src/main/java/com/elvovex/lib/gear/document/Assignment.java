package com.elvovex.lib.gear.document;

import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.gear.account.GearConfig;

/**
 * An assignment links an owner configuration to an optional handle.
 */
public final class Assignment implements Keyed {

	public static final AbstractCodec serializer = new AssignmentSerializer();
	
	// configuration key for this assignment
	final GearConfig owner;
	
	// handle of the assigned document
	Handle handle;
	
	public Assignment(final GearConfig owner) {
		this.owner = owner;
	}
	
	public GearConfig getOwner() {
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
