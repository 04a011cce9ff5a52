/*
 * Encodes an AI level under tag 1 as a count of one followed by a single byte holding its ordinal.
 * Decoding indexes the ordered level array with that byte.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class AiLevelSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}
	
	protected void write(DataWriter output, AiLevel aiLevel) {
		output.writeCount(1);
		output.writeByte((byte) aiLevel.ordinal());		
	}

	protected AiLevel read(StructuredReader input, int tag) throws LocalizedException {
		// NORMAL is read back from byte 3, and a byte outside 0 to 5 throws an index exception.
		return AiLevel.getLevels()[input.readByte()];		
	}

	@Override
	protected Object readValue(StructuredReader input, int tag) throws LocalizedException {
		return read(input, tag);
	}

	@Override
	protected void writeValue(DataWriter output, Object value) {
		write(output, (AiLevel) value);
	}
	
}
