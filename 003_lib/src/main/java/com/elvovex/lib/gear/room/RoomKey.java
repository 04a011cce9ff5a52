/*
 * A room key is a LeafNode holding a Suid; the no-argument constructor makes one whose value is
 * null.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

/** Key of a room. */
public final class RoomKey extends LeafNode {

	public static final AbstractSerializer serializer = new RoomKeySerializer();
	
	public RoomKey() {
		this(null);
	}

	public RoomKey(Suid key) {
		super(key);
	}

}
