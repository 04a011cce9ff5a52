/*
 * Writes a location key as its location and then its profile, both read from the wrapped pair, and
 * rebuilds the key from the same two values on read. The version argument is not used.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Play;

final class PlayLocationKeySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {return 1;}

	protected void write(OpWriter to, PlayLocationKey item) throws IoException {
		// Assumes the wrapped value is the ComparablePair that the PlayLocationKey constructor
		// creates.
		Play.SERIALIZER.write(to, ((ComparablePair)item.getValue()).getFirst());
	    UserId.serializer.write(to, ((ComparablePair)item.getValue()).getSecond());
	}

	protected PlayLocationKey read(OpReader from, int version) throws IoException {
		// Left-to-right argument evaluation reads the location before the profile, in the order
		// write put them.
		return new PlayLocationKey((Play)Play.SERIALIZER.read(from), (UserId)UserId.serializer.read(from));
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}
	
	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		write(to, (PlayLocationKey)item);
	}

}
