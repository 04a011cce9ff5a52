/*
 * Serializes a ReadDispatchOrder as source key, target key and then the flag as a boolean, and
 * reads them back in the same sequence. The id is not written, so read builds the order with id 0.
 * readBody and writeBody delegate to the typed methods.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class ReadDispatchOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, ReadDispatchOrder order) throws IoException {
		// write orders..
		ByteValue.SERIALIZER.write(writer, order.source);
		ByteValue.SERIALIZER.write(writer, order.target);
		// The boolean comes last, so read must take it after both keys.
		writer.writeBoolean(order.flag);
	}
	
	protected ReadDispatchOrder read(OpReader reader, int flags) throws IoException {
		ReadDispatchOrder order = new ReadDispatchOrder(0);
		order.source = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.target = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.flag = reader.readBoolean();
		return order;		
	}
	
	
	@Override
	protected Object readBody(OpReader reader, int flags) throws IoException {
		return read(reader, flags);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (ReadDispatchOrder) data);
	}

}
