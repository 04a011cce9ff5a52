package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.ids.Octet;

/**
 * Field order here must match readTradeObjective exactly: province, minimum turns, last owner,
 * owned-since.
 */
final class TradeObjectiveSerializer extends AbstractPairCodec {
		
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeTradeObjective(DataWriter out, World game, TradeObjective objective) throws IoException {
		// Province and last owner are written nullable; the last owner is null while nobody holds
		// the province.
		Octet.serializer.writeNullable(out, objective.province);
		out.writeLong(objective.minimumTurns);
		Octet.serializer.writeNullable(out, objective.lastOwnerId);
		out.writeLong(objective.ownedSince);
	}
	
	/**
	 * Version is not consulted; the layout is read in a single fixed form.
	 */
	protected TradeObjective readTradeObjective(DataReader in, World game, int version) {
		TradeObjective objective = new TradeObjective();
		objective.province = (Octet) Octet.serializer.readValue(in);
		objective.minimumTurns = in.readLong();
		objective.lastOwnerId = (Octet) Octet.serializer.readValue(in);
		objective.ownedSince = in.readLong();
		return objective;
	}
	
	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readTradeObjective(in, (World) data, version);
	}
	
	@Override
	protected void writePairData(DataWriter out, Object data, Object value) throws IoException {
		writeTradeObjective(out, (World) data, (TradeObjective) value);
	}
		
}
