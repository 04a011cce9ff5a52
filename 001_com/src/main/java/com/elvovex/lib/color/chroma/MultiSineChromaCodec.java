/*
 * Codec for MultiSineChroma, which has no fields of its own: writing emits nothing and reading
 * returns a new instance. AnimatedChromaCodec reads the shared timing fields into that instance
 * after this codec returns.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class MultiSineChromaCodec extends AbstractSerializer {
	
	MultiSineChromaCodec() {
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeMultiSine(OpWriter writer, MultiSineChroma ms) {
		// there are no fields!
	}

	/**
	 * The version argument is unused because there is no body to interpret.
	 */
	protected MultiSineChroma readMultiSine(OpReader reader, int version) throws IoException {
		return new MultiSineChroma();
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readMultiSine(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) {
		writeMultiSine(writer, (MultiSineChroma)value);
	}

}
