package com.elvovex.lib.a.random;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.stream.ByteReader;
import com.elvovex.lib.core.data.stream.ByteWriter;

/** Serializes LCG randoms. */
final class LcgRandomSerializer extends AbstractCodec {
	
	@Override
	protected int getBits() {
		return 1;
	}
	
	protected void write(ByteWriter output, LcgRandom random) {
		// Only the seed is stored; reading it back resumes exactly the same sequence.
		output.writeLong(random.getSeed());
	}
	
	protected LcgRandom read(ByteReader input, int version) {
		return new LcgRandom(input.readLong());
	}
	
	@Override
	protected Object readData(ByteReader input, int version) {
		return read(input, version);
	}
	
	@Override
	protected void writeData(ByteWriter output, Object data) {
		LcgRandom random = (LcgRandom) data;
		write(output, random);
	}

}
