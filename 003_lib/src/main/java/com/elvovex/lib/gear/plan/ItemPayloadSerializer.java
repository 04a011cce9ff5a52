/*
 * Encodes an ItemPayload body as its RoomKey followed by its Play, and decodes that same order
 * into a new instance. The kind byte is not written here, because PayloadSerializer writes it
 * before delegating.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

class ItemPayloadSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeItem(OpWriter out, ItemPayload value) throws IoException {
		RoomKey.serializer.write(out, value.item);
		Play.SERIALIZER.write(out, value.info);
	}
	
	/**
	 * Reads must follow the write order, since swapping the two would misread the stream; the
	 * version argument is unused.
	 */
	protected ItemPayload readItem(OpReader i, int version) throws IoException {
		ItemPayload result = new ItemPayload();
		result.item = (RoomKey) RoomKey.serializer.read(i);
		result.info = (Play) Play.SERIALIZER.read(i);
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readItem(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeItem(out, (ItemPayload) o);
	}

}
