package com.brineno.app.diplomacy;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;

/**
 * Stores a level by its numeric value as a short, not by ordinal, so reordering the constants
 * keeps saved data valid.
 */
final class PercentLevelSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeValue(DataWriter out, PercentLevel item) {
		out.write((short)item.getValue());
	}
	
	protected PercentLevel readValue(DataReader in, int version) {
		// An unknown stored value decodes to null, not to an exception.
		return PercentLevel.fromValue(in.readShort());
	}

	@Override
	protected Object readData(DataReader in, int version) {
		return readValue(in, version);
	}

	@Override
	protected void writeData(DataWriter out, Object data) {
		writeValue(out, (PercentLevel)data);
	}
	
}
