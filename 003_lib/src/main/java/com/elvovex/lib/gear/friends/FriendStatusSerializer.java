/*
 * Stores a FriendStatus as its single symbol character and restores it through
 * FriendStatus.fromSymbol, so an unrecognised character reads back as null.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class FriendStatusSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter io, FriendStatus obj) {
		// Only the symbol is written; the label is never stored.
		io.writeChar(obj.symbol);
	}

	protected FriendStatus read(OpReader io, int version) throws IoException {
		return FriendStatus.fromSymbol(io.readChar());
	}

	@Override
	protected Object readBody(OpReader io, int version) throws IoException {
		return read(io, version);
	}

	@Override
	protected void writeBody(OpWriter io, Object obj) {
		write(io, (FriendStatus)obj);
	}
}
