/*
 * Pairs a user id with that user's Neighborhood. The owner id serves as the lookup key for Keyed,
 * and getOwner and getOwnerId return the same value.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.UserId;

public final class Member implements Keyed {

	public static final AbstractSerializer serializer = new MemberSerializer();
	
	final UserId owner;
	/**
	 * Set by MemberSerializer when reading; the constructor leaves it null.
	 */
	Neighborhood neighborhood;
	
	public Member(UserId owner) {
		this.owner = owner;
	}

	public UserId getOwnerId() {
		return this.owner;
	}

	public UserId getOwner() {
		return this.owner;
	}

	public Neighborhood getNeighborhood() {
		return this.neighborhood;
	}
	
	@Override
	public Key getKey() {
		return getOwnerId();
	}

}
