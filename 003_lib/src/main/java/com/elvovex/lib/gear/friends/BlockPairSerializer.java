/*
 * Stores a BlockPair as two UserIds, owner first and then user, and rebuilds it by reading them
 * back in the same order.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class BlockPairSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter io, BlockPair obj) throws IoException {
        // Both ids are taken from the wrapped ComparablePair; elements that are not UserIds fail
        // with ClassCastException.
        UserId.serializer.write(io, (UserId) ((ComparablePair) obj.getValue()).getFirst());
        UserId.serializer.write(io, (UserId) ((ComparablePair) obj.getValue()).getSecond());
	}

	/**
	 * Java evaluates constructor arguments left to right, so the first id read becomes the owner,
	 * matching the write order. The version is ignored.
	 */
	protected BlockPair read(OpReader io, int version) throws IoException {
        return new BlockPair(
                (UserId)UserId.serializer.read(io),
                (UserId)UserId.serializer.read(io));
	}

	/**
	 * Only casts and forwards to the typed methods.
	 */
	@Override
	protected Object readBody(OpReader io, int version) throws IoException {
		return read(io, version);
	}

	@Override
	protected void writeBody(OpWriter io, Object obj) throws IoException {
		write(io, (BlockPair)obj);
	}
}
