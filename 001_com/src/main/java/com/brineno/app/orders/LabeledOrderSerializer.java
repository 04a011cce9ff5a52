/*
 * Writes a LabeledOrder as the unit, army and secondary reference keys followed by the label, and
 * read restores them in the same order into a new order with id 0. writeBody casts its argument to
 * LabeledOrder, so passing any other type throws a ClassCastException.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/** Serialize/deserialize of the LabeledOrder. */
final class LabeledOrderSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0x01;
	}
	
	protected void write(OpWriter serial, LabeledOrder object) throws IoException {
		// write data
		ByteValue.SERIALIZER.write(serial, object.unit);
		ByteValue.SERIALIZER.write(serial, object.army);
		ByteValue.SERIALIZER.write(serial, object.secondaryRef);
		// The label goes last; read takes it after the three keys.
		serial.writeString(object.label);
	}
	
	protected LabeledOrder read(OpReader serial, int ver) throws IoException {
		LabeledOrder order = new LabeledOrder(0);
		// read data
		order.unit = (ByteValue) ByteValue.SERIALIZER.read(serial);
		order.army = (ByteValue) ByteValue.SERIALIZER.read(serial);
		order.secondaryRef = (ByteValue) ByteValue.SERIALIZER.read(serial);
		order.label = serial.readString();
		return order;
	}

	@Override
	protected Object readBody(OpReader serial, int ver) throws IoException {
		return read(serial, ver);
	}

	@Override
	protected void writeBody(OpWriter serial, Object object) throws IoException {
		write(serial, (LabeledOrder)object);
	}
	
}
