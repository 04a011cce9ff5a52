package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Layout: structure key, player key, flag.
 */
final class ReadDispatchOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, ReadDispatchOrder order) throws IoException {
		// write orders..
		Octet.serializer.writeObject(writer, order.source);
		Octet.serializer.writeObject(writer, order.target);
		// Must stay last to match read.
		writer.writeBoolean(order.flag);
	}
	
	protected ReadDispatchOrder read(DataReader reader, int flags) {
		// The id is not in the stream, so decoded orders get 0.
		ReadDispatchOrder order = new ReadDispatchOrder(0);
		order.source = (Octet) Octet.serializer.readObject(reader);
		order.target = (Octet) Octet.serializer.readObject(reader);
		order.flag = reader.readBoolean();
		return order;		
	}
	
	
	@Override
	protected Object readData(DataReader reader, int flags) {
		return read(reader, flags);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (ReadDispatchOrder) data);
	}

}
