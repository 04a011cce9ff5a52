/*
 * Saves and loads BuildingType objects in two steps: writeValue and readValue carry only the key
 * and produce a bare instance, while writeBody and readBody carry the rest into an instance passed
 * in as context data. Body fields go out as name, description, availability, a counted list of
 * expense key and amount pairs, then a counted list of requirement keys, and readState must
 * consume them in exactly that order. Record and requirement keys are turned back into objects
 * through the MapAccess root.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.save.Record;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class BuildingTypeSerializer extends ExtendedObjectSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeKey(OpWriter writer, MapAccess map, BuildingType building) throws IoException {
		ByteValue.SERIALIZER.write(writer, building.key);
	}
	
	protected BuildingType readKey(OpReader reader, MapAccess map, int bits) throws IoException {
		BuildingType building = new BuildingType();
		// The key is assigned directly, so the new object does not go through setKey's check.
		building.key = (ByteValue)ByteValue.SERIALIZER.read(reader);
		return building;
	}
	
	protected void writeAll(OpWriter writer, MapAccess map, BuildingType building) throws IoException {
		writer.writeString(building.name);
		writer.writeString(building.description);
		writer.writeBoolean(building.available);
		
		// expenses
		writer.writeInt(building.expenses.size());
		for (int i=0; i<building.expenses.size(); i++) {
			Record key = (Record)building.expenses.keyAt(i);
			// A null expense record is written as a null key, which readState maps back to a null
			// record.
			ByteValue.SERIALIZER.write(writer, key != null ? key.getKey() : null);
			writer.writeInt(((Integer)building.expenses.get(key)).intValue());
		}
		
		// requirements
		writer.writeInt(building.requirements.length);
		for (int i=0; i<building.requirements.length; i++) {
			BuildingType requirement = building.requirements[i];
			ByteValue.SERIALIZER.write(writer, requirement.getKey());
		}
	}
	
	protected void readState(OpReader reader, MapAccess map, BuildingType building, int bits) throws IoException {
		building.name = reader.readString();
		building.description = reader.readString();
		building.available = reader.readBoolean();
		
		// expenses
		int costCount = readCount(reader);
		building.expenses = new OrderedMap(costCount);
		for (int i=0; i<costCount; i++) {
			ByteValue key = (ByteValue)ByteValue.SERIALIZER.read(reader);
			// Expense keys are resolved through map.getMatter, and the result is stored as the
			// expense record.
			Record record = key != null ? map.getMatter(key) : null;
			// The amount is read after its key, matching the pair order writeAll uses.
			building.expenses.put(record, Integer.valueOf(reader.readInt()));
		}
		
		// requirements
		int requirementCount = readCount(reader);
		building.requirements = new BuildingType[requirementCount];
		for (int i=0; i<requirementCount; i++) {
			// Requirement keys are resolved through map.getInvent.
			BuildingType requirement = map.getInvent((ByteValue)ByteValue.SERIALIZER.read(reader));
			building.requirements[i] = requirement;
		}
	}
	
	/**
	 * Shared by both lists: a negative count from a damaged stream throws before it can size the
	 * OrderedMap or the requirements array.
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
		// Fills the BuildingType given as contextData rather than creating one, so it expects an
		// already created instance such as the key-only one readValue returns.
		this.readState(reader, (MapAccess)root, (BuildingType)contextData, bits);
	}

	@Override
	protected void writeBody(OpWriter writer, Object root, Object contextData) throws IoException {
		this.writeAll(writer, (MapAccess)root, (BuildingType)contextData);
	}

	@Override
	protected Object readValue(OpReader reader, Object root, int bits) throws IoException {
		return this.readKey(reader, (MapAccess)root, bits);
	}
	
	@Override
	protected void writeValue(OpWriter writer, Object root, Object contextData) throws IoException {
		this.writeKey(writer, (MapAccess)root, (BuildingType)contextData);
	}

}
