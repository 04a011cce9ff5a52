package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.io.serial.SerialInput;
import com.elvovex.lib.data.io.serial.SerialOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/** Serialize/deserialize of the PairOrder. */
final class PairOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 0x01;
	}
	
	/**
	 * The unit is written before the resource, and read must use the same order.
	 */
	protected void write(SerialOutput serial, PairOrder object) throws IoException {
		// write data
		Octet.serializer.writeNullable(serial, object.unit);
		Octet.serializer.writeNullable(serial, object.resource);
	}
	
	protected PairOrder read(SerialInput serial, int ver) {
		// The id is not stored in the stream and is read back as 0.
		PairOrder order = new PairOrder(0);
		// read data
		order.unit = (Octet) Octet.serializer.readValue(serial);
		order.resource = (Octet) Octet.serializer.readValue(serial);
		return order;
	}

	@Override
	protected Object readData(SerialInput serial, int ver) {
		return read(serial, ver);
	}

	@Override
	protected void writeData(SerialOutput serial, Object object) throws IoException {
		write(serial, (PairOrder)object);
	}
	
}
