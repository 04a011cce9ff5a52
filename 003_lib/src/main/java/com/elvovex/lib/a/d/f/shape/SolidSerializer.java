/*
 * Writes and reads a Solid body as one int holding the packed ARGB color; writeBody and readBody
 * cast and delegate to the typed helpers.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class SolidSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSolid(OpWriter out, Solid tween) {
		// write color
		out.writeInt(tween.color);
	}

	/**
	 * The whole int is kept, so every color, including negative values with a high alpha byte,
	 * round-trips exactly.
	 */
	protected Solid readSolid(OpReader in, int codeVersion) throws IoException {
		Solid tween = new Solid();

		// read color
		tween.color = in.readInt();
		
		return tween;
	}

	@Override
	protected Object readBody(OpReader in, int codeVersion) throws IoException {
		return readSolid(in, codeVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) {
		writeSolid(out, (Solid)o);
	}

}
