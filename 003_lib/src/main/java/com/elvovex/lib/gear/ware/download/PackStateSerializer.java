/*
 * Stores a PackState as one byte holding its ordinal and maps it back by indexing
 * PackState.getAll(); the code string of each state is not stored.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes a pack state.
 */
class PackStateSerializer extends AbstractSerializer {

	@Override
	protected int getTag() { return 1; } 

	protected void writeState(OpWriter output, PackState state) {
		output.writeByte2((byte)state.ordinal());
	}

	protected PackState readState(OpReader input, int version) throws IoException {
		// Because the index is the ordinal, PENDING is 0 and DISABLED is 3, and reordering or
		// inserting constants changes what stored bytes decode to.
		return PackState.getAll()[input.readByte2()];
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readState(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) {
		writeState(output, (PackState)object);
	}
	
}
