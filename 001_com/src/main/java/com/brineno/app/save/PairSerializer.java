package com.brineno.app.save;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.stream.DataReader;
import com.elvovex.lib.base.data.stream.DataWriter;
import com.elvovex.lib.base.graphics.Picture;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializes {@link Pair} instances.
 */
final class PairSerializer
		extends AbstractCodec<Pair> {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected void write(DataWriter writer, Pair data)
			throws IoException {

		// Either picture may be null on write and comes back null on read.
		Picture.SERIALIZER.writeNullable(writer, data.first);
		Picture.SERIALIZER.writeNullable(writer, data.second);
	}

	@Override
	protected Pair read(DataReader reader, int version) {
		Pair data;
		data = new Pair();
		// First must be read before second to match the write order.
		data.first = (Picture) Picture.SERIALIZER.readValue(reader);
		data.second = (Picture) Picture.SERIALIZER.readValue(reader);

		return data;
	}

}
