/*
 * Serializes a RoomEntry as its RoomLink followed by its CalendarTime stamp, each through that
 * type's own serializer; readBody and writeBody forward to the typed methods.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/** Room serializer (structure for storage and transfer) and serialization using the serializer. */
class RoomEntrySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, RoomEntry entry) throws IoException {
		RoomLink.serializer.write(writer, entry.room);
		CalendarTime.serializer.write(writer, entry.stamp);
	}

	/**
	 * The link is read first because the constructor needs it, then the stamp is set; this order
	 * must stay the same as in write.
	 */
	protected RoomEntry read(OpReader reader, int version) throws IoException {
		RoomEntry entry = new RoomEntry((RoomLink)RoomLink.serializer.read(reader));
	    entry.stamp = (CalendarTime)CalendarTime.serializer.read(reader);
	    return entry;
	}

	// non-generic access
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (RoomEntry)object);
	}

}
