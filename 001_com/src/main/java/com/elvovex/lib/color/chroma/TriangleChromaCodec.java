package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.data.DataReader;
import com.elvovex.lib.core.io.data.DataWriter;

final class TriangleChromaCodec extends AbstractCodec {
	
	TriangleChromaCodec() {
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes nothing, so this payload is zero bytes; readTriangle must stay in step.
	 */
	protected void writeTriangle(DataWriter writer, TriangleChroma tri) {
		// there are no fields
	}

	/**
	 * Consumes no bytes, matching writeTriangle.
	 */
	protected TriangleChroma readTriangle(DataReader reader, int version) {
		return new TriangleChroma();
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return readTriangle(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) {
		writeTriangle(writer, (TriangleChroma)value);
	}

}
