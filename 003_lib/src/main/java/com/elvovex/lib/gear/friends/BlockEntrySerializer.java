/*
 * Writes a BlockEntry as its pair, blocked flag and owner time, in that order, and reads the same
 * three fields back in the same order. The untyped readBody and writeBody only cast and forward to
 * the typed methods.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;

class BlockEntrySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter io, BlockEntry obj) throws IoException {
		BlockPair.SERIALIZER.write(io, obj.pair);
		io.writeBoolean(obj.blocked);
		CalendarTime.SERIALIZER.write(io, obj.owner);
	}

	/**
	 * The version is not consulted, so every stored version is read with this one layout.
	 */
	protected BlockEntry read(OpReader io, int version) throws IoException {
		// The pair is read first because the entry can only be built around it; changing the write
		// order needs the same change here.
		BlockEntry entry = new BlockEntry((BlockPair)BlockPair.SERIALIZER.read(io));
		entry.blocked = io.readBoolean();
		entry.owner = (CalendarTime)CalendarTime.SERIALIZER.read(io);
		return entry;
	}

	@Override
	protected Object readBody(OpReader io, int version) throws IoException {
		return read(io, version);
	}

	@Override
	protected void writeBody(OpWriter io, Object obj) throws IoException {
		write(io, (BlockEntry)obj);
	}
}
