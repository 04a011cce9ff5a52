package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;

/**
 * Domination has no state to persist; the stream body is empty.
 */
final class OccupationObjectiveSerializer extends AbstractPairCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writeOccupationObjective(DataWriter out, World game, OccupationObjective rule) {
	}
	
	protected OccupationObjective readOccupationObjective(DataReader in, World game, int version) {
		return new OccupationObjective();
	}
	
	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readOccupationObjective(in, (World) data, version);
	}
	
	@Override
	protected void writePairData(DataWriter out, Object data, Object value) {
		writeOccupationObjective(out, (World) data, (OccupationObjective) value);
	}
	
}
