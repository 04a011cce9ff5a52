/*
 * Serializes a SolidChroma as a single int, its offset, and reads it back by constructing a new
 * instance from that int. It is reached through ChromaEffectCodec after the id byte 0x01.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class SolidChromaCodec extends AbstractSerializer {
	
	SolidChromaCodec() {
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeSolid(OpWriter writer, SolidChroma solid) {
    writer.writeInt(solid.offset);
	}

	/**
	 * No version check is made, so the body is always exactly one int.
	 */
	protected SolidChroma readSolid(OpReader reader, int version) throws IoException {
		return new SolidChroma(reader.readInt());
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readSolid(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) {
		writeSolid(writer, (SolidChroma)value);
	}

}
