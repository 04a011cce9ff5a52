/*
 * Converts a GameAddress to and from a stream by handing both directions to Suid.serializer, so
 * the stored form is only the wrapped Suid; readBody and writeBody cast and forward to the typed
 * helpers.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 *
 * Serializer for the GameAddress class.
 *
 */
final class GameIdSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected Object readBody(OpReader input, int bits) throws IoException {
		return readGameId(input, bits);
	}

	protected GameAddress readGameId(OpReader input, int version) throws IoException {
		// The version argument is ignored, so every version decodes the same single Suid.
		return new GameAddress((Suid)Suid.serializer.read(input));
	}

	@Override
	protected void writeBody(OpWriter output, Object o) throws IoException {
		writeGameId(output, (GameAddress)o);
	}

	protected void writeGameId(OpWriter output, GameAddress id) throws IoException {
		Suid.serializer.write(output, id.getUid());
	}

}
