/*
 * Writes an ObjectRefOrder as the player key through ByteValue.SERIALIZER followed by the nation
 * through Nation.SERIALIZER. It reads the two fields back in the same order into a fresh order
 * with id 0. The write and read sequences must stay matched, since each read takes the next value
 * from the reader.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.brineno.app.diplomacy.Nation;

final class ObjectRefOrderCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, ObjectRefOrder order) throws IoException {
		// write orders..
		ByteValue.SERIALIZER.write(writer, order.source);
		Nation.SERIALIZER.write(writer, order.target);
	}
	
	protected ObjectRefOrder read(OpReader reader, int flags) throws IoException {
		ObjectRefOrder order = new ObjectRefOrder(0);
		order.source = (ByteValue) ByteValue.SERIALIZER.read(reader);
		order.target = (Nation) Nation.SERIALIZER.read(reader);
		return order;		
	}
	
	
	@Override
	protected Object readBody(OpReader reader, int flags) throws IoException {
		return read(reader, flags);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (ObjectRefOrder)data);
	}

}
