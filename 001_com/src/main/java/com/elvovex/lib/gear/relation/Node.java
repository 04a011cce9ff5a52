/*
 * Pairs an owner with its Neighbours; the owner serves as the key through both getKey and getKey2,
 * and neighbours can only be assigned from within the package, as NodeSerializer does.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.gear.account.GearConfig;

public final class Node implements Keyed {

	public static final AbstractCodec serializer = new NodeSerializer();
	
	final GearConfig owner;
	Neighbours neighbours;
	
	public Node(GearConfig owner) {
		this.owner = owner;
	}
	
	public GearConfig getOwner() {
		return this.owner;
	}
	
	public GearConfig getKey2() {
		return this.owner;
	}

	public Neighbours getNeighbours() {
		return this.neighbours;
	}

	@Override
	public Key getKey() {
		return getOwner();
	}
	
}
