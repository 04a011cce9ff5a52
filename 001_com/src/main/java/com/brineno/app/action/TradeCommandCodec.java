package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.DataReader;
import com.elvovex.lib.core.codec.stream.DataWriter;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.ranking.ledger.entry.Batch;
import com.elvovex.lib.gear.ranking.ledger.entry.Index;
import com.elvovex.lib.gear.ranking.ledger.entry.Library;
import com.elvovex.lib.gear.ranking.ledger.entry.Roster;
import com.elvovex.lib.gear.timecontrol.TurnState;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class TradeCommandCodec extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}

	protected void writeData(final DataWriter writer, final TradeCommand data) throws IoException {
		TurnState.serializer.writeNullable(writer, data.owner);
		Roster.serializer.writeNullable(writer, data.army);
		Index.serializer.writeNullable(writer, data.tech);
		Library.serializer.writeNullable(writer, data.building);
		Batch.serializer.writeNullable(writer, data.resources);
	}
	
	protected TradeCommand readTradeCommand(final DataReader reader, final int version) {
		TradeCommand data = new TradeCommand();
		data.owner = (TurnState) TurnState.serializer.readValue(reader);
		data.army = (Roster) Roster.serializer.readValue(reader);
		data.tech = (Index) Index.serializer.readValue(reader); 
		data.building = (Library) Library.serializer.readValue(reader);
		data.resources = (Batch) Batch.serializer.readValue(reader);
		return data;
	}
	
	@Override
	protected Object readData(DataReader reader, int version) {
		return readTradeCommand(reader, version);
	}
	
	@Override
	protected void writeData(final DataWriter writer, final Object data) throws IoException {
		writeData(writer, (TradeCommand) data);
	}
	
}
