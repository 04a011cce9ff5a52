package com.elvovex.lib.gear.document;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The handle is the unique id of an item.
 */
public final class Handle extends LeafNode {

	public static final AbstractSerializer serializer = new HandleSerializer();
	
	/**
	 * The uid is handed to the key base unchanged, so equality and lookup of handles follow the
	 * uid.
	 */
	public Handle(Suid uid) {
		super(uid);
	}

}
