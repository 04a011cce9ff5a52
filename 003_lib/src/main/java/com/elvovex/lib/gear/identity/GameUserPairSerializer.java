/*
 * Encodes a GameUserPair under tag 1 as the game key followed by the user id. It reads them back
 * in that order into a new pair.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

class GameUserPairSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter x, GameUserPair gs) throws IoException {
		// write in the given order...
		Game.SERIALIZER.write(x, (Game)((ComparablePair)gs.getValue()).getFirst());
		// The user comes second to match the pair layout and the order of reading.
		UserId.serializer.write(x, (UserId)((ComparablePair)gs.getValue()).getSecond());
	}

	protected GameUserPair read(OpReader x, int version) throws IoException {
		// read in the given order...
		return new GameUserPair((Game)Game.SERIALIZER.read(x), (UserId)UserId.serializer.read(x));
	}

	@Override
	protected Object readBody(OpReader x, int version) throws IoException {
		return read(x, version);
	}

	@Override
	protected void writeBody(OpWriter x, Object value) throws IoException {
		write(x, (GameUserPair)value);
	}

}
