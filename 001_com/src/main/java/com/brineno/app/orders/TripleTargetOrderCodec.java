package com.brineno.app.orders;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.codec.stream.StreamReader;
import com.elvovex.lib.data.codec.stream.StreamWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Codec for TripleTargetOrder: writes unitRef, tileRef and ownerRef in that order.
 */
final class TripleTargetOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	/**
	 * Any of the three keys may be null because each is written through writeNullable.
	 */
	protected void writeOrder(StreamWriter out, TripleTargetOrder order) throws IoException {
		Octet.serializer.writeNullable(out, order.unitRef);
		Octet.serializer.writeNullable(out, order.tileRef);
		Octet.serializer.writeNullable(out, order.ownerRef);
	}

	/**
	 * Reads the three keys in the order they were written; since they share one serializer, a swap
	 * would go unnoticed. The id is 0.
	 */
	protected TripleTargetOrder readOrder(StreamReader in, int version) {
		TripleTargetOrder order = new TripleTargetOrder(0);
		order.unitRef = (Octet) Octet.serializer.readValue(in);
		order.tileRef = (Octet) Octet.serializer.readValue(in);
		order.ownerRef = (Octet) Octet.serializer.readValue(in);
		return order;
	}

	@Override
	protected Object readData(StreamReader in, int version) {
		return readOrder(in, version);
	}

	@Override
	protected void writeData(StreamWriter out, Object object) throws IoException {
		writeOrder(out, (TripleTargetOrder) object);
	}

}
