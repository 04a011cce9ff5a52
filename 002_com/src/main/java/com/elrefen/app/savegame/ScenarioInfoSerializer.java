/*
 * Writes a ScenarioInfo field by field behind a version marker. The scenario list goes last, as a
 * count followed by each element. The reader builds the instance from the map, which comes first,
 * then assigns the rest in write order, so any change to one method's order must be mirrored in
 * the other. The version argument is not consulted.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.messaging.list.MessageList;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.base.util.data.Rules;
import com.elvovex.lib.gear.ware.map.GameMap;

import java.util.ArrayList;

/**
 * Codec for the ScenarioInfo object.
 */
final class ScenarioInfoSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeScenario(DataWriter stream, ScenarioInfo instance) {
		// version
		stream.writeCount(1);
		
		GameMap.SERIALIZER.write(stream, instance.map);
		Version.SERIALIZER.write(stream, instance.version);
		stream.writeString(instance.name);
		Rules.SERIALIZER.write(stream, instance.rules);
		MessageList.SERIALIZER.write(stream, instance.messages);
		MessageList.SERIALIZER.write(stream, instance.pendingMessages);
		MapInfo.SERIALIZER.write(stream, instance.mapInfo);
		CustomMapInfo.SERIALIZER.write(stream, instance.scenarioInfo);
		// The reader takes this count back with readInt, so the two calls must encode the value
		// the same way.
		stream.writeSmallInt(instance.scenarios.size());
		for (int i = 0; i < instance.scenarios.size(); i++) {
			ScenarioData.SERIALIZER.write(stream, instance.scenarios.get(i));
		}
	}

	protected ScenarioInfo readScenario(StructuredReader stream, int version) throws LocalizedException {
		ScenarioInfo instance = new ScenarioInfo((GameMap)GameMap.SERIALIZER.read(stream));
		instance.version = (Version)Version.SERIALIZER.read(stream);
		instance.name = stream.readString();
		instance.rules = (Rules)Rules.SERIALIZER.read(stream);
		instance.messages = (MessageList)MessageList.SERIALIZER.read(stream);
		instance.pendingMessages = (MessageList)MessageList.SERIALIZER.read(stream);
		instance.mapInfo = (MapInfo)MapInfo.SERIALIZER.read(stream);
		instance.scenarioInfo = (CustomMapInfo)CustomMapInfo.SERIALIZER.read(stream);
		int count = stream.readInt();
		// A count of zero gives an empty list, and getScenarioCount then depends only on whether
		// scenarioInfo is set.
		instance.scenarios = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			// Elements are stored exactly as read. ScenarioInfo casts them to ScenarioEntry only
			// when getScenario is called.
			instance.scenarios.add(ScenarioData.SERIALIZER.read(stream));
		}
			
		return instance;
	}

	@Override
	protected Object readValue(StructuredReader in, int version) throws LocalizedException {
		return readScenario(in, version);
	}

	@Override
	protected void writeValue(DataWriter out, Object object) {
		writeScenario(out, (ScenarioInfo)object);		
	}

}
