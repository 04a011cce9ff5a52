/*
 * Persists a location as its Suid alone and restores it by passing the Suid it reads to the
 * constructor.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;

final class PlayLocationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter to, PlayLocation item) throws IoException {
		Suid.serializer.write(to, item.getUid());
	}

	/**
	 * The version is ignored, because the one-field layout is the same for every stream.
	 */
	protected PlayLocation read(OpReader from, int version) throws IoException {
		return new PlayLocation((Suid)Suid.serializer.read(from));
	}

	@Override
	protected Object readBody(OpReader from, int version) throws IoException {
		return read(from, version);
	}

	@Override
	protected void writeBody(OpWriter to, Object item) throws IoException {
		// Any object of another type fails this cast with ClassCastException.
		write(to, (PlayLocation)item);
	}
	
}
