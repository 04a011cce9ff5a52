package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.serial.stream.BinaryReader;
import com.elvovex.lib.data.serial.stream.BinaryWriter;
import com.elvovex.lib.ids.Octet;

final class MoveOrderSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(BinaryWriter writer, MoveOrder command) throws IoException {
		// write data ids
		Octet.serializer.writeNullable(writer, command.location);
	}
	
	protected MoveOrder read(BinaryReader reader, int version) {
		// read data
		MoveOrder order = new MoveOrder();
		order.location = (Octet)Octet.serializer.readValue(reader);

		// return decoded
		return order;
	}
	
	@Override
	protected Object readData(BinaryReader reader, int version) {
		return read(reader, version);
	}
	
	@Override
	protected void writeData(BinaryWriter writer, Object data) throws IoException {
		write(writer, (MoveOrder)data);
	}
	
}
