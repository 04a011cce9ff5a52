package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.StreamReader;
import com.elvovex.lib.data.codec.stream.StreamWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for NamedOrder: writes the unit key, then the name string.
 */
final class NamedOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOrder(StreamWriter out, NamedOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.unitRef);
		// The name is written with writeString, not through a nullable serializer.
		out.writeString(order.name);
	}

	/**
	 * The string is read after the key because it was written after the key. The id is 0.
	 */
	protected NamedOrder readOrder(StreamReader in, int version) {
		NamedOrder order = new NamedOrder(0);
		order.unitRef = (Octet) Octet.serializer.readValue(in);
		order.name = in.readString();
		return order;
	}

	@Override
	protected Object readData(StreamReader in, int version) {
		return readOrder(in, version);
	}

	@Override
	protected void writeData(StreamWriter out, Object object) throws IoException {
		writeOrder(out, (NamedOrder) object);
	}

}
