/*
 * Stores a Stance as a single byte holding its ordinal and reads it back by indexing the array
 * from Stance.getAll.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class StanceSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {	
		return 1;
	}
	
	protected void writeStance(OpWriter writer, Stance stance) throws IoException {
		writer.writeByte2((byte)stance.ordinal());
	}
	
	protected Stance readStance(OpReader reader, int bits) throws IoException {
		int ordinal = reader.readByte2();
		Stance[] all = Stance.getAll();
		// With seven stances, a value outside 0 to 6, e.g. 7 from a damaged stream, throws instead
		// of indexing past the array.
		if (ordinal < 0 || ordinal >= all.length) {
			throw new RuntimeBootException("Invalid stance: " + ordinal);
		}
		return all[ordinal];
	}

	@Override
	protected Object readBody(OpReader reader, int bits) throws IoException {
		return this.readStance(reader, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		this.writeStance(writer, (Stance)data);
	}

}
