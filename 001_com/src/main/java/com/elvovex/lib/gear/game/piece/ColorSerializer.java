/*
 * Stores a Color as one byte holding its ordinal and reads it back by indexing the values array.
 * readBody and writeBody are the untyped entry points that cast to, or return, the typed read and
 * write.
 */
package com.elvovex.lib.gear.game.piece;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.game.piece.Color;
import com.elvovex.lib.boot.exception.IoException;

final class ColorSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, Color data) {
		// The ordinal is the stored value, so reordering WHITE and BLACK would change what old
		// data decodes to.
		writer.writeByte2((byte)data.ordinal());
	}

	protected Color read(OpReader reader, int revision) throws IoException {
		byte code = reader.readByte2();
		// A stored index at or above the number of colours decodes to null.
		if (code < Color.getAll().length) {
			return Color.getAll()[code];
		}
		else {
			return null;
		}
	}
	
	@Override
	protected Object readBody(OpReader reader, int revision) throws IoException {
		return this.read(reader, revision);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) {
		this.write(writer, (Color)data);
	}

}
