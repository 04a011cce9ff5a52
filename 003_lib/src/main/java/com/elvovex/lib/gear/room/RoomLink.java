package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/** Link of a room and user (used as a key). */
public final class RoomLink extends Wrapper {

	/**
	 * Serializer that stores the room key followed by the user id.
	 */
	public static final AbstractSerializer serializer = new RoomLinkSerializer();
	
	/**
	 * Wraps a ComparablePair with room first and user second; RoomLinkSerializer depends on that
	 * order.
	 */
	public RoomLink(RoomKey room, UserId user) {
		super(new ComparablePair(room, user));
	}

}
