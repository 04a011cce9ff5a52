package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Encodes the three keys in a fixed order: source, target, marker.
 */
final class ThreeRefOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, ThreeRefOrder order) throws IoException {
		// write orders..
		Octet.serializer.writeObject(writer, order.source);
		// The read side must consume fields in exactly this order; reordering here without
		// changing read corrupts every stored order.
		Octet.serializer.writeObject(writer, order.target);
		Octet.serializer.writeObject(writer, order.marker);
	}
	
	protected ThreeRefOrder read(DataReader reader, int flags) {
		// The id is set to 0 because it is not part of the encoded data.
		ThreeRefOrder order = new ThreeRefOrder(0);
		order.source = (Octet) Octet.serializer.readObject(reader);
		order.target = (Octet) Octet.serializer.readObject(reader);
		order.marker = (Octet) Octet.serializer.readObject(reader);
		return order;		
	}
	
	
	@Override
	protected Object readData(DataReader reader, int flags) {
		return read(reader, flags);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (ThreeRefOrder) data);
	}

}
