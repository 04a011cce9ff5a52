/*
 * Stores an LcgRandom as its single long seed and restores it by building a new generator from
 * that seed, so the restored generator continues the same number sequence.
 */
package com.elvovex.lib.a.random;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/** Serializes LCG randoms. */
final class LcgRandomSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter output, LcgRandom random) {
		output.writeLong(random.getSeed());
	}
	
	/**
	 * The version argument is not consulted; every stored version reads as exactly one long.
	 */
	protected LcgRandom read(OpReader input, int version) throws IoException {
		return new LcgRandom(input.readLong());
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}
	
	@Override
	protected void writeBody(OpWriter output, Object data) {
		LcgRandom random = (LcgRandom) data;
		write(output, random);
	}

}
