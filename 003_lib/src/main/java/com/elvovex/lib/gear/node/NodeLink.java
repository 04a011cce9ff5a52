package com.elvovex.lib.gear.node;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A link for a pair of accounts, keyed by that pair, with an attached node id.
 */
public final class NodeLink implements Keyed {
	
	/**
	 * Written as the pair first and then the node id.
	 */
	final static public AbstractSerializer serializer = new NodeLinkSerializer();

	final NodePair pair;
	
	/**
	 * Left unset by the constructor and filled only when read back.
	 */
	NodeId nodeId;
	
	public NodeLink(NodePair pair) {
		this.pair = pair;
	}
	
	public NodePair getPair() {
		return pair;
	}
	
	public NodeId getNodeId() {
		return nodeId;
	}

	@Override
	public Key getKey() {
		return getPair();
	}
	
}
