package com.elrefen.app.savegame;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.base.messaging.list.MessageList;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.base.util.data.MetaInfo;
import com.elvovex.lib.base.util.data.Rules;
import com.elvovex.lib.gear.ware.map.GameMap;

/**
 * Codec for the game record object.
 */
final class GameRecordSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}

	/**
	 * Field order here is the layout readGameRecord expects; the map goes first for its
	 * constructor.
	 */
	protected void writeGameRecord(OpWriter stream, GameRecord record) {
		// version
		stream.writeCount(1);
		
		GameMap.SERIALIZER.write(stream, record.map);
		Version.SERIALIZER.write(stream, record.version);
		stream.writeString(record.name);
		Rules.SERIALIZER.write(stream, record.rules);
		MessageList.SERIALIZER.write(stream, record.messages);
		MessageList.SERIALIZER.write(stream, record.pendingMessages);
		MetaInfo.SERIALIZER.write(stream, record.mapInfo);
	}

	protected GameRecord readGameRecord(OpReader stream, int version) throws LocalizedException {
		// The map is read first because the GameRecord constructor takes it.
		GameRecord record = new GameRecord((GameMap)GameMap.SERIALIZER.read(stream));
		record.version = (Version)Version.SERIALIZER.read(stream);
		record.name = stream.readString();
		record.rules = (Rules)Rules.SERIALIZER.read(stream);
		record.messages = (MessageList)MessageList.SERIALIZER.read(stream);
		record.pendingMessages = (MessageList)MessageList.SERIALIZER.read(stream);
		// Map info comes last, mirroring the write order.
		record.mapInfo = (MetaInfo)MetaInfo.SERIALIZER.read(stream);
		
		return record;
	}

	@Override
	protected Object readValue(OpReader in, int version) throws LocalizedException {
		return readGameRecord(in, version);
	}

	@Override
	protected void writeValue(OpWriter out, Object object) {
		writeGameRecord(out, (GameRecord)object);		
	}

}
