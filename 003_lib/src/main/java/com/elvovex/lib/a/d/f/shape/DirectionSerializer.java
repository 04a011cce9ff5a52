/*
 * Writes and reads the body of a Direction tween as a single short holding its direction in
 * degrees; writeBody and readBody cast the object and delegate to the typed helpers.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class DirectionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeDirection(OpWriter out, Direction tween) {
		// write direction
		out.writeShort(tween.direction);
	}

	/**
	 * Builds the tween with the package-private constructor and fills only the direction field
	 * from the stream.
	 */
	protected Direction readDirection(OpReader in, int codeVersion) throws IoException {
		Direction tween = new Direction();

		// read direction
		tween.direction = in.readShort();
		
		return tween;
	}

	@Override
	protected Object readBody(OpReader in, int codeVersion) throws IoException {
		return readDirection(in, codeVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeDirection(out, (Direction)o);
	}

}
