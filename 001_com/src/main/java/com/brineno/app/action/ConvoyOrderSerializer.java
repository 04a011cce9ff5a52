package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.data.serial.stream.BinaryReader;
import com.elvovex.lib.data.serial.stream.BinaryWriter;
import com.elvovex.lib.ids.Octet;

import java.util.ArrayList;
import java.util.List;

final class ConvoyOrderSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(BinaryWriter writer, ConvoyOrder command) throws IoException {
		// write data ids
		Octet.serializer.writeNullable(writer, command.location);
		writer.writeInt(command.units.length);
		for (int i=0; i<command.units.length; i++) {
			Octet.serializer.writeNullable(writer, command.units[i]);
		}
	}
	
	protected ConvoyOrder read(BinaryReader reader, int version) {
		// read data
		ConvoyOrder order = new ConvoyOrder();
		order.location = (Octet)Octet.serializer.readValue(reader);
		
		int size = reader.readInt();
		List<Octet> units = new ArrayList<Octet>();
		for (int i=0; i<size; i++) {
			units.add((Octet)Octet.serializer.readValue(reader));
		}
		order.units = units.toArray(new Octet[units.size()]);
		
		// return decoded
		return order;
	}
	
	@Override
	protected Object readData(BinaryReader reader, int version) {
		return read(reader, version);
	}
	
	@Override
	protected void writeData(BinaryWriter writer, Object data) throws IoException {
		write(writer, (ConvoyOrder)data);
	}
	
}
