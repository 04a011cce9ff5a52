package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Codec for StanceOrder: writes the target, then the receiver and the text, and reads them back in that order.
 */
final class StanceOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, StanceOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		ByteValue.SERIALIZER.write(out, order.receiver);
		out.writeString(order.text);
	}

	protected StanceOrder readOrder(OpReader in, int version) throws IoException {
		StanceOrder order = new StanceOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.receiver = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.text = in.readString();
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (StanceOrder) object);
	}

}
