package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.StreamReader;
import com.elvovex.lib.data.codec.stream.StreamWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for LevelOrder: writes unitRef, then tileRef, then level as an int.
 */
final class LevelOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeOrder(StreamWriter out, LevelOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.unitRef);
		Octet.serializer.writeNullable(out, order.tileRef);
		// The level is written as a full int, so any int value round-trips, including negative
		// ones.
		out.writeInt(order.level);
	}

	/**
	 * The read order must match writeOrder exactly, because the int level follows the two nullable
	 * keys in the stream. The id is 0.
	 */
	protected LevelOrder readOrder(StreamReader in, int version) {
		LevelOrder order = new LevelOrder(0);
		order.unitRef = (Octet) Octet.serializer.readValue(in);
		order.tileRef = (Octet) Octet.serializer.readValue(in);
		order.level = in.readInt();
		return order;
	}

	@Override
	protected Object readData(StreamReader in, int version) {
		return readOrder(in, version);
	}

	@Override
	protected void writeData(StreamWriter out, Object object) throws IoException {
		writeOrder(out, (LevelOrder) object);
	}

}
