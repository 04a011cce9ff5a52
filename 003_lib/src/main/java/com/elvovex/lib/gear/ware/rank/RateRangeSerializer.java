/*
 * Writes a RateRange as the raw ints of its low and high bounds, under tag 1. It reads them back
 * in the same order into new Permille values, without consulting the version.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.numeric.Permille;

/* package */ class RateRangeSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, RateRange value) {
		out.writeInt(value.low.rawValue());
		out.writeInt(value.high.rawValue());
	}
	
	protected RateRange read(OpReader in, int version) throws IoException {
		// Built with the no-argument constructor, bypassing create.
		RateRange value = new RateRange();
		value.low = new Permille(in.readInt());
		value.high = new Permille(in.readInt());
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) {
		write(out, (RateRange)obj);
	}

}
