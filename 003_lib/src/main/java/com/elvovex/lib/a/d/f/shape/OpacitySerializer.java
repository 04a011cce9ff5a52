/*
 * Writes and reads the Opacity body as one byte holding the level; writeBody and readBody only
 * cast and delegate to the typed helpers.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class OpacitySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOpacity(OpWriter out, Opacity tween) {
		// write level
		out.writeByte2((byte)tween.level);
	}

	/**
	 * Masking with 0x00ff undoes sign extension, so a level of 200, written as byte -56, reads
	 * back as 200.
	 */
	protected Opacity readOpacity(OpReader in, int codeVersion) throws IoException {
		Opacity tween = new Opacity();

		// read level (unsigned)
		tween.level = in.readByte2() & 0x00ff;
		
		return tween;
	}

	@Override
	protected Object readBody(OpReader in, int codeVersion) throws IoException {
		return readOpacity(in, codeVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeOpacity(out, (Opacity)o);
	}

}
