package com.brineno.app.save;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.base.graphics.Picture;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializes {@link Pair} instances.
 */
final class PairSerializer
		extends AbstractSerializer<Pair> {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void write(OpWriter writer, Pair data)
			throws IoException {

		// Either picture may be null on write and comes back null on read.
		Picture.SERIALIZER.write(writer, data.first);
		Picture.SERIALIZER.write(writer, data.second);
	}

	@Override
	protected Pair read(OpReader reader, int version) throws IoException {
		Pair data;
		data = new Pair();
		// First must be read before second to match the write order.
		data.first = (Picture) Picture.SERIALIZER.read(reader);
		data.second = (Picture) Picture.SERIALIZER.read(reader);

		return data;
	}

}
