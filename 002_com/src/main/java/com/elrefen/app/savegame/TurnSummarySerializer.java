/*
 * Writes a TurnSummary as a version marker, the TurnData, a counted list of names and both message
 * lists, then reads them back in the same order into a new instance. The version argument is not
 * consulted.
 */
package com.elrefen.app.savegame;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.messaging.list.MessageList;

import java.util.ArrayList;

/**
 * Serialization of a turn summary.
 */
final class TurnSummarySerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeSummary(DataWriter stream, TurnSummary turn) {
		// version
		stream.writeCount(1);
		
		TurnData.serializer.write(stream, turn.turn);
		// The count is written with writeSmallInt and read with readInt. Names keep their
		// positions, so entry i still lines up with account i of the source session.
		stream.writeSmallInt(turn.names.size());
		for (int i = 0; i < turn.names.size(); i++) {
			// Each element is cast to String, so the list may hold only strings or null.
			stream.writeString((String)turn.names.get(i));
		}
		
		MessageList.SERIALIZER.write(stream, turn.messages);
		MessageList.SERIALIZER.write(stream, turn.pendingMessages);
	}

	protected TurnSummary readSummary(StructuredReader stream, int version) throws LocalizedException {
		TurnSummary instance = new TurnSummary();
		instance.turn = (TurnData)TurnData.serializer.read(stream);
		int count = stream.readInt();
		instance.names = new ArrayList(count);
		for (int i = 0; i < count; i++) {
			instance.names.add(stream.readString());
		}
		
		instance.messages = (MessageList)MessageList.SERIALIZER.read(stream);
		instance.pendingMessages = (MessageList)MessageList.SERIALIZER.read(stream);
		
		return instance;
	}

	@Override
	protected Object readValue(StructuredReader in, int version) throws LocalizedException {
		return readSummary(in, version);
	}

	@Override
	protected void writeValue(DataWriter out, Object object) {
		writeSummary(out, (TurnSummary)object);		
	}

}
