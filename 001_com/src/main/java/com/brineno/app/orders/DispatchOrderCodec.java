/*
 * Serializes a DispatchOrder as its source key followed by its target key, both through
 * ByteValue.SERIALIZER, and reads them back in that same order. readBody and writeBody are the
 * untyped entry points that cast and delegate to the typed read and write.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class DispatchOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, DispatchOrder order) throws IoException {
		// write orders..
		ByteValue.SERIALIZER.write(writer, order.source);
		ByteValue.SERIALIZER.write(writer, order.target);
	}
	
	protected DispatchOrder read(OpReader reader, int flags) throws IoException {
		// The id is not part of the stream, so every order read here carries id 0.
		DispatchOrder order = new DispatchOrder(0);
		order.source = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(reader);
		return order;		
	}
	
	
	@Override
	protected Object readBody(OpReader reader, int flags) throws IoException {
		return read(reader, flags);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (DispatchOrder) data);
	}

}
