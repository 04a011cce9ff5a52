package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.io.serial.SerialInput;
import com.elvovex.lib.data.io.serial.SerialOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/** Serialize/deserialize of the IndexedLabeledOrder. */
final class IndexedLabeledOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 0x01;
	}
	
	/**
	 * Field order is building, army, secondaryRef, index, label, and read must match this
	 * sequence.
	 */
	protected void write(SerialOutput serial, IndexedLabeledOrder object) throws IoException {
		// write data
		Octet.serializer.writeNullable(serial, object.building);
		Octet.serializer.writeNullable(serial, object.army);
		Octet.serializer.writeNullable(serial, object.secondaryRef);
		// The index is written as a plain int, between the ids and the label.
		serial.writeInt(object.index);
		serial.writeString(object.label);
	}
	
	protected IndexedLabeledOrder read(SerialInput serial, int ver) {
		// The id is read back as 0 because it is not part of the stream.
		IndexedLabeledOrder order = new IndexedLabeledOrder(0);
		// read data
		order.building = (Octet) Octet.serializer.readValue(serial);
		order.army = (Octet) Octet.serializer.readValue(serial);
		order.secondaryRef = (Octet) Octet.serializer.readValue(serial);
		order.index = serial.readInt();
		order.label = serial.readString();
		return order;
	}

	@Override
	protected Object readData(SerialInput serial, int ver) {
		return read(serial, ver);
	}

	@Override
	protected void writeData(SerialOutput serial, Object object) throws IoException {
		write(serial, (IndexedLabeledOrder)object);
	}
	
}
