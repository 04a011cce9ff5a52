package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Codec for SpyOrder: writes the target, then the notification id, and reads them back in that order.
 */
final class SpyOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeOrder(OpWriter out, SpyOrder order) throws IoException {
		ByteValue.SERIALIZER.write(out, order.target);
		ByteValue.SERIALIZER.write(out, order.notification);
	}

	protected SpyOrder readOrder(OpReader in, int version) throws IoException {
		SpyOrder order = new SpyOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(in);
		order.notification = (ByteValue) ByteValue.SERIALIZER.read(in);
		return order;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readOrder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeOrder(out, (SpyOrder) object);
	}

}
