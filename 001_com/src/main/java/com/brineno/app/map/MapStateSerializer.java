package com.brineno.app.map;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Negotiation;
import com.brineno.app.save.Snapshot;
import com.brineno.app.world2.Sector;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractChainedPairCodec;
import com.elvovex.lib.core.base.stream.DataReader;
import com.elvovex.lib.core.base.stream.DataWriter;
import com.elvovex.lib.core.base.util.IndexMap;
import com.elvovex.lib.core.base.util.KeyedList;
import com.elvovex.lib.ids.IdGenerator;

final class MapStateSerializer extends AbstractChainedPairCodec {

	@Override
	protected int getBits() {
		return 2;
	}

	protected void writeState(DataWriter writer, World world, MapState mapData) {
	}
	
	protected MapState createState(DataReader reader, World world, int dataVersion) {
		return new MapState();
	}

	protected void writeStateTail(DataWriter writer, World world, MapState mapData) throws IoException {
		writer.writeBoolean(mapData.active);
		IdGenerator.serializer.writeNullable(writer, mapData.palette);
		writer.writeInt(mapData.items.size());
		for (int i = 0; i < mapData.items.size(); i++) {
			Province.serializer.writePair(writer, world, mapData.items.get(i));
		}
		for (int i = 0; i < mapData.items.size(); i++) {
			Province.serializer.writeTail(writer, world, mapData.items.get(i));
		}
		GameDate.SERIALIZER.writeNullable(writer, mapData.terrain);
		MapSettings.serializer.writeNullable(writer, mapData.settings);
		Sector.serializer.writeNullable(writer, mapData.region);
		Snapshot.serializer.writePair(writer, world, mapData.weather);
		writer.writeMarker(2);
		Negotiation.SERIALIZER.writePair(writer, world, mapData.overlay);
		writer.writeMarker(1);
	}

	protected void readState(DataReader reader, World world, MapState mapData, int dataVersion) {
    	mapData.active = reader.readBoolean();
		mapData.palette = (IdGenerator)IdGenerator.serializer.readValue(reader);
		int size = reader.readInt();
		mapData.items = new KeyedList(size);
		for (int i = 0; i < size; i++) {
			Province province = (Province)Province.serializer.readPair(reader, world);
			mapData.items.add(province);
		}
		// first create all provinces, then read the rest of their data
		for (int i = 0; i < mapData.items.size(); i++) {
			Province.serializer.readTail(reader, world, mapData.items.get(i));
		}
		mapData.index = new IndexMap(2*size);
    	mapData.rebuildIndex();		
		
		mapData.terrain = (GameDate)GameDate.SERIALIZER.readValue(reader);
		mapData.settings = (MapSettings)MapSettings.serializer.readValue(reader);
		mapData.region = (Sector)Sector.serializer.readValue(reader);
		mapData.weather = (Snapshot)Snapshot.serializer.readPair(reader, world);
		
		if (dataVersion >= 2) {
			mapData.overlay = (Negotiation)Negotiation.SERIALIZER.readPair(reader, world);
		} else {
			mapData.overlay = Negotiation.create();
		}
	}

	
	@Override
	protected void readTailData(DataReader reader, Object object, Object context, int dataVersion) {
		readState(reader, (World)object, (MapState)context, dataVersion);
	}

	@Override
	protected void writeTailData(DataWriter writer, Object object, Object context) throws IoException {
		writeStateTail(writer, (World)object, (MapState)context);
	}
	
	@Override
	protected Object readPairData(DataReader reader, Object object, int dataVersion) {
		return createState(reader, (World)object, dataVersion);
	}

	@Override
	protected void writePairData(DataWriter writer, Object object, Object context) {
		writeState(writer, (World)object, (MapState)context);
	}


}
