package com.brineno.app.objective;

import com.brineno.app.world.World;
import com.elvovex.lib.core.data.AbstractPairCodec;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.codec.stream.DataWriter;

/**
 * Codec for an objective with no state: nothing is written and reading always yields a fresh
 * instance, so the stream body stays empty.
 */
final class PercentageObjectiveSerializer extends AbstractPairCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void writePercentageObjective(DataWriter out, World game, PercentageObjective rule) {
	}
	
	/**
	 * Reads no bytes; version is ignored because there are no fields to migrate.
	 */
	protected PercentageObjective readPercentageObjective(DataReader in, World game, int version) {
		return new PercentageObjective();
	}
	
	@Override
	protected Object readPairData(DataReader in, Object data, int version) {
		return readPercentageObjective(in, (World) data, version);
	}
	
	@Override
	protected void writePairData(DataWriter out, Object data, Object value) {
		writePercentageObjective(out, (World) data, (PercentageObjective) value);
	}
	
}
