/*
 * Writes a GameState as its ordinal in one byte and reads it back by indexing GameState.getAll().
 */
package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class GameStateCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeState(OpWriter writer, GameState state) {
		writer.writeByte2((byte) state.ordinal());
	}
	
	protected GameState readState(OpReader reader, int version) throws IoException {
		// The stored byte is an ordinal, so reordering or inserting constants changes what saved
		// data decodes to; a byte outside the array's range throws ArrayIndexOutOfBoundsException.
		return GameState.getAll()[reader.readByte2()];
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readState(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object obj) {
		writeState(writer, (GameState) obj);
	}

}
