/*
 * Writes a RefFlagOrder as the player key through ByteValue.SERIALIZER followed by the flag as a
 * boolean, and reads them back in that order into a new order whose id is 0. The typed read and
 * write are reached through readBody and writeBody, which cast the untyped data.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

final class RefFlagOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, RefFlagOrder order) throws IoException {
		// write orders..
		ByteValue.SERIALIZER.write(writer, order.source);
		writer.writeBoolean(order.flag);
	}
	
	protected RefFlagOrder read(OpReader reader, int flags) throws IoException {
		RefFlagOrder order = new RefFlagOrder(0);
		order.source = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.flag = reader.readBoolean();
		return order;		
	}
	
	
	@Override
	protected Object readBody(OpReader reader, int flags) throws IoException {
		return read(reader, flags);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (RefFlagOrder) data);
	}

}
