/*
 * A LeafNode identified by a Suid, with VersionCodec as its codec and two shared constant
 * instances built from fixed timestamps.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.LeafNode;

public final class Version2 extends LeafNode {
	
	public static final AbstractSerializer codec = new VersionCodec();
	
	/**
	 * The Suid becomes the node's value, which VersionCodec reads back through getValue.
	 */
	public Version2(Suid id) {
		super(id);
	}
	
	/** An early, first version. */
	public static final Version2 earlier = new Version2(Suid.fromTimestamp(1483624145082L));
	
	/** A later, second version. */
	public static final Version2 later = new Version2(Suid.fromTimestamp(1485859129158L));
	
}
