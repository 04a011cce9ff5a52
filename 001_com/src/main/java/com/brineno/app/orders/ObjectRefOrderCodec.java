package com.brineno.app.orders;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.DataReader;
import com.elvovex.lib.core.io.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.ids.Octet;
import com.brineno.app.diplomacy.Nation;

/**
 * Writes the player key first and then the full nation object; read expects that same order.
 */
final class ObjectRefOrderCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(DataWriter writer, ObjectRefOrder order) throws IoException {
		// write orders..
		Octet.serializer.writeObject(writer, order.source);
		// The nation goes through its own serializer, not the key serializer used for the source.
		Nation.serializer.writeObject(writer, order.target);
	}
	
	protected ObjectRefOrder read(DataReader reader, int flags) {
		// The id is not encoded, so decoded orders get 0.
		ObjectRefOrder order = new ObjectRefOrder(0);
		order.source = (Octet) Octet.serializer.readObject(reader);
		order.target = (Nation) Nation.serializer.readObject(reader);
		return order;		
	}
	
	
	@Override
	protected Object readData(DataReader reader, int flags) {
		return read(reader, flags);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		write(writer, (ObjectRefOrder)data);
	}

}
