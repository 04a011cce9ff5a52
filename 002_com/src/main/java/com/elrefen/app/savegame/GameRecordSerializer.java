/*
 * Encodes and decodes a GameRecord as one fixed sequence of fields, handing each field to that
 * field type's own serializer. writeBody and readBody override the base serializer's hooks: each
 * casts or returns, then forwards to writeGameRecord or readGameRecord. Those two methods must
 * visit the fields in the same order: map, version, name, rules, messages, pending messages, then
 * map info. The version argument given to the reader is never consulted, so every record is read
 * with the same layout.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.boot.exception.IoException;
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
	protected int getTag() {
		return 1;
	}

	protected void writeGameRecord(OpWriter stream, GameRecord record) throws IoException {
		// version
		stream.writeAltValue(1);
		
		GameMap.SERIALIZER.write(stream, record.map);
		Version.SERIALIZER.write(stream, record.version);
		stream.writeString(record.name);
		Rules.SERIALIZER.write(stream, record.rules);
		MessageList.SERIALIZER.write(stream, record.messages);
		MessageList.SERIALIZER.write(stream, record.pendingMessages);
		MetaInfo.SERIALIZER.write(stream, record.mapInfo);
	}

	protected GameRecord readGameRecord(OpReader stream, int version) throws IoException {
		// The map comes first because the record's constructor needs it. The other fields are then
		// assigned in exactly the order writeGameRecord emitted them, so reordering either method
		// alone shifts every later field.
		GameRecord record = new GameRecord((GameMap)GameMap.SERIALIZER.read(stream));
		record.version = (Version)Version.SERIALIZER.read(stream);
		record.name = stream.readString();
		record.rules = (Rules)Rules.SERIALIZER.read(stream);
		record.messages = (MessageList)MessageList.SERIALIZER.read(stream);
		record.pendingMessages = (MessageList)MessageList.SERIALIZER.read(stream);
		record.mapInfo = (MetaInfo)MetaInfo.SERIALIZER.read(stream);
		
		return record;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readGameRecord(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		// Any object that is not a GameRecord fails here with a ClassCastException before anything
		// is written.
		writeGameRecord(out, (GameRecord)object);		
	}

}
