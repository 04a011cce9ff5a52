/*
 * Binary codec for TradeCommand that writes its five parts in a fixed order: owner clock, army
 * roster, tech index, building library and resources batch. Each part goes through its own type's
 * serializer. readTradeCommand reads them back in the same order into a new command.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.ranking.ledger.entry.Batch;
import com.elvovex.lib.gear.ranking.ledger.entry.Index;
import com.elvovex.lib.gear.ranking.ledger.entry.Library;
import com.elvovex.lib.gear.ranking.ledger.entry.Roster;
import com.elvovex.lib.gear.clock.model.GameClock;

/**
 * This codec implementation allows the message to be send in binary form.
 */
final class TradeCommandCodec extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeData(final OpWriter writer, final TradeCommand data) throws IoException {
		GameClock.CODEC.write(writer, data.owner);
		// Commands made by TradeCommand.create have a null army, tech and building, and these are
		// handed to their serializers as they are, with no presence flag.
		Roster.serializer.write(writer, data.army);
		Index.serializer.write(writer, data.tech);
		Library.serializer.write(writer, data.building);
		Batch.serializer.write(writer, data.resources);
	}
	
	protected TradeCommand readTradeCommand(final OpReader reader, final int version) throws IoException {
		TradeCommand data = new TradeCommand();
		// The read order must match writeData exactly. Changing it in only one method would shift
		// every later field.
		data.owner = (GameClock) GameClock.CODEC.read(reader);
		data.army = (Roster) Roster.serializer.read(reader);
		data.tech = (Index) Index.serializer.read(reader); 
		data.building = (Library) Library.serializer.read(reader);
		data.resources = (Batch) Batch.serializer.read(reader);
		return data;
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTradeCommand(reader, version);
	}
	
	@Override
	protected void writeBody(final OpWriter writer, final Object data) throws IoException {
		writeData(writer, (TradeCommand) data);
	}
	
}
