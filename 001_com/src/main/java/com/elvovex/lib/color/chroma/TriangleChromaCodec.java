/*
 * Codec for TriangleChroma, which has no fields of its own, so writing emits nothing and reading
 * builds a new instance. AnimatedChromaCodec writes and reads the shared amplitude, duration and
 * pause fields after this body.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class TriangleChromaCodec extends AbstractSerializer {
	
	TriangleChromaCodec() {
	}
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTriangle(OpWriter writer, TriangleChroma tri) {
		// there are no fields
	}

	/**
	 * The version argument is unused because there is no body to interpret.
	 */
	protected TriangleChroma readTriangle(OpReader reader, int version) throws IoException {
		return new TriangleChroma();
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTriangle(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) {
		writeTriangle(writer, (TriangleChroma)value);
	}

}
