/*
 * Serializes a Transition with an empty body: write stores nothing and read returns a new instance
 * from the package-private constructor, so read does not restore settings given to the public
 * constructor.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class TransitionSerializer extends AbstractSerializer { 

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, Transition value) {
	}

	protected Transition read(OpReader input, int version) throws IoException {
		return new Transition();
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) {
		write(output, (Transition) value);
	}

}
