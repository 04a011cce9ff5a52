/*
 * Stores a Focus as a single byte holding its ordinal and reads it back by indexing
 * Focus.allValues().
 */
package com.brineno.app.world2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class FocusSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeFocus (OpWriter out, Focus value) throws IoException {
		out.writeByte2((byte)value.ordinal());
	}

	protected Focus readFocus (OpReader in, int version) throws IoException {
		// A byte outside 0..2 throws ArrayIndexOutOfBoundsException, and reordering the constants
		// changes which value existing data decodes to.
		return Focus.allValues()[in.readByte2()];
	}

	@Override
	protected Object readBody (OpReader in, int version) throws IoException {
		return readFocus(in, version);
	}

	@Override
	protected void writeBody (OpWriter out, Object object) throws IoException {
		writeFocus(out, (Focus)object);
	}

}
