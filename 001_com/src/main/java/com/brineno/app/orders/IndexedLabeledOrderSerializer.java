/*
 * Writes an IndexedLabeledOrder as three keys (building, army, secondary reference), then the int
 * index and the label string, and read consumes them in exactly that sequence into a new order
 * with id 0.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/** Serialize/deserialize of the IndexedLabeledOrder. */
final class IndexedLabeledOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0x01;
	}
	
	protected void write(OpWriter serial, IndexedLabeledOrder object) throws IoException {
		// write data
		ByteValue.SERIALIZER.write(serial, object.building);
		ByteValue.SERIALIZER.write(serial, object.army);
		ByteValue.SERIALIZER.write(serial, object.secondaryRef);
		// Reordering any of these writes without changing read the same way would shift every
		// later field, since nothing in the stream marks which value is which.
		serial.writeInt(object.index);
		serial.writeString(object.label);
	}
	
	protected IndexedLabeledOrder read(OpReader serial, int ver) throws IoException {
		IndexedLabeledOrder order = new IndexedLabeledOrder(0);
		// read data
		order.building = (ByteValue) ByteValue.SERIALIZER.read(serial);
		order.army = (ByteValue) ByteValue.SERIALIZER.read(serial);
		order.secondaryRef = (ByteValue) ByteValue.SERIALIZER.read(serial);
		order.index = serial.readInt();
		order.label = serial.readString();
		return order;
	}

	@Override
	protected Object readBody(OpReader serial, int ver) throws IoException {
		return read(serial, ver);
	}

	@Override
	protected void writeBody(OpWriter serial, Object object) throws IoException {
		write(serial, (IndexedLabeledOrder)object);
	}
	
}
