/*
 * Writes a ByteDataOrder as its byte array followed by its target key, and read takes them back in
 * that order into a new order with id 0; readBody and writeBody cast and delegate to the typed
 * methods.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/** Serialize/deserialize of the ByteDataOrder. */
final class ByteDataOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0x01;
	}
	
	protected void write(OpWriter serial, ByteDataOrder object) throws IoException {
		// write data
		serial.writeBytes2(object.data);
		// The key must follow the bytes, because read expects it second.
		ByteValue.SERIALIZER.write(serial, object.target);
		
	}
	
	protected ByteDataOrder read(OpReader serial, int ver) throws IoException {
		ByteDataOrder order = new ByteDataOrder(0);
		// read data
		order.data = serial.readBytes();
		order.target = (ByteValue) ByteValue.SERIALIZER.read(serial);
		return order;
	}

	@Override
	protected Object readBody(OpReader serial, int ver) throws IoException {
		return read(serial, ver);
	}

	@Override
	protected void writeBody(OpWriter serial, Object object) throws IoException {
		write(serial, (ByteDataOrder)object);
	}
	
}
