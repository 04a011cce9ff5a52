package com.elvovex.lib.gear.node;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Unique identity of a node.
 */
public final class NodeId extends LeafNode {

	final static public AbstractSerializer serializer = new NodeIdSerializer();
	
	public NodeId(Suid value) {
		super(value);
	}
	
	/**
	 * A null other always gives true; otherwise the result is whether this value is after the
	 * other's.
	 */
	public boolean isSameAs(NodeId other) {
		// a missing other id always passes
		if (other == null) return true;
		return ((Suid)getValue()).isAfter((Suid)other.getValue());
	}

}
