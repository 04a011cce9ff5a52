package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.io.serial.SerialInput;
import com.elvovex.lib.data.io.serial.SerialOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/** Serialize/deserialize of the ByteDataOrder. */
final class ByteDataOrderSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 0x01;
	}
	
	/**
	 * The field order is data first, then target; read must consume the fields in that same order.
	 */
	protected void write(SerialOutput serial, ByteDataOrder object) throws IoException {
		// write data
		serial.writeBytes(object.data);
		Octet.serializer.writeNullable(serial, object.target);
		
	}
	
	protected ByteDataOrder read(SerialInput serial, int ver) {
		// The id is not part of the stream and is read back as 0.
		ByteDataOrder order = new ByteDataOrder(0);
		// read data
		order.data = serial.readBytes();
		// The target is written as nullable but read back with readValue; the two calls must stay
		// paired.
		order.target = (Octet) Octet.serializer.readValue(serial);
		return order;
	}

	@Override
	protected Object readData(SerialInput serial, int ver) {
		return read(serial, ver);
	}

	@Override
	protected void writeData(SerialOutput serial, Object object) throws IoException {
		write(serial, (ByteDataOrder)object);
	}
	
}
