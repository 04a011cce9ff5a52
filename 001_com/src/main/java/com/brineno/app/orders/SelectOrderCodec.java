package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Layout: topic key, player key, flag.
 */
final class SelectOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, SelectOrder order) throws IoException {
		// write orders..
		Octet.serializer.writeObject(writer, order.source);
		// Read takes the same field order, so the two methods must change together.
		Octet.serializer.writeObject(writer, order.target);
		writer.writeBoolean(order.flag);
	}
	
	protected SelectOrder read(DataReader reader, int flags) {
		// The id is not serialized; decoded orders get 0.
		SelectOrder order = new SelectOrder(0);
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
		write(writer, (SelectOrder) data);
	}

}
