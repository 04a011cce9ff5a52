package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Layout: structure key, then player key.
 */
final class DispatchOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, DispatchOrder order) throws IoException {
		// write orders..
		Octet.serializer.writeObject(writer, order.source);
		// Read expects the same field order.
		Octet.serializer.writeObject(writer, order.target);
	}
	
	protected DispatchOrder read(DataReader reader, int flags) {
		// Ids are not encoded, so decoded orders carry 0.
		DispatchOrder order = new DispatchOrder(0);
		order.source = (Octet) Octet.serializer.readObject(reader);
		order.target = (Octet) Octet.serializer.readObject(reader);
		return order;		
	}
	
	
	@Override
	protected Object readData(DataReader reader, int flags) {
		return read(reader, flags);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (DispatchOrder) data);
	}

}
