/*
 * Stores an AiLevel as one byte holding its ordinal and restores it by indexing AiLevel.list()
 * with that byte, so the stored bytes stay valid only while the constant order is unchanged.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.boot.exception.IoException;

final class AiLevelSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter stream, AiLevel value) {
		stream.writeByte((byte) value.ordinal());
	}

	protected AiLevel read(OpReader stream, int bits) throws IoException {
		// An unknown byte, such as one written after a constant was removed, throws an index
		// exception here.
		return AiLevel.list()[stream.readByte()];
	}

	@Override
	protected Object readBody(OpReader stream, int bits) throws IoException {
		return read(stream, bits);
	}

	@Override
	protected void writeBody(OpWriter stream, Object value) {
		this.write(stream, (AiLevel) value); 
	}
	
}
