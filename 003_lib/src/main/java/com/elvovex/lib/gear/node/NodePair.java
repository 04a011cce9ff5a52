/*
 * Wraps two account UserIds as a ComparablePair held by the base Wrapper. Its serializer reads
 * them back through getFirst and getSecond.
 */
package com.elvovex.lib.gear.node;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/**
 * A pair of two account identities.
 */
public final class NodePair extends Wrapper {

	final static public AbstractSerializer serializer = new NodePairSerializer();

	public NodePair(UserId id1, UserId id2) {
		super(new ComparablePair(id1, id2));
	}

}
