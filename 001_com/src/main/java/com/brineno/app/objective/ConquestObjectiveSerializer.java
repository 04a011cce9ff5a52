package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;

/**
 * Supremacy has no state to persist; the stream body is empty.
 */
final class ConquestObjectiveSerializer extends AbstractPairCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeConquestObjective(DataWriter out, World game, ConquestObjective rule) {
	}
	
	protected ConquestObjective readConquestObjective(DataReader in, World game, int version) {
		return new ConquestObjective();
	}
	
	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readConquestObjective(in, (World) data, version);
	}
	
	@Override
	protected void writePairData(DataWriter out, Object data, Object value) {
		writeConquestObjective(out, (World) data, (ConquestObjective) value);
	}
	
}
