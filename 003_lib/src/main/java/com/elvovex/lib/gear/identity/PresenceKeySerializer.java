/*
 * Stores a presence key as the play and then the game from its wrapped pair, each through its own
 * serializer.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class PresenceKeySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	@Override
	protected void writeBody(OpWriter out, Object object) throws IoException {
		write(out, (PresenceKey)object);
	}
	
	protected void write(OpWriter out, PresenceKey obj) throws IoException {
		// The pair's first element is the play and its second the game, as the key's constructor
		// builds it; the casts rely on that.
		Play.SERIALIZER.write(out, ((ComparablePair)obj.getValue()).getFirst());
		Game.SERIALIZER.write(out, ((ComparablePair)obj.getValue()).getSecond());
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	protected PresenceKey read(OpReader in, int version) throws IoException {
		// Arguments evaluate left to right, so the play is read first, as written.
		return new PresenceKey(
				(Play)Play.SERIALIZER.read(in), 
				(Game)Game.SERIALIZER.read(in));
	}

}
