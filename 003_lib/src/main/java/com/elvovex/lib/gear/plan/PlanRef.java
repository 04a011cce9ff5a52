/*
 * Wraps a Suid as a leaf-node key identifying one Plan. The no-argument constructor passes null,
 * so that ref wraps no Suid.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

/** 
 * Unique reference to a particular Plan.
 *
 */
public final class PlanRef extends LeafNode {
	
	// serializer
	public static final AbstractSerializer serializer = new PlanRefSerializer();
	
	public PlanRef() {
		super(null);
	}

	public PlanRef(Suid key) {
		super(key);
	}
	
}
