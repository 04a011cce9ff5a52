package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Layout: target player key, then the value as one byte.
 */
final class ByteValueOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, ByteValueOrder order) throws IoException {
		ByteValue.SERIALIZER.write(writer, order.target);
		writer.writeByte2(order.value);
	}

	protected ByteValueOrder read(OpReader reader, int flags) throws IoException {
		// The id is not part of the stream; OrderSerializer sets it after the body.
		ByteValueOrder order = new ByteValueOrder(0);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.value = reader.readByte2();
		return order;
	}

	@Override
	protected Object readBody(OpReader reader, int flags) throws IoException {
		return read(reader, flags);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (ByteValueOrder) data);
	}

}
