package com.brineno.app.diplomacy;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.util.io.DataReader;
import com.elvovex.lib.core.util.io.DataWriter;

/**
 * Serialization of negotiation modes.
 */
final class TopicModeSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeMode(DataWriter out, Nation mode) {
		// The ordinal is stored as one byte, so reordering the Nation constants changes how saved
		// data decodes.
		out.writeByte((byte)mode.ordinal());
	}
	
	protected Nation readMode(DataReader in, int version) {
		// Bytes are signed, so a value above 127 or outside the cache throws an array index error.
		return Nation.getCache()[in.readByte()];
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readMode(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object instance) {
		writeMode(out, (Nation)instance);	
	}

}
