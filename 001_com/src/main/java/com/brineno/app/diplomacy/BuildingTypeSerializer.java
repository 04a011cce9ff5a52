package com.brineno.app.diplomacy;

import com.brineno.app.campaign.MapAccess;
import com.brineno.app.save.Record;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractChainedPairCodec;
import com.elvovex.lib.core.codec.collection.IndexedMap;
import com.elvovex.lib.core.codec.stream.CodecReader;
import com.elvovex.lib.core.codec.stream.CodecWriter;
import com.elvovex.lib.ids.Octet;

/**
 * The key goes in the first pass, the rest in the tail pass, so later tails can refer to types
 * that have only been read by key.
 */
final class BuildingTypeSerializer extends AbstractChainedPairCodec {

	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeKey(CodecWriter writer, MapAccess map, BuildingType building) throws IoException {
		Octet.serializer.writeNullable(writer, building.key);
	}
	
	protected BuildingType readKey(CodecReader reader, MapAccess map, int bits) {
		BuildingType building = new BuildingType();
		building.key = (Octet)Octet.serializer.readValue(reader);
		return building;
	}
	
	protected void writeAll(CodecWriter writer, MapAccess map, BuildingType building) throws IoException {
		writer.writeString(building.name);
		writer.writeString(building.description);
		writer.writeBoolean(building.available);
		
		// expenses
		writer.writeInt(building.expenses.size());
		for (int i=0; i<building.expenses.size(); i++) {
			Record key = (Record)building.expenses.getKey(i);
			// A null record is written as a null key, and readState reads it back as a null
			// record.
			Octet.serializer.writeNullable(writer, key != null ? key.getKey() : null);
			// The amount is looked up by the same key just read, so each entry stays paired with
			// its amount.
			writer.writeInt(((Integer)building.expenses.get(key)).intValue());
		}
		
		// requirements
		writer.writeInt(building.requirements.length);
		for (int i=0; i<building.requirements.length; i++) {
			BuildingType requirement = building.requirements[i];
			Octet.serializer.writeNullable(writer, requirement.getKey());
		}
	}
	
	/**
	 * Order must match writeAll: name, description, availability, expenses, requirements.
	 */
	protected void readState(CodecReader reader, MapAccess map, BuildingType building, int bits) {
		building.name = reader.readString();
		building.description = reader.readString();
		building.available = reader.readBoolean();
		
		// expenses
		int costCount = readCount(reader);
		// Expenses are set directly here, so setExpenses validation does not run on load.
		building.expenses = new IndexedMap(costCount);
		for (int i=0; i<costCount; i++) {
			Octet key = (Octet)Octet.serializer.readValue(reader);
			// Expense keys are resolved through map.getProvince, and the result is stored as the
			// expense record.
			Record record = key != null ? map.getProvince(key) : null;
			building.expenses.put(record, Integer.valueOf(reader.readInt()));
		}
		
		// requirements
		int requirementCount = readCount(reader);
		building.requirements = new BuildingType[requirementCount];
		for (int i=0; i<requirementCount; i++) {
			// Requirement keys are resolved through map.getRoad.
			BuildingType requirement = map.getRoad((Octet)Octet.serializer.readValue(reader));
			building.requirements[i] = requirement;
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
		this.readState(reader, (MapAccess)root, (BuildingType)contextData, bits);
	}

	@Override
	protected void writeTailData(CodecWriter writer, Object root, Object contextData) throws IoException {
		this.writeAll(writer, (MapAccess)root, (BuildingType)contextData);
	}

	@Override
	protected Object readPairData(CodecReader reader, Object root, int bits) {
		return this.readKey(reader, (MapAccess)root, bits);
	}
	
	@Override
	protected void writePairData(CodecWriter writer, Object root, Object contextData) throws IoException {
		this.writeKey(writer, (MapAccess)root, (BuildingType)contextData);
	}

}
