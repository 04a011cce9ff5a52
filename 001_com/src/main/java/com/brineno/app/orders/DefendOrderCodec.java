package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Codec for DefendOrder: writes the target, then the flag, and reads them back in that order.
 */
final class DefendOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, DefendOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		out.writeBoolean(order.active);
	}

	protected DefendOrder readOrder(OpReader in, int version) throws IoException {
		DefendOrder order = new DefendOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.active = in.readBoolean();
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (DefendOrder) object);
	}

}
