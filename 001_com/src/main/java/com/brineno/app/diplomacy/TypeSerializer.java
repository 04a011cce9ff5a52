package com.brineno.app.diplomacy;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;

/**
 * Writes a Tech as a single byte holding its ordinal, so reordering Tech constants changes the
 * meaning of saved data.
 */
final class TypeSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeType(DataWriter out, Tech item) {
		out.write((byte)item.ordinal());
	}
	
	protected Tech readType(DataReader in, int version) {
		// The byte is signed, so ordinals above 127 would come back negative and fail the array
		// lookup.
		return Tech.getValues()[in.readByte()];
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readType(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object data) {
		writeType(out, (Tech)data);
	}
	
}
