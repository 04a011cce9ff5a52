/*
 * Writes a PairOrder as two keys, the unit first and then the resource, and read takes them back
 * in that order into a new order with id 0.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/** Serialize/deserialize of the PairOrder. */
final class PairOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0x01;
	}
	
	protected void write(OpWriter serial, PairOrder object) throws IoException {
		// write data
		ByteValue.SERIALIZER.write(serial, object.unit);
		// Both keys go through the same ByteValue serializer, so reversing this order on one side
		// only would silently swap unit and resource on load.
		ByteValue.SERIALIZER.write(serial, object.resource);
	}
	
	protected PairOrder read(OpReader serial, int ver) throws IoException {
		PairOrder order = new PairOrder(0);
		// read data
		order.unit = (ByteValue) ByteValue.SERIALIZER.read(serial);
		order.resource = (ByteValue) ByteValue.SERIALIZER.read(serial);
		return order;
	}

	@Override
	protected Object readBody(OpReader serial, int ver) throws IoException {
		return read(serial, ver);
	}

	@Override
	protected void writeBody(OpWriter serial, Object object) throws IoException {
		write(serial, (PairOrder)object);
	}
	
}
