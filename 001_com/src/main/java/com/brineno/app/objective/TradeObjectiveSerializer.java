/*
 * Stores a TradeObjective under tag 1 as province key, minimumTurns, last owner key and
 * ownedSince, in that order. readTradeObjective reads the fields back in exactly the same
 * sequence, so adding or reordering a field means changing both methods together or the keys and
 * longs would be read into the wrong fields. Keeping lastOwnerId and ownedSince preserves the
 * holding streak across storage.
 */
package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class TradeObjectiveSerializer extends ObjectSerializer {
		
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeTradeObjective(OpWriter out, World game, TradeObjective objective) throws IoException {
		ByteValue.SERIALIZER.write(out, objective.province);
		out.writeLong(objective.minimumTurns);
		ByteValue.SERIALIZER.write(out, objective.lastOwnerId);
		out.writeLong(objective.ownedSince);
	}
	
	protected TradeObjective readTradeObjective(OpReader in, World game, int version) throws IoException {
		TradeObjective objective = new TradeObjective();
		objective.province = (ByteValue) ByteValue.SERIALIZER.read(in);
		objective.minimumTurns = in.readLong();
		objective.lastOwnerId = (ByteValue) ByteValue.SERIALIZER.read(in);
		objective.ownedSince = in.readLong();
		return objective;
	}
	
	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readTradeObjective(in, (World) data, version);
	}
	
	@Override
	protected void writeValue(OpWriter out, Object data, Object value) throws IoException {
		writeTradeObjective(out, (World) data, (TradeObjective) value);
	}
		
}
