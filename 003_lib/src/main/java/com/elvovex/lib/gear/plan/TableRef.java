/*
 * Table reference as a tree leaf node around a Suid, or around null when made with the no-argument
 * constructor.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

public final class TableRef extends LeafNode {
	
	public static final AbstractSerializer serializer = new TableRefSerializer();

	public TableRef() {
		super(null);
	}
	
	public TableRef(Suid suid) {
		super(suid);
	}

}
