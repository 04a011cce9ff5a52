/*
 * Writes a RoomLink as its room key and then its user id, each through its own serializer, by
 * unpacking the ComparablePair that the link wraps.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

/** Room serializer (structure for storage and transfer) and serialization using the serializer. */
class RoomLinkSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, RoomLink link) throws IoException {
		RoomKey.serializer.write(writer, (RoomKey)((ComparablePair)link.getValue()).getFirst());  // room
		UserId.serializer.write(writer, (UserId)((ComparablePair)link.getValue()).getSecond());  // user
	}

	protected RoomLink read(OpReader reader, int version) throws IoException {
		// Java evaluates arguments left to right, so the room key is read before the user id, the
		// same order write uses; the two reads cannot be swapped without changing the stream
		// format.
		return new RoomLink((RoomKey)RoomKey.serializer.read(reader), (UserId)UserId.serializer.read(reader));
	}

	// non-generic access
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (RoomLink)object);
	}

}
