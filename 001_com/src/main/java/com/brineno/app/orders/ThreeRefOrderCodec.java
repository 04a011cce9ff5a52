/*
 * Serializes a ThreeRefOrder as three ByteValue keys, source, target and marker, each through
 * ByteValue.SERIALIZER. It reads them back in the same order into a new order with id 0. The typed
 * read and write are reached through readBody and writeBody, which cast the untyped data.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class ThreeRefOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, ThreeRefOrder order) throws IoException {
		// write orders..
		ByteValue.SERIALIZER.write(writer, order.source);
		ByteValue.SERIALIZER.write(writer, order.target);
		// The marker is the third value, so read must take it last.
		ByteValue.SERIALIZER.write(writer, order.marker);
	}
	
	protected ThreeRefOrder read(OpReader reader, int flags) throws IoException {
		ThreeRefOrder order = new ThreeRefOrder(0);
		order.source = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.marker = (ByteValue) ByteValue.SERIALIZER.read(reader);
		return order;		
	}
	
	
	@Override
	protected Object readBody(OpReader reader, int flags) throws IoException {
		return read(reader, flags);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (ThreeRefOrder) data);
	}

}
