/*
 * Stores a Pair as its two pictures, first then second, using the picture serializer. Reading must
 * mirror the write order exactly, or the pictures would swap or misalign the stream.
 */
package com.brineno.app.save;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes {@link Pair} instances.
 */
final class PairSerializer
		extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter writer, Object value)
			throws IoException {
		Pair data = (Pair) value;

		Picture2.serializer.write(writer, data.first);
		Picture2.serializer.write(writer, data.second);
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		Pair data;
		data = new Pair();
		// Fields are assigned directly on a fresh instance. The version argument is ignored, so
		// every version reads the same layout.
		data.first = (Picture2) Picture2.serializer.read(reader);
		data.second = (Picture2) Picture2.serializer.read(reader);

		return data;
	}

}
