/*
 * Saves a Unit in two parts: writeValue stores only its key, and writeBody stores the rest, with
 * resources, building types, estates and notices written as keys. Reading mirrors this: readValue
 * makes a Unit that carries only its key, and readBody later fills that same object, resolving
 * each key through MapAccess. After reading, the units keyed 1, 2 and 3 get fixed values that
 * override the stored ones.
 */
package com.brineno.app.data;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.save.Record;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.OrderedMap;

final class UnitSerializer extends ExtendedObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeKey(OpWriter writer, MapAccess access, Unit unit) throws IoException {
		ByteValue.SERIALIZER.write(writer, unit.key);
	}
	
	protected Unit readKey(OpReader reader, MapAccess access, int ver) throws IoException {
		Unit unit = new Unit();
		
		// Only the key is read here; every other field keeps its Java default until readUnit runs.
		unit.key = (ByteValue) ByteValue.SERIALIZER.read(reader);
		
		return unit;
	}

	protected void writeUnit(OpWriter writer, MapAccess access, Unit unit) throws IoException {
		writer.writeString(unit.name);
		writer.writeString(unit.description);

		writer.writeInt(unit.size);
		
		// Each cost is written as its resource key, or null for a null resource, followed by the
		// int amount; costs must be non-null here.
		writer.writeInt(unit.costs.size());
		for (int i = 0; i < unit.costs.size(); i++) {
			Record ress = (Record) unit.costs.keyAt(i);
			ByteValue.SERIALIZER.write(writer, ress != null ? ress.getKey() : null);
			
			writer.writeInt(((Integer) unit.costs.get(ress)).intValue());
		}
		writer.writeBoolean(unit.scaled);

		writer.writeLong(unit.minTime);
		writer.writeLong(unit.maxTime);

		writer.writeInt(unit.requirements.length);
		for (int i = 0; i < unit.requirements.length; i++) {
			// Requirements, effects and the bonus are stored by key only, so their definitions
			// must be resolvable through MapAccess when reading.
			ByteValue.SERIALIZER.write(writer, unit.requirements[i].getKey());
		}
		
		writer.writeInt(unit.effects.length);
		for (int i = 0; i < unit.effects.length; i++) {
			ByteValue.SERIALIZER.write(writer, unit.effects[i].getKey());
		}

		// A flag comes before the bonus key so that a missing bonus reads back as null.
		if (unit.bonus != null) {
			writer.writeBoolean(true);
			ByteValue.SERIALIZER.write(writer, unit.bonus.getKey());
		}
		else {
			writer.writeBoolean(false);
		}

		writer.writeInt(unit.cost);
		writer.writeInt(unit.upkeep);
		
		writer.writeInt(unit.speed);
		writer.writeInt(unit.strength);
	}
	
	protected void readUnit(OpReader reader, MapAccess access, Unit unit, int ver) throws IoException {
		// Fields are read in exactly the order writeUnit writes them, so adding a field means
		// changing both methods.
		unit.name = reader.readString();
		unit.description = reader.readString();

		unit.size = reader.readInt();

		int costs = reader.readInt();
		unit.costs = new OrderedMap(costs);
		for (int i = 0; i < costs; i++) {
			ByteValue key = (ByteValue) ByteValue.SERIALIZER.read(reader);
			// A null key read back yields a null resource, matching how writeUnit stores one.
			Record ress = key != null ? access.getMatter(key) : null;
			
			unit.costs.put(ress, Integer.valueOf(reader.readInt()));
		}
		unit.scaled = reader.readBoolean();

		unit.minTime = reader.readLong();
		unit.maxTime = reader.readLong();
		
		// requirements
		unit.requirements = new BuildingType[reader.readInt()];
		// The count read just before sizes the array, and each element is looked up by key as it
		// is read.
		for (int i = 0; i < unit.requirements.length; i++) {
			unit.requirements[i] = access.getInvent((ByteValue) ByteValue.SERIALIZER.read(reader));
		}
		
		unit.effects = new Estate[reader.readInt()];
		for (int i = 0; i < unit.effects.length; i++) {
			unit.effects[i] = access.getEstate((ByteValue) ByteValue.SERIALIZER.read(reader));
		}

		if (reader.readBoolean()) {
			unit.bonus = access.getBelief((ByteValue) ByteValue.SERIALIZER.read(reader));
		}
		else {
			unit.bonus = null;
		}

		unit.cost = reader.readInt();
		unit.upkeep = reader.readInt();
		
		unit.speed = reader.readInt();
		unit.strength = reader.readInt();

		// fixed values for the predefined unit types
		switch (unit.key.getValue()) {
			case 1:
				unit.size = 2;
				unit.costs.put(access.getTerrain(), Integer.valueOf(25));
				unit.scaled = false;
				unit.minTime = 1;
				unit.maxTime = 1000000;
				unit.cost = 25;
				unit.upkeep = 0;
				break;
			case 2:
				unit.size = 1;
				unit.costs.put(access.getTerrain(), Integer.valueOf(150));
				unit.scaled = true;
				unit.minTime = 1000000;
				unit.maxTime = 1;
				unit.cost = 10;
				unit.upkeep = 0;
				break;
			case 3:
				unit.size = 5;
				unit.costs.put(access.getTerrain(), Integer.valueOf(250));
				unit.scaled = true;
				unit.minTime = 1000000;
				unit.maxTime = 6;
				unit.cost = 0;
				unit.upkeep = 20;
				break;
		}
	}

	@Override
	protected Object readValue(OpReader reader, Object obj, int ver) throws IoException {
		return readKey(reader, (MapAccess) obj, ver);
	}

	@Override
	protected void readBody(OpReader reader, Object obj, Object infoData, int ver) throws IoException {
		readUnit(reader, (MapAccess) obj, (Unit) infoData, ver);
	}

	@Override
	protected void writeBody(OpWriter writer, Object obj, Object infoData) throws IoException {
		writeUnit(writer, (MapAccess) obj, (Unit) infoData);
	}

	@Override
	protected void writeValue(OpWriter writer, Object obj, Object keyData) throws IoException {
		writeKey(writer, (MapAccess) obj, (Unit) keyData);
	}
}
