/*
 * Writes and reads an AlphaTween body as one byte of alpha; writeBody and readBody cast and
 * delegate to writeTint and readTint.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class TintSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTint(OpWriter out, AlphaTween tint) {
		// write alpha
		out.writeByte2((byte)tint.alpha);
	}

	/**
	 * The 0x00ff mask restores the unsigned value, so alpha 255, stored as byte -1, reads back as
	 * 255.
	 */
	protected AlphaTween readTint(OpReader in, int codeVersion) throws IoException {
		AlphaTween tint = new AlphaTween();

		// read alpha (unsigned)
		tint.alpha = in.readByte2() & 0x00ff;
		
		return tint;
	}

	@Override
	protected Object readBody(OpReader in, int codeVersion) throws IoException {
		return readTint(in, codeVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeTint(out, (AlphaTween)o);
	}

}
