/*
 * Stores a UnitOrder as its single unit key and restores it into a new order built with id 0;
 * readBody and writeBody route the untyped calls to the typed read and write.
 */
package com.brineno.app.orders;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;

/** Serialize/deserialize of the UnitOrder. */
final class UnitOrderSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// The same tag value as the other order serializers in this package.
		return 0x01;
	}
	
	protected void write(OpWriter serial, UnitOrder object) throws IoException {
		// write data
		ByteValue.SERIALIZER.write(serial, object.unit);
	}
	
	protected UnitOrder read(OpReader serial, int ver) throws IoException {
		UnitOrder obj = new UnitOrder(0);
		// read data
		obj.unit = (ByteValue) ByteValue.SERIALIZER.read(serial);
		return obj;
	}

	@Override
	protected Object readBody(OpReader serial, int ver) throws IoException {
		return read(serial, ver);
	}

	@Override
	protected void writeBody(OpWriter serial, Object object) throws IoException {
		write(serial, (UnitOrder)object);
	}
	
}
