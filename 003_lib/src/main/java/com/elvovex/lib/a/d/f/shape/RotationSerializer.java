/*
 * Writes and reads a Rotation body as a single int of degrees; writeBody and readBody cast and
 * delegate to writeRotation and readRotation.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class RotationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeRotation(OpWriter out, Rotation tween) {
		// write degrees
		out.writeInt(tween.degrees);
	}

	/**
	 * The full 32-bit int is kept, so angles beyond one turn, such as 720, round-trip unchanged.
	 */
	protected Rotation readRotation(OpReader in, int codeVersion) throws IoException {
		Rotation tween = new Rotation();

		// read degrees
		tween.degrees = in.readInt(); 
		
		return tween;
	}

	@Override
	protected Object readBody(OpReader in, int codeVersion) throws IoException {
		return readRotation(in, codeVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeRotation(out, (Rotation)o);
	}

}
