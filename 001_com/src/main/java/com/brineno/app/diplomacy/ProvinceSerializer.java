package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractChainedPairCodec;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.core.codec.stream.CodecReader;
import com.elvovex.lib.core.codec.stream.CodecWriter;
import com.elvovex.lib.ids.Octet;

/**
 * A province is written in two passes: the key first, then the type and unit references once the
 * world can resolve them.
 */
final class ProvinceSerializer extends AbstractChainedPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeKey(CodecWriter writer, World world, Province2 province) throws IoException {
		Octet.serializer.writeNullable(writer, province.key);
	}
	
	/**
	 * Only the key is filled here; type and units stay null until readState runs on the same
	 * instance.
	 */
	protected Province2 readKey(CodecReader reader, World world, int bits) {
		Province2 province = new Province2();
		province.key = (Octet)Octet.serializer.readValue(reader);
		return province;
	}
	
	protected void writeAll(CodecWriter writer, World world, Province2 province) throws IoException {
		// Type and units are written as keys only, so reading them back needs a world that already
		// holds those types and players.
		Octet.serializer.writeNullable(writer, province.type.getKey());
		// Writes a count followed by that many unit keys; readState reads them back in the same
		// order.
		writer.writeInt(province.units.size());
		for (int i=0; i<province.units.size(); i++) {
			Player unit = (Player)province.units.get(i);
			Octet.serializer.writeNullable(writer, unit.getKey());
		}
	}
	
	protected void readState(CodecReader reader, World world, Province2 province, int bits) {
		province.type = world.getProvinceType((Octet)Octet.serializer.readValue(reader));
		// A negative count throws here instead of failing later when the list is allocated.
		int unitCount = readCount(reader);
		province.units = new List2(unitCount);
		for (int i=0; i<unitCount; i++) {
			// Each unit key is resolved through the world; the resolved player is added even if
			// the lookup gave no match.
			Player unit = world.getPlayer((Octet)Octet.serializer.readValue(reader));
			province.units.add(unit);
		}
	}
	
	private static int readCount(CodecReader reader) {
		int count = reader.readInt();
		if (count < 0) {
			throw new BootException2("Invalid count: " + count);
		}
		return count;
	}
	
	@Override
	protected void readTailData(CodecReader reader, Object root, Object contextData, int bits) {
		this.readState(reader, (World)root, (Province2)contextData, bits);
	}

	@Override
	protected void writeTailData(CodecWriter writer, Object root, Object contextData) throws IoException {
		this.writeAll(writer, (World)root, (Province2)contextData);
	}

	@Override
	protected Object readPairData(CodecReader reader, Object root, int bits) {
		return this.readKey(reader, (World)root, bits);
	}
	
	@Override
	protected void writePairData(CodecWriter writer, Object root, Object contextData) throws IoException {
		this.writeKey(writer, (World)root, (Province2)contextData);
	}

}
