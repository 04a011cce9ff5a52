package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.io.serial.SerialInput;
import com.elvovex.lib.data.io.serial.SerialOutput;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/** Serialize/deserialize of the UnitOrder. */
final class UnitOrderSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 0x01;
	}
	
	/**
	 * Only the unit key is written; the order id is not.
	 */
	protected void write(SerialOutput serial, UnitOrder object) throws IoException {
		// write data
		Octet.serializer.writeNullable(serial, object.unit);
	}
	
	protected UnitOrder read(SerialInput serial, int ver) {
		// The id is read back as 0 because it is not stored in the stream.
		UnitOrder obj = new UnitOrder(0);
		// read data
		obj.unit = (Octet) Octet.serializer.readValue(serial);
		return obj;
	}

	@Override
	protected Object readData(SerialInput serial, int ver) {
		return read(serial, ver);
	}

	@Override
	protected void writeData(SerialOutput serial, Object object) throws IoException {
		write(serial, (UnitOrder)object);
	}
	
}
