/*
 * Writes a RandomGenerator's scenario, provider, settings, descriptive fields, starting values,
 * generator state and per-key lists of field names to a stream, and rebuilds a new RandomGenerator
 * from that stream. readMapData takes the fields in the order writeMapData emits them. Its only
 * branch is on the version passed in, which decides whether the two Settings objects are present.
 * A field added to one method must be added at the same position in the other.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.board.GameDate;
import com.elrefen.app.board.Overlay;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.core.codec.util.IndexedMap;
import com.elvovex.lib.core.locale.data.Settings;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.core.util.type.Size;
import com.elvovex.lib.gear.account.UserId;
import com.elrefen.app.savegame.Scenario;

import java.util.ArrayList;
import java.util.List;

final class MapDataSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}

	protected void writeMapData(OpWriter writer, RandomGenerator map) throws IoException {
		// write version
		int ver = 1;
		writer.writeAltValue(ver);
		
		// write version-1 version
		Scenario.SERIALIZER.write(writer, ((RandomGenerator)map).scenario);
		Version.SERIALIZER.write(writer, ((RandomGenerator)map).provider);
		
		// write version-2 version
        ver = 2;
        writer.writeAltValue(ver);
        // Base settings and then terrain settings sit between the provider and the scenario name.
        // The reader expects them at this point only when version is at least 2.
        Settings.SERIALIZER.write(writer, ((RandomGenerator)map).baseSettings);
        Settings.SERIALIZER.write(writer, ((RandomGenerator)map).terrainSettings);

		// write version-1 version
        ver = 1;
        writer.writeAltValue(ver);
        writer.writeString(map.scenarioName);
        Size.SERIALIZER.write(writer, map.size);
		writer.writeString(((RandomGenerator)map).author);
		UserId.SERIALIZER.write(writer, ((RandomGenerator)map).preview);
		writer.writeString(((RandomGenerator)map).name);
		writer.writeString(((RandomGenerator)map).description);
		Picture2.serializer.write(writer, ((RandomGenerator)map).icon);
		writer.writeString(((RandomGenerator)map).filename);
		GameDate.serializer.write(writer, map.ruleset);
		writer.writeInt(map.startingResources);
		// Starting units are written as a count followed by one int per entry, and the reader uses
		// that count to size its array.
		writer.writeInt(map.startingUnits.length);
		for (int i = 0; i < map.startingUnits.length; i++) writer.writeInt(map.startingUnits[i]);
        writer.writeInt(((RandomGenerator)map).populationLimit);
		writer.writeInt(((RandomGenerator)map).ownerLevel);
		writer.writeBoolean(((RandomGenerator)map).enabled);
		writer.writeBoolean(((RandomGenerator)map).showNames);
        // writing a few empty reserved sections
        writer.writeInt(0); // reserved1.length
        writer.writeInt(0); // reserved2.length
        writer.writeInt(0); // reserved3.length
        writer.writeInt(0); // reserved4.length
		Overlay.SERIALIZER.write(writer, ((RandomGenerator)map).generatorState);
		
		// Field names are written as the entry count, then, for each entry in index order, its int
		// key, the length of its list and each string in that list.
		writer.writeInt(map.fieldNames.size());
		for (int i=0; i<map.fieldNames.size(); i++) {
			Integer key = (Integer)map.fieldNames.getKey(i);
			writer.writeInt(key.intValue());
			List names = (List)map.fieldNames.get(key);
			writer.writeInt(names.size());
			for (int j=0; j<names.size(); j++) {
				writer.writeString((String)names.get(j));
			}
		}
	}
	
	protected RandomGenerator readMapData(OpReader reader, int version) throws IoException {
		RandomGenerator map = new RandomGenerator();
		// read version-1 version of map
		map.scenario = (Scenario)Scenario.SERIALIZER.read(reader);
		map.provider = (Version)Version.SERIALIZER.read(reader);
		
		// A stream below version 2 carries no settings, so both fields are left null and reading
		// goes straight on to the scenario name.
		if (version >= 2) {
	        map.baseSettings = (Settings)Settings.SERIALIZER.read(reader);
	        map.terrainSettings = (Settings)Settings.SERIALIZER.read(reader);
		} else {
	        map.baseSettings = null;
	        map.terrainSettings = null;
		}
		
		map.scenarioName = reader.readString();
		map.size = (Size)Size.SERIALIZER.read(reader);
		map.author = reader.readString();
		map.preview = (UserId)UserId.SERIALIZER.read(reader);
		map.name = reader.readString();
		map.description = reader.readString();
		map.icon = (Picture2)Picture2.serializer.read(reader);
		map.filename = reader.readString();
		map.ruleset = (GameDate)GameDate.serializer.read(reader);		
		map.startingResources = reader.readInt();
		int startingUnits = reader.readInt();
		List<Integer> units = new ArrayList<Integer>();
		// The count comes from the stream, and a zero or negative count skips the loop and yields
		// an empty array. For example, a count of 3 followed by 5, 0 and 2 gives startingUnits {5,
		// 0, 2}.
		for (int i = 0; i < startingUnits; i++) units.add(reader.readInt());
		map.startingUnits = new int[units.size()];
		for (int i = 0; i < map.startingUnits.length; i++) map.startingUnits[i] = units.get(i).intValue();
        map.populationLimit = reader.readInt();
		map.ownerLevel = reader.readInt();
		map.enabled = reader.readBoolean();
		map.showNames = reader.readBoolean();
        // reading empty reserved sections
        int reserved = reader.readInt(); // reserved1.length
        // Each reserved entry is read as an int and thrown away, which keeps the stream position
        // aligned for the fields that follow.
        for (int i=0; i<reserved; i++) reader.readInt(); // dummy
        reserved = reader.readInt(); // reserved2.length
        for (int i=0; i<reserved; i++) reader.readInt(); // dummy
        reserved = reader.readInt(); // reserved3.length
        for (int i=0; i<reserved; i++) reader.readInt(); // dummy
        reserved = reader.readInt(); // reserved4.length
        for (int i=0; i<reserved; i++) reader.readInt(); // dummy
		map.generatorState = (Overlay)Overlay.SERIALIZER.read(reader);
		int fns = reader.readInt();
		List<Integer> fieldKeys = new ArrayList<Integer>();
		List<List> fieldValues = new ArrayList<List>();
		for (int i=0; i<fns; i++) {
			Integer key = reader.readInt();
			int size = reader.readInt();
			List names = new ArrayList();
			for (int j=0; j<size; j++) {
				names.add(reader.readString());
			}
			fieldKeys.add(key);
			fieldValues.add(names);
		}
		// Keys and lists are collected first and then put into an IndexedMap sized to the count,
		// in the order they were read.
		map.fieldNames = new IndexedMap(fieldKeys.size());
		for (int i=0; i<fieldKeys.size(); i++) {
			map.fieldNames.put(fieldKeys.get(i), fieldValues.get(i));
		}

		return map;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readMapData(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object value) throws IoException {
		writeMapData(writer, (RandomGenerator)value);
	}
	
}
