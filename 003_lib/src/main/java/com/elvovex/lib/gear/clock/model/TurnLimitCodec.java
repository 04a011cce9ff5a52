/*
 * Stores a TurnLimit as a single long and rebuilds it from that long.
 */
package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TurnLimitCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeLimit(OpWriter writer, TurnLimit limit) {
		writer.writeLong(limit.limit);
	}
	
	protected TurnLimit readLimit(OpReader reader, int version) throws IoException {
		// Reads through the constructor rather than TurnLimit.of, so a stored zero or negative
		// value is accepted as it is.
		return new TurnLimit(reader.readLong());
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readLimit(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object obj) {
		writeLimit(writer, (TurnLimit) obj);
	}

}
