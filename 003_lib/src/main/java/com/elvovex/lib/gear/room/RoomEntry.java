/*
 * Records that a user is tied to a room at a given time: the room-user pair is the final key that
 * getKey returns, and stamp holds the time.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;

/** An entry associating a room and user with their date. */
public final class RoomEntry implements Keyed {
	
	public static final AbstractSerializer serializer = new RoomEntrySerializer();

	// members
	
	final RoomLink room;
	CalendarTime stamp;

	// construction
	
	public RoomEntry(RoomLink room) {
		this.room = room;
	}

	/**
	 * Builds the RoomLink from the room and user and sets stamp, which the plain constructor
	 * leaves null.
	 */
	public static RoomEntry create(RoomKey room, UserId user, CalendarTime time) {
		RoomEntry entry = new RoomEntry(new RoomLink(room, user));
		entry.stamp = time;
		return entry;
	}
	
	// methods

	public RoomLink getRoom() {
		return room;
	}

	@Override
	public Key getKey() {
		return getRoom();
	}

}
