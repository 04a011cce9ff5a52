/*
 * Writes and reads a Province's state as one fixed sequence of fields, in the same order on both
 * sides: enhance level, population, loyalty, buildings, units, cooldowns, the defense flag, three
 * turn counters, then occupation turns. Buildings and units are stored as key lists found by
 * walking the world's catalogues, so the world passed as context must resolve those keys when
 * reading. Occupation turns belong to a version-2 extension, and older data defaults them to 0.
 */
package com.brineno.app.component;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Notification;
import com.brineno.app.data.Estate;
import com.brineno.app.component.enums.EnhanceLevel;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;

import java.util.Arrays;

final class ProvinceSerializer extends ObjectSerializer {
	@Override
	protected int getTag() {
		return 2;
	}

	protected void writeProvince(OpWriter out, World world, Province province) throws IoException {
		EnhanceLevel.serializer.write(out, province.compCiv);
		out.writeInt(province.getPopulation());
		out.writeByte2(province.loyalty);

		// buildings
		out.writeInt(province.buildings.size());
		// Walks the world's notifications rather than the map, so entries come out in world order;
		// the count written above is the map size, so the reader expects that many key and level
		// pairs.
		for(int m=0; m < world.getNotificationTotal(); m++) {
			Notification building = world.getNotification(m);
			if(province.buildings.containsKey(building)) {
				ByteValue.SERIALIZER.write(out, building.getKey());
				// Levels are held in the map as Byte objects, which this cast relies on.
				out.writeByte2(((Byte)province.buildings.get(building)).byteValue());
			}
		}

		// units
		out.writeInt(province.units.size());
		for(int u=0; u < world.getEstateCount(); u++) {
			Estate units = world.getEstate(u);
			if(province.units.contains(units)) {
				ByteValue.SERIALIZER.write(out, units.getKey());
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
		out.writeAltValue(2);  // write extension v2
		out.writeInt(province.occupationTurns);
		out.writeAltValue(1);  // drop down to v1
	}

	protected Province readProvince(OpReader in, World world, int version) throws IoException {
		Province	province = new Province();

		province.compCiv = (EnhanceLevel)EnhanceLevel.serializer.read(in);
		province.population = in.readInt();
		province.loyalty = in.readByte2();

		// buildings
		int buildingCount = in.readInt();
		// Bounds the count against the world before allocating, so corrupt input cannot force a
		// huge map. Keys the world cannot find come back from getNotificationByKey as stored.
		if (buildingCount < 0 || buildingCount > world.getNotificationTotal()) {
			throw new RuntimeBootException("Invalid building count: " + buildingCount);
		}
		// The map is sized one above the count of entries about to be put into it.
		province.buildings = new OrderedMap(buildingCount+1);
		for(int b=0; b < buildingCount; b++) {
			Notification building = world.getNotificationByKey((ByteValue)ByteValue.SERIALIZER.read(in));
			byte level = in.readByte2();
			province.buildings.put(building, Byte.valueOf(level));
		}

		// units
		int unitCount = in.readInt();
		// Bounded by the world's estate count, like the building count, before the list is
		// allocated.
		if (unitCount < 0 || unitCount > world.getEstateCount()) {
			throw new RuntimeBootException("Invalid unit count: " + unitCount);
		}
		province.units = new ObjectList(unitCount);
		for(int u=0; u < unitCount; u++) {
			province.units.add(world.getEstate((ByteValue)ByteValue.SERIALIZER.read(in)));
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

	private static long[] readLongs(OpReader in, int count) throws IoException {
		if (count < 0) {
			throw new RuntimeBootException("Invalid cooldown count: " + count);
		}
		// Allocates at most 64 slots up front and grows only as values are actually read, so a
		// huge corrupt count fails on input instead of on allocation.
		long[] values = new long[Math.min(count, 64)];
		for(int c=0; c < count; c++) {
			if (c == values.length) {
				// Doubles the array but caps it at count; for count 200 it grows 64, 128, then
				// 200.
				values = Arrays.copyOf(values, (int)Math.min((long)count, values.length * 2L));
			}
			values[c] = in.readLong();
		}
		return values;
	}

	@Override
	protected Object readValue(OpReader in, Object context, int version) throws IoException {
		return readProvince(in, (World)context, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object context, Object value) throws IoException {
		writeProvince(out, (World)context, (Province)value);
	}


}
