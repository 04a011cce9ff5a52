package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.io.serial.SerialInput;
import com.elvovex.lib.data.io.serial.SerialOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/** Serialize/deserialize of the LabeledOrder. */
final class LabeledOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 0x01;
	}
	
	/**
	 * Field order is unit, army, secondaryRef, label, and read must follow exactly this sequence.
	 */
	protected void write(SerialOutput serial, LabeledOrder object) throws IoException {
		// write data
		Octet.serializer.writeNullable(serial, object.unit);
		Octet.serializer.writeNullable(serial, object.army);
		Octet.serializer.writeNullable(serial, object.secondaryRef);
		// The label is the last field, after the three nullable ids.
		serial.writeString(object.label);
	}
	
	protected LabeledOrder read(SerialInput serial, int ver) {
		// The id is not stored in the stream and is read back as 0.
		LabeledOrder order = new LabeledOrder(0);
		// read data
		order.unit = (Octet) Octet.serializer.readValue(serial);
		order.army = (Octet) Octet.serializer.readValue(serial);
		order.secondaryRef = (Octet) Octet.serializer.readValue(serial);
		order.label = serial.readString();
		return order;
	}

	@Override
	protected Object readData(SerialInput serial, int ver) {
		return read(serial, ver);
	}

	@Override
	protected void writeData(SerialOutput serial, Object object) throws IoException {
		write(serial, (LabeledOrder)object);
	}
	
}
