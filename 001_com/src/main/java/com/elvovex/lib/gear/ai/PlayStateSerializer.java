/*
 * Serializes a PlayState under tag 1 as a single byte holding its ordinal, and reads it back by
 * indexing PlayState.getConstants().
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class PlayStateSerializer extends AbstractSerializer {
	
	PlayStateSerializer() {
		super();
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeState(OpWriter writer, PlayState state) {
		// The ordinal is stored, not the code character, so reordering the enum constants changes
		// how existing data reads back.
		writer.writeByte2((byte)state.ordinal());
	}
	
	protected PlayState readState(OpReader reader, int bits) throws IoException {
		// A stored value with no matching constant makes this array lookup throw.
		return PlayState.getConstants()[reader.readByte2()];
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return readState(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeState(writer, (PlayState)object);
	}

}
