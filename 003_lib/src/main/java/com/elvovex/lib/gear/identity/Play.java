/*
 * Play key leaf that wraps a Suid. It has a serializer and a helper that formats a room and a play
 * as a play URI.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.room.RoomKey;

@SuppressWarnings("serial")
public final class Play extends LeafNode {

	public static final AbstractSerializer SERIALIZER = new PlaySerializer();

	public Play() {
		this(null);
	}
	
	public Play(Suid key) {
		super(key);
	}
	
	public static String toUri(RoomKey room, Play play) {
		// A null room or play prints as "null" here.
		return "play://" + room + "," + play;
	}

}
