/*
 * Binary codec for EventStateContinue. The body holds an owner clock, agent ids, a seeded random,
 * four cell keys, two zero placeholder keys, troop ids, offer ids and a stats batch, in that
 * order. Writing always emits the agent-id block. Reading takes that block only when the version
 * is 2 or higher, and otherwise stores an empty array. Each id list is a count followed by that
 * many keys, and the keys keep their order.
 */
package com.brineno.app.action;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.ranking.ledger.entry.Batch;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.a.d.values.ByteValue;

final class SetupCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 2;
	}

	protected void writeData(OpWriter writer, EventStateContinue data) throws IoException {
		// write owner
		GameClock.CODEC.write(writer, data.owner);
		
		// write agent ids (v2)
		writer.writeAltValue(2);
		// The count goes first so the reader can size the array before it reads the keys.
		writer.writeInt(data.agentIds.length);
		for (int i = 0; i < data.agentIds.length; i++) {
			ByteValue.SERIALIZER.write(writer, data.agentIds[i]);
		}
		
		// write information about cell selection
		writer.writeAltValue(1);
		SeededRandom.SERIALIZER.write(writer, data.random);
		
		ByteValue.SERIALIZER.write(writer, data.cellA);
		ByteValue.SERIALIZER.write(writer, data.cellB);
		ByteValue.SERIALIZER.write(writer, data.cellC);
		ByteValue.SERIALIZER.write(writer, data.cellD);
		
		// empty cells (written as zero ids)
		ByteValue.SERIALIZER.write(writer, ByteValue.of(0));
		ByteValue.SERIALIZER.write(writer, ByteValue.of(0));
		
		// list of troop ids (in order)
		writer.writeInt(data.troopIds.length);
		for (int i = 0; i < data.troopIds.length; i++) {
			ByteValue.SERIALIZER.write(writer, data.troopIds[i]);
		}
		
		// list of offer ids (in order)
		writer.writeInt(data.offerIds.length);
		for (int i = 0; i < data.offerIds.length; i++) {
			ByteValue.SERIALIZER.write(writer, data.offerIds[i]);
		}
		
		// write stats
		Batch.serializer.write(writer, data.stats);
	}

	protected EventStateContinue readEventState(OpReader reader, int version) throws IoException {
		EventStateContinue data = new EventStateContinue();
		
		data.owner = (GameClock) GameClock.CODEC.read(reader);
		
		// read agent ids (v2)
		if (version >= 2) {
			// The count read here sizes the array. For example, a count of 3 makes the loop read
			// exactly three keys next.
			data.agentIds = new ByteValue[reader.readInt()];
			for (int i = 0; i < data.agentIds.length; i++) {
				data.agentIds[i] = (ByteValue) ByteValue.SERIALIZER.read(reader);
			}
		}
		else {
			// Below version 2 nothing is read for this block, and an empty array, not null, is
			// stored, so later code can loop over agentIds safely.
			data.agentIds = new ByteValue[0];
		}
		
		// read information about cell selection
		data.random = (SeededRandom) SeededRandom.SERIALIZER.read(reader);
		
		data.cellA = (ByteValue) ByteValue.SERIALIZER.read(reader);
		data.cellB = (ByteValue) ByteValue.SERIALIZER.read(reader);
		data.cellC = (ByteValue) ByteValue.SERIALIZER.read(reader);
		data.cellD = (ByteValue) ByteValue.SERIALIZER.read(reader);
		
		// skip empty cells
		ByteValue.SERIALIZER.read(reader);
		ByteValue.SERIALIZER.read(reader);
		
		// list of troop ids (in order)
		int troops = reader.readInt();
		// The troop count is read right after the placeholders, matching the write order.
		data.troopIds = new ByteValue[troops];
		for (int i = 0; i < data.troopIds.length; i++) {
			data.troopIds[i] = (ByteValue) ByteValue.SERIALIZER.read(reader);
		}
		
		// list of offer ids (in order)
		int offers = reader.readInt();
		// Offer ids follow the troop ids. Swapping the two lists in only one method would mix them
		// up.
		data.offerIds = new ByteValue[offers];
		for (int i = 0; i < data.offerIds.length; i++) {
			data.offerIds[i] = (ByteValue) ByteValue.SERIALIZER.read(reader);
		}
		
		// read stats
		data.stats = (Batch) Batch.serializer.read(reader);
		
		return data;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readEventState(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object data) throws IoException {
		writeData(writer, (EventStateContinue) data);
	}

}
