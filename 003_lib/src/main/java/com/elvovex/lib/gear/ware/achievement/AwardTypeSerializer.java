/*
 * Stores an AwardType as one byte holding its ordinal and reads it back by indexing getAll().
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class AwardTypeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter writer, AwardType type) {
		// Reordering or inserting enum constants changes the ordinals and so changes how stored
		// bytes decode; for example WORTH is written as 1.
		writer.writeByte2((byte)type.ordinal());
	}
	
	protected AwardType read(OpReader reader, int version) throws IoException {
		return AwardType.getAll()[reader.readByte2()];
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (AwardType)object);
	}
	
}
