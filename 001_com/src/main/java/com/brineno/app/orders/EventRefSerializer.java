package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.io.serial.SerialInput;
import com.elvovex.lib.data.io.serial.SerialOutput;

/** Serialize/deserialize of the EventRefOrder. */
final class EventRefSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 0x01;
	}
	
	/**
	 * Only the index is written, so reading it back only holds against the same events array.
	 */
	protected void write(SerialOutput serial, EventRefOrder object) {
		// write data
		serial.writeInt(object.eventIndex);
	}
	
	/**
	 * The id is not part of the stream and is read back as 0; only the event index is restored.
	 */
	protected EventRefOrder read(SerialInput serial, int ver) {
		EventRefOrder order = new EventRefOrder(0);
		// read data
		order.eventIndex = serial.readInt();
		return order;
	}

	@Override
	protected Object readData(SerialInput serial, int ver) {
		return read(serial, ver);
	}

	@Override
	protected void writeData(SerialOutput serial, Object object) {
		write(serial, (EventRefOrder)object);
	}
	
}
