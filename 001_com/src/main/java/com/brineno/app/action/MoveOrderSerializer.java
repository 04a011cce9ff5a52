/*
 * Writes a MoveOrder as its single location key and reads it back into a new order; write and read
 * must keep the same field order.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class MoveOrderSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Same tag as the other order serializers here.
		return 1;
	}
	
	protected void write(OpWriter writer, MoveOrder command) throws IoException {
		// write data ids
		ByteValue.SERIALIZER.write(writer, command.location);
	}
	
	protected MoveOrder read(OpReader reader, int version) throws IoException {
		// read data
		MoveOrder order = new MoveOrder();
		order.location = (ByteValue)ByteValue.SERIALIZER.read(reader);

		// return decoded
		return order;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (MoveOrder)data);
	}
	
}
