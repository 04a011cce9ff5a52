package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;

/**
 * Layout: player key, then one boolean.
 */
final class RefFlagOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, RefFlagOrder order) throws IoException {
		// write orders..
		Octet.serializer.writeObject(writer, order.source);
		// The flag must come after the key, matching the order in read.
		writer.writeBoolean(order.flag);
	}
	
	protected RefFlagOrder read(DataReader reader, int flags) {
		// The id is not part of the stream, so read orders carry 0.
		RefFlagOrder order = new RefFlagOrder(0);
		order.source = (Octet) Octet.serializer.readObject(reader);
		order.flag = reader.readBoolean();
		return order;		
	}
	
	
	@Override
	protected Object readData(DataReader reader, int flags) {
		return read(reader, flags);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (RefFlagOrder) data);
	}

}
