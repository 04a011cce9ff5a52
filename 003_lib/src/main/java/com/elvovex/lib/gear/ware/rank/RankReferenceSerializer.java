/*
 * Writes a RankReference as its level followed by its user and reads them back in the same order,
 * under tag 1. The format version is not consulted.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

/* package */ class RankReferenceSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, RankReference value) throws IoException {
		// Unpacks the wrapped ComparablePair, where first is the Level and second the UserId,
		// matching the constructor's argument order.
		Level.SERIALIZER.write(out, (Level)((ComparablePair)value.getValue()).getFirst());
		UserId.serializer.write(out, (UserId)((ComparablePair)value.getValue()).getSecond());
	}
	
	protected RankReference read(OpReader in, int version) throws IoException {
		// Reads the level before the user, the same order write uses.
		return new RankReference((Level)Level.SERIALIZER.read(in), (UserId)UserId.serializer.read(in));
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (RankReference)obj);
	}

}
