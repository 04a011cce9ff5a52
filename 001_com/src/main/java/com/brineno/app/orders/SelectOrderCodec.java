/*
 * Serializes a SelectOrder as topic key, player key and flag, with the keys going through
 * ByteValue.SERIALIZER and the flag written as a boolean. It reads them back in that exact
 * sequence. Reading builds the order with id 0, since no id is written. readBody and writeBody
 * cast and delegate to the typed methods.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class SelectOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, SelectOrder order) throws IoException {
		// write orders..
		ByteValue.SERIALIZER.write(writer, order.source);
		ByteValue.SERIALIZER.write(writer, order.target);
		writer.writeBoolean(order.flag);
	}
	
	protected SelectOrder read(OpReader reader, int flags) throws IoException {
		SelectOrder order = new SelectOrder(0);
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
		write(writer, (SelectOrder) data);
	}

}
