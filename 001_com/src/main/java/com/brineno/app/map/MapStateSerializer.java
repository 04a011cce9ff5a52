/*
 * Serializes MapState in two stages: the value stage writes nothing and readValue only constructs
 * an empty MapState, while the body stage writes and reads every field. Provinces are written in
 * two passes, first each province's main data and then each province's section, and readState
 * follows the same order before rebuilding the key index. The negotiation is read only for data
 * version 2 or later; older data gets a new one.
 */
package com.brineno.app.map;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.save.Snapshot;
import com.brineno.app.world2.Sector;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.badlogic.gdx.utils.IntIntMap;
import com.elvovex.lib.base.util.collection.KeyedList;
import com.elvovex.lib.ids.IdGenerator;

final class MapStateSerializer extends ExtendedObjectSerializer {

	@Override
	protected int getTag() {
		// Fixed tag for MapState records; MapImageSerializer returns 1.
		return 2;
	}

	/**
	 * Empty: the value stage carries no data for MapState.
	 */
	protected void writeState(OpWriter writer, World world, MapState mapData) throws IoException {
	}
	
	/**
	 * A bare instance; its caches start at -1 from the field initializers, and the other fields
	 * stay null or false until readState fills them.
	 */
	protected MapState createState(OpReader reader, World world, int dataVersion) throws IoException {
		return new MapState();
	}

	protected void writeStateTail(OpWriter writer, World world, MapState mapData) throws IoException {
		// The field order here must match readState exactly.
		writer.writeBoolean(mapData.active);
		IdGenerator.serializer.write(writer, mapData.itemIds);
		writer.writeInt(mapData.items.size());
		for (int i = 0; i < mapData.items.size(); i++) {
			Province.serializer.write(writer, world, mapData.items.get(i));
		}
		for (int i = 0; i < mapData.items.size(); i++) {
			// The second pass starts only after every province's main part is written, matching
			// the two loops in readState.
			Province.serializer.writeSection(writer, world, mapData.items.get(i));
		}
		GameDate.SERIALIZER.write(writer, mapData.date);
		MapSettings.serializer.write(writer, mapData.settings);
		Sector.serializer.write(writer, mapData.region);
		Snapshot.serializer.write(writer, world, mapData.snapshot);
		// writeAltValue(2) before and writeAltValue(1) after bracket the negotiation, which
		// readState reads only when dataVersion is at least 2.
		writer.writeAltValue(2);
		Negotiation.SERIALIZER.write(writer, world, mapData.negotiation);
		writer.writeAltValue(1);
	}

	protected void readState(OpReader reader, World world, MapState mapData, int dataVersion) throws IoException {
    	mapData.active = reader.readBoolean();
		mapData.itemIds = (IdGenerator)IdGenerator.serializer.read(reader);
		int size = reader.readInt();
		mapData.items = new KeyedList(size);
		for (int i = 0; i < size; i++) {
			Province province = (Province)Province.serializer.read(reader, world);
			mapData.items.add(province);
		}
		// first create all provinces, then read the rest of their data
		for (int i = 0; i < mapData.items.size(); i++) {
			Province.serializer.readSection(reader, world, mapData.items.get(i));
		}
		// Twice the item count as capacity, then filled from the items just read; indexOf would
		// return -1 for every province before this runs.
		mapData.index = new IntIntMap(2*size);
    	mapData.rebuildIndex();		
		
		mapData.date = (GameDate)GameDate.SERIALIZER.read(reader);
		mapData.settings = (MapSettings)MapSettings.serializer.read(reader);
		mapData.region = (Sector)Sector.serializer.read(reader);
		mapData.snapshot = (Snapshot)Snapshot.serializer.read(reader, world);
		
		// Data older than version 2 carries no negotiation, so a new one is created.
		if (dataVersion >= 2) {
			mapData.negotiation = (Negotiation)Negotiation.SERIALIZER.read(reader, world);
		} else {
			mapData.negotiation = Negotiation.create();
		}
	}

	
	@Override
	protected void readBody(OpReader reader, Object object, Object context, int dataVersion) throws IoException {
		readState(reader, (World)object, (MapState)context, dataVersion);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object, Object context) throws IoException {
		writeStateTail(writer, (World)object, (MapState)context);
	}
	
	@Override
	protected Object readValue(OpReader reader, Object object, int dataVersion) throws IoException {
		return createState(reader, (World)object, dataVersion);
	}

	@Override
	protected void writeValue(OpWriter writer, Object object, Object context) throws IoException {
		writeState(writer, (World)object, (MapState)context);
	}


}
