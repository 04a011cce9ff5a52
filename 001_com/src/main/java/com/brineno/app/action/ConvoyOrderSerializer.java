/*
 * Writes a ConvoyOrder as its location key, then the unit count and each unit key, and reads them
 * back in the same order into a new order. Unlike the optional lists of the attack-order format,
 * this format has no null marker.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

import java.util.ArrayList;
import java.util.List;

final class ConvoyOrderSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	/**
	 * units must be non-null because its length is written unconditionally.
	 */
	protected void write(OpWriter writer, ConvoyOrder command) throws IoException {
		// write data ids
		ByteValue.SERIALIZER.write(writer, command.location);
		writer.writeInt(command.units.length);
		for (int i=0; i<command.units.length; i++) {
			ByteValue.SERIALIZER.write(writer, command.units[i]);
		}
	}
	
	protected ConvoyOrder read(OpReader reader, int version) throws IoException {
		// read data
		ConvoyOrder order = new ConvoyOrder();
		order.location = (ByteValue)ByteValue.SERIALIZER.read(reader);
		
		// A negative count skips the loop and yields an empty array, so read never leaves units
		// null; a count of 3 reads exactly three keys.
		int size = reader.readInt();
		List<ByteValue> units = new ArrayList<ByteValue>();
		for (int i=0; i<size; i++) {
			units.add((ByteValue)ByteValue.SERIALIZER.read(reader));
		}
		order.units = units.toArray(new ByteValue[units.size()]);
		
		// return decoded
		return order;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		write(writer, (ConvoyOrder)data);
	}
	
}
