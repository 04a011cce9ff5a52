/*
 * Serializes a Wave with an empty body: write stores nothing and read returns a new instance from
 * the package-private no-argument constructor, the only constructor Wave has.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class WaveSerializer extends AbstractSerializer { 

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, Wave value) {
	}

	protected Wave read(OpReader input, int version) throws IoException {
		return new Wave();
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) {
		// The cast rejects any value that is not a Wave.
		write(output, (Wave) value);
	}

}
