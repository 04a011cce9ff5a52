/*
 * Writes and reads RankWrapper keys as a level followed by a user, through those types'
 * serializers. readWrapper reads them back in the same order. The version passed to readBody is
 * ignored, so the layout is the same for every version.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

/** Serializer for rank wrappers. */
class RankWrapperSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeWrapper(OpWriter out, RankWrapper wrapper) throws IoException {
		// The casts rely on the wrapper's value being the ComparablePair of level and user that
		// the RankWrapper constructor builds.
		Level.SERIALIZER.write(out, (Level) ((ComparablePair) wrapper.getValue()).getFirst());
		UserId.serializer.write(out, (UserId) ((ComparablePair) wrapper.getValue()).getSecond());
	}

	protected RankWrapper readWrapper(OpReader in, int version) throws IoException {
		// Arguments are evaluated left to right, so the level is read before the user, as written.
		return new RankWrapper((Level) Level.SERIALIZER.read(in), (UserId) UserId.serializer.read(in));
	}

	@Override
	protected Object readBody(OpReader in, int aVersion) throws IoException {
		return readWrapper(in, aVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object aObject) throws IoException {
		RankWrapper wrapper = (RankWrapper) aObject;
		writeWrapper(out, wrapper);
	}

}
