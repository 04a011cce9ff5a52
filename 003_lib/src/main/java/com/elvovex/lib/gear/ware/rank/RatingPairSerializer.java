/*
 * Writes a RatingPair as its level followed by its user id, each through that type's own
 * serializer, and reads them back in the same order, so the two sequences must change together.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

/** Serializer for RatingPair
 */
class RatingPairSerializer extends AbstractSerializer {

	@Override protected int getTag() {
		// Tag 1 is returned for this type.
		return 1;
	}
	
	protected void writeRatingPair(OpWriter out, RatingPair object) throws IoException {
		// Expects the wrapped value to be a ComparablePair of Level and UserId as built by
		// RatingPair; anything else fails the cast.
		ComparablePair pair = (ComparablePair)object.getValue();
		Level.SERIALIZER.write(out, (Level)pair.getFirst());
		UserId.serializer.write(out, (UserId)pair.getSecond());
	}
	
	protected RatingPair readRatingPair(OpReader in, int version) throws IoException {
		return new RatingPair((Level)Level.SERIALIZER.read(in), (UserId)UserId.serializer.read(in));
	}
	
	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readRatingPair(reader, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		writeRatingPair(out, (RatingPair)object);
	}

}
