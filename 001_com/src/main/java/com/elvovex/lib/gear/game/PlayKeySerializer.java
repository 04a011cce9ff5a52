/*
 * Writes a play key as its game part and then its profile part, both taken from the wrapped pair,
 * and reads them back in that order to rebuild the key through its constructor.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;

final class PlayKeySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {return 1;}

	protected void write(OpWriter to, PlayKey item) throws IoException {
		// Casting getValue to ComparablePair relies on the key having been built by the PlayKey
		// constructor.
		Game.SERIALIZER.write(to, ((ComparablePair)item.getValue()).getFirst());
	    UserId.serializer.write(to, ((ComparablePair)item.getValue()).getSecond());
	}

	protected PlayKey read(OpReader from, int version) throws IoException {
		// Java evaluates arguments left to right, so the game is read before the profile, in the
		// order write put them.
		return new PlayKey((Game)Game.SERIALIZER.read(from), (UserId)UserId.serializer.read(from));
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}
	
	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		write(to, (PlayKey)item);
	}

}
