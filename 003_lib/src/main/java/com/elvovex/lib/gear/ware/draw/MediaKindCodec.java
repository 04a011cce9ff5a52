/*
 * Stores a MediaKind as one byte holding its ordinal and reads it back, mapping any index at or
 * past the number of kinds to IMAGE.
 */
package com.elvovex.lib.gear.ware.draw;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class MediaKindCodec extends AbstractSerializer {

	@Override
	protected int getTag()
	{
		return 1;
	}
	
	protected void writeKind(OpWriter out, MediaKind object)
	{
		out.writeByte2((byte)object.ordinal());
	}


	protected MediaKind readKind(OpReader reader, int version)
			throws IoException
	{
		final byte index = reader.readByte2();
		// With four kinds, byte 2 gives MOVIE_CLIP and byte 7 falls back to IMAGE.
		if (index < MediaKind.getAllKinds().length) {
			return MediaKind.getAllKinds()[index];
		} else {
			return MediaKind.IMAGE;
		}
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readKind(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeKind(writer, (MediaKind)object);
	}
}
