package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.data.DataReader;
import com.elvovex.lib.core.io.data.DataWriter;

final class SolidChromaCodec extends AbstractCodec {
	
	SolidChromaCodec() {
	}
	
	@Override
	protected int getBits() {
		// The payload is a single int offset, read back in the same order.
		return 1;
	}
	
	protected void writeSolid(DataWriter writer, SolidChroma solid) {
    // The offset is written as a plain int with no version tag.
    writer.writeInt(solid.offset);
	}

	protected SolidChroma readSolid(DataReader reader, int version) {
		return new SolidChroma(reader.readInt());
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return readSolid(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) {
		writeSolid(writer, (SolidChroma)value);
	}

}
