/*
 * Converts a RoomAccess to and from the stream by handing each field to its type's own serializer:
 * the room key, then the permission policy, then the room data. The generic readBody and writeBody
 * entry points pass straight through to the typed read and write.
 */
package com.elvovex.lib.gear.room;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.keys.PermissionPolicy;

/** Room serializer (structure for storage and transfer) and serialization using the serializer. */
class RoomAccessSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, RoomAccess access) throws IoException {
		RoomKey.serializer.write(writer, access.ref);
		PermissionPolicy.serializer.write(writer, access.info);
		RoomData.serializer.write(writer, access.data);
	}

	/**
	 * Reads in the same order write uses; the key goes through the constructor because ref is
	 * final.
	 */
	protected RoomAccess read(OpReader reader, int version) throws IoException {
		RoomAccess access = new RoomAccess((RoomKey)RoomKey.serializer.read(reader));
		access.info = (PermissionPolicy)PermissionPolicy.serializer.read(reader);
		access.data = (RoomData)RoomData.serializer.read(reader);
		return access;
	}

	// non-generic access
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (RoomAccess)object);
	}

}
