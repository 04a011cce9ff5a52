/*
 * Saves and loads Province2 in two steps under a World root: writeValue and readValue carry only
 * the key and produce a bare Province2, while writeBody and readBody handle the type key and a
 * counted list of unit keys, restoring them into an existing Province2 passed as context data. On
 * reading, the type is looked up with getLeagueByKey and each unit with getPlayerByKey, so both
 * have to be resolvable from the World when a body is read.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class ProvinceSerializer extends ExtendedObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeKey(OpWriter writer, World world, Province2 province) throws IoException {
		ByteValue.SERIALIZER.write(writer, province.key);
	}
	
	protected Province2 readKey(OpReader reader, World world, int bits) throws IoException {
		Province2 province = new Province2();
		province.key = (ByteValue)ByteValue.SERIALIZER.read(reader);
		return province;
	}
	
	protected void writeAll(OpWriter writer, World world, Province2 province) throws IoException {
		ByteValue.SERIALIZER.write(writer, province.type.getKey());
		writer.writeInt(province.units.size());
		for (int i=0; i<province.units.size(); i++) {
			// Units are written in list order and read back in the same order.
			Player unit = (Player)province.units.get(i);
			ByteValue.SERIALIZER.write(writer, unit.getKey());
		}
	}
	
	protected void readState(OpReader reader, World world, Province2 province, int bits) throws IoException {
		province.type = world.getLeagueByKey((ByteValue)ByteValue.SERIALIZER.read(reader));
		int unitCount = readCount(reader);
		// The list is rebuilt from scratch at the stored count, replacing whatever units the
		// object held before.
		province.units = new ObjectList(unitCount);
		for (int i=0; i<unitCount; i++) {
			Player unit = world.getPlayerByKey((ByteValue)ByteValue.SERIALIZER.read(reader));
			province.units.add(unit);
		}
	}
	
	/**
	 * A negative count throws before it reaches the ObjectList constructor.
	 */
	private static int readCount(OpReader reader) throws IoException {
		int count = reader.readInt();
		if (count < 0) {
			throw new RuntimeBootException("Invalid count: " + count);
		}
		return count;
	}
	
	@Override
	protected void readBody(OpReader reader, Object root, Object contextData, int bits) throws IoException {
		this.readState(reader, (World)root, (Province2)contextData, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object root, Object contextData) throws IoException {
		this.writeAll(writer, (World)root, (Province2)contextData);
	}

	@Override
	protected Object readValue(OpReader reader, Object root, int bits) throws IoException {
		return this.readKey(reader, (World)root, bits);
	}
	
	@Override
	protected void writeValue(OpWriter writer, Object root, Object contextData) throws IoException {
		this.writeKey(writer, (World)root, (Province2)contextData);
	}

}
