/*
 * Writes a RoomKey as just its Suid value through the Suid serializer, and reads it back by
 * wrapping the Suid it reads in a new RoomKey.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/** Room serializer (structure for storage and transfer) and serialization using the serializer. */
class RoomKeySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, RoomKey handle) throws IoException {
		// The cast means a key whose value is not a Suid fails here with ClassCastException.
		Suid.serializer.write(writer, (Suid)handle.getValue());
	}

	protected RoomKey read(OpReader reader, int version) throws IoException {
		return new RoomKey((Suid)Suid.serializer.read(reader));
	}

	// non-generic access
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (RoomKey)object);
	}

}
