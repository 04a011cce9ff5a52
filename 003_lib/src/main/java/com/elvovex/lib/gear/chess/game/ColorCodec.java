/*
 * Serializes a Color as its ordinal in a single byte and restores it by indexing Color.getAll().
 * readBody and writeBody are the untyped entry points that cast and delegate to read and write.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class ColorCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter g, Color value) {
		g.writeByte2((byte) value.ordinal());
	}

	protected Color read(OpReader c, int version) throws IoException {
		final byte index = c.readByte2();
		// An out-of-range byte, for example 2 or -1, yields null instead of throwing.
		return index >= 0 && index < Color.getAll().length ? Color.getAll()[index] : null;
	}

	@Override
	protected Object readBody(OpReader c, int version) throws IoException {
		return read(c, version);
	}

	@Override
	protected void writeBody(OpWriter g, Object value) {
		write(g, (Color) value);
	}

}
