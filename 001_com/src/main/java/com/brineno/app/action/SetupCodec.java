package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.DataReader;
import com.elvovex.lib.core.codec.stream.DataWriter;
import com.elvovex.lib.a.random.LcgRandom;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.gear.ranking.ledger.entry.Batch;
import com.elvovex.lib.gear.timecontrol.TurnState;
import com.elvovex.lib.ids.Octet;

final class SetupCodec extends AbstractCodec {

	@Override
	protected int getBits() {
		return 2;
	}

	protected void writeData(DataWriter writer, EventStateContinue data) throws IoException {
		// write owner
		TurnState.serializer.writeNullable(writer, data.owner);
		
		// write agent ids (v2)
		writer.mark(2);
		writer.writeInt(data.agentIds.length);
		for (int i = 0; i < data.agentIds.length; i++) {
			Octet.serializer.writeNullable(writer, data.agentIds[i]);
		}
		
		// write information about cell selection
		writer.mark(1);
		LcgRandom.serializer.writeNullable(writer, data.random);
		
		Octet.serializer.writeNullable(writer, data.cellA);
		Octet.serializer.writeNullable(writer, data.cellB);
		Octet.serializer.writeNullable(writer, data.cellC);
		Octet.serializer.writeNullable(writer, data.cellD);
		
		// empty cells (written as zero ids)
		Octet.serializer.writeNullable(writer, Octet.of(0));
		Octet.serializer.writeNullable(writer, Octet.of(0));
		
		// list of troop ids (in order)
		writer.writeInt(data.troopIds.length);
		for (int i = 0; i < data.troopIds.length; i++) {
			Octet.serializer.writeNullable(writer, data.troopIds[i]);
		}
		
		// list of offer ids (in order)
		writer.writeInt(data.offerIds.length);
		for (int i = 0; i < data.offerIds.length; i++) {
			Octet.serializer.writeNullable(writer, data.offerIds[i]);
		}
		
		// write stats
		Batch.serializer.writeNullable(writer, data.stats);
	}

	protected EventStateContinue readEventState(DataReader reader, int version) {
		EventStateContinue data = new EventStateContinue();
		
		data.owner = (TurnState) TurnState.serializer.readValue(reader);
		
		// read agent ids (v2)
		if (version >= 2) {
			data.agentIds = new Octet[reader.readInt()];
			for (int i = 0; i < data.agentIds.length; i++) {
				data.agentIds[i] = (Octet) Octet.serializer.readValue(reader);
			}
		}
		else {
			data.agentIds = new Octet[0];
		}
		
		// read information about cell selection
		data.random = (LcgRandom) LcgRandom.serializer.readValue(reader);
		
		data.cellA = (Octet) Octet.serializer.readValue(reader);
		data.cellB = (Octet) Octet.serializer.readValue(reader);
		data.cellC = (Octet) Octet.serializer.readValue(reader);
		data.cellD = (Octet) Octet.serializer.readValue(reader);
		
		// skip empty cells
		Octet.serializer.readValue(reader);
		Octet.serializer.readValue(reader);
		
		// list of troop ids (in order)
		int troops = reader.readInt();
		data.troopIds = new Octet[troops];
		for (int i = 0; i < data.troopIds.length; i++) {
			data.troopIds[i] = (Octet) Octet.serializer.readValue(reader);
		}
		
		// list of offer ids (in order)
		int offers = reader.readInt();
		data.offerIds = new Octet[offers];
		for (int i = 0; i < data.offerIds.length; i++) {
			data.offerIds[i] = (Octet) Octet.serializer.readValue(reader);
		}
		
		// read stats
		data.stats = (Batch) Batch.serializer.readValue(reader);
		
		return data;
	}

	@Override
	protected Object readData(DataReader reader, int version) {
		return readEventState(reader, version);
	}

	@Override
	protected void writeData(DataWriter writer, Object data) throws IoException {
		writeData(writer, (EventStateContinue) data);
	}

}
