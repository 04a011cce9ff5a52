/*
 * Serializes TurnData in groups of fields and reads it back with fallbacks for older layouts. The
 * writer places a count value before each group, and the reader branches on the version argument.
 * Messages are read only at version 2 or above and showNames only at 3 or above; otherwise null
 * and false are used. tag returns 3, matching the highest version the reader branches on. All
 * other fields are read whatever the version.
 */
package com.elrefen.app.savegame;

import com.elrefen.app.board.GameDate;
import com.elrefen.app.rules.ScoreRules;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.messaging.list.MessageList;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.base.util.data.Rules;
import com.elvovex.lib.gear.game.setup.GameInfo;
import com.elvovex.lib.gear.game.setup.option.Ruleset;
import com.elvovex.lib.gear.game.setup.option.Settings;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.ware.map.GameMap;

/**
 * Serialization of turn data.
 */
final class TurnDataSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 3;
	}

	protected void writeTurn(DataWriter stream, TurnData turn) {
		// version
		stream.writeCount(1);
		// GameInfo goes first because readTurn needs it to construct the TurnData before any other
		// field.
		GameInfo.SERIALIZER.write(stream, turn.info);
		GameMap.SERIALIZER.write(stream, turn.map);
		Version.SERIALIZER.write(stream, turn.version);
		
		// messages
		stream.writeCount(2);
		MessageList.SERIALIZER.write(stream, turn.messages);
		MessageList.SERIALIZER.write(stream, turn.pendingMessages);
		
		stream.writeCount(1);
		stream.writeString(turn.name);
		Rules.SERIALIZER.write(stream, turn.rules);
		stream.writeString(turn.description);
		stream.writeString(turn.title);
		ObjectId.serializer.write(stream, turn.owner);
		stream.writeString(turn.author);
		stream.writeString(turn.copyright);
		Pict.CODEC.write(stream, turn.icon);

		stream.writeCount(3);
		stream.writeBoolean(turn.showNames);

		// game data
		stream.writeCount(1);
		Ruleset.SERIALIZER.write(stream, turn.ruleset);
		ScoreRules.serializer.write(stream, turn.scoreRules);
		Settings.SERIALIZER.write(stream, turn.settings);
		// Player counts, turn counts, round, phase and flags are written with writeSmallInt, and
		// readTurn reads each of them back with readInt in the same order.
		stream.writeSmallInt(turn.minPlayers);
		stream.writeSmallInt(turn.maxPlayers);
		GameDate.serializer.write(stream, turn.date);
		stream.writeSmallInt(turn.turnCount);
		stream.writeSmallInt(turn.round);
		stream.writeSmallInt(turn.phase);
		stream.writeSmallInt(turn.flags);
	}

	protected TurnData readTurn(StructuredReader stream, int version) throws LocalizedException {
		
		// The remaining fields are assigned in the order writeTurn wrote them, so inserting a
		// field on one side only misaligns everything after it.
		TurnData instance = new TurnData((GameInfo)GameInfo.SERIALIZER.read(stream));
		instance.map = (GameMap)GameMap.SERIALIZER.read(stream);
		instance.version = (Version)Version.SERIALIZER.read(stream);
		
		// For example, reading with version 1 leaves both message lists null, while version 2 or 3
		// reads both lists from the stream.
		if (version >= 2) {
			instance.messages = (MessageList)MessageList.SERIALIZER.read(stream);
			instance.pendingMessages = (MessageList)MessageList.SERIALIZER.read(stream);
		} else {
			instance.messages = null;
			instance.pendingMessages = null;
		}

		instance.name = stream.readString();
		instance.rules = (Rules)Rules.SERIALIZER.read(stream);
		instance.description = stream.readString();
		instance.title = stream.readString();
		instance.owner = (ObjectId)ObjectId.serializer.read(stream);
		instance.author = stream.readString();
		instance.copyright = stream.readString();
		instance.icon = (Pict)Pict.CODEC.read(stream);
		
		// A version 2 stream has no showNames value, so it defaults to false. Only version 3 or
		// later reads the boolean.
		if (version >= 3) {
			instance.showNames = stream.readBoolean();
		} else {
			instance.showNames = false;
		}
		
		// The game data group is read at every version, so its layout has to stay the same for old
		// and new streams.
		instance.ruleset = (Ruleset)Ruleset.SERIALIZER.read(stream);
		instance.scoreRules = (ScoreRules)ScoreRules.serializer.read(stream);
		instance.settings = (Settings)Settings.SERIALIZER.read(stream);
		instance.minPlayers = stream.readInt();
		instance.maxPlayers = stream.readInt();
		instance.date = (GameDate)GameDate.serializer.read(stream);
		instance.turnCount = stream.readInt();
		instance.round = stream.readInt();
		instance.phase = stream.readInt();
		instance.flags = stream.readInt();
		
		return instance;
	}

	@Override
	protected Object readValue(StructuredReader in, int version) throws LocalizedException {
		return readTurn(in, version);
	}

	@Override
	protected void writeValue(DataWriter out, Object object) {
		writeTurn(out, (TurnData)object);		
	}


}
