package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Notification;
import com.brineno.app.data.Estate;
import com.brineno.app.component.enums.EnhanceLevel;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.base.util.collection.ObjectList;
import com.elvovex.lib.base.util.collection.ObjectMap;
import com.elvovex.lib.base.util.io.Input;
import com.elvovex.lib.base.util.io.Output;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.error.BootException2;

import java.util.Arrays;

final class ProvinceSerializer extends AbstractPairCodec {
	@Override
	protected int getBits() {
		// The pair codec uses 2 bits of version; the v2 extension below relies on this.
		return 2;
	}

	protected void writeProvince(Output out, World world, Province province) throws IoException {
		EnhanceLevel.serializer.write(out, province.compCiv);
		out.writeInt(province.getPopulation());
		out.writeByte(province.loyalty);

		// buildings
		out.writeInt(province.buildings.size());
		for(int m=0; m < world.getNotificationCount(); m++) {
			Notification building = world.getNotification(m);
			if(province.buildings.containsKey(building)) {
				Octet.serializer.write(out, building.getKey());
				out.writeByte(((Byte)province.buildings.get(building)).byteValue());
			}
		}

		// units
		out.writeInt(province.units.size());
		for(int u=0; u < world.getEstateCount(); u++) {
			Estate units = world.getEstate(u);
			if(province.units.contains(units)) {
				Octet.serializer.write(out, units.getKey());
			}
		}

		// cooldowns
		out.writeInt(province.cooldowns.length);
		for(int c=0; c < province.cooldowns.length; c++) {
			out.writeLong(province.cooldowns[c]);
		}

		out.writeBoolean(province.defense);

		out.writeInt(province.stunTurns);

		out.writeInt(province.siegeTurns);

		out.writeInt(province.blockadeTurns);

		// occupation turns (v2)
		out.setVersion(2);  // write extension v2
		out.writeInt(province.occupationTurns);
		out.setVersion(1);  // drop down to v1
	}

	protected Province readProvince(Input in, World world, int version) {
		Province	province = new Province();

		province.compCiv = (EnhanceLevel)EnhanceLevel.serializer.read(in);
		province.population = in.readInt();
		province.loyalty = in.readByte();

		// buildings
		int buildingCount = in.readInt();
		// Bounds the count against the world before allocating, so corrupt input cannot force a
		// huge map. Keys the world cannot find come back from findNotification as stored.
		if (buildingCount < 0 || buildingCount > world.getNotificationCount()) {
			throw new BootException2("Invalid building count: " + buildingCount);
		}
		province.buildings = new ObjectMap(buildingCount+1);
		for(int b=0; b < buildingCount; b++) {
			Notification building = world.findNotification((Octet)Octet.serializer.read(in));
			byte level = in.readByte();
			province.buildings.put(building, Byte.valueOf(level));
		}

		// units
		int unitCount = in.readInt();
		if (unitCount < 0 || unitCount > world.getEstateCount()) {
			throw new BootException2("Invalid unit count: " + unitCount);
		}
		province.units = new ObjectList(unitCount);
		for(int u=0; u < unitCount; u++) {
			province.units.add(world.findUnit((Octet)Octet.serializer.read(in)));
		}

		// cooldowns
		province.cooldowns = readLongs(in, in.readInt());

		province.defense = in.readBoolean();
		province.stunTurns = in.readInt();
		province.siegeTurns = in.readInt();
		province.blockadeTurns = in.readInt();

		// parse extension v2
		if (version >= 2) {
			province.occupationTurns = in.readInt();
		} else {
			province.occupationTurns = 0;
		}
		return province;
	}

	/**
	 * Starts at no more than 64 slots and doubles up to count as values arrive. A bad count
	 * therefore fails when the stream runs out rather than by allocating huge memory up front. The
	 * array is not checked against the number of unit types.
	 */
	private static long[] readLongs(Input in, int count) {
		if (count < 0) {
			throw new BootException2("Invalid cooldown count: " + count);
		}
		long[] values = new long[Math.min(count, 64)];
		for(int c=0; c < count; c++) {
			if (c == values.length) {
				values = Arrays.copyOf(values, (int)Math.min((long)count, values.length * 2L));
			}
			values[c] = in.readLong();
		}
		return values;
	}

	@Override
	protected Object readPairData(Input in, Object context, int version) {
		return readProvince(in, (World)context, version);
	}

	@Override
	protected void writePairData(Output out, Object context, Object value) throws IoException {
		writeProvince(out, (World)context, (Province)value);
	}


}
