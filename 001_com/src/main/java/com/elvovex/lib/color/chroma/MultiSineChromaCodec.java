package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.data.DataReader;
import com.elvovex.lib.core.io.data.DataWriter;

final class MultiSineChromaCodec extends AbstractCodec {
	
	MultiSineChromaCodec() {
	}
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Writes nothing, so this payload is zero bytes and the range values follow directly.
	 */
	protected void writeMultiSine(DataWriter writer, MultiSineChroma ms) {
		// there are no fields!
	}

	/**
	 * Reads nothing; it must stay in step with writeMultiSine.
	 */
	protected MultiSineChroma readMultiSine(DataReader reader, int version) {
		return new MultiSineChroma();
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return readMultiSine(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object value) {
		writeMultiSine(writer, (MultiSineChroma)value);
	}

}
