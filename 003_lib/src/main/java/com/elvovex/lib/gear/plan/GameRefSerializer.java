/*
 * Converts a GameRef to its wrapped Suid and back. writeBody casts the object and writes its Suid
 * through Suid's serializer. readBody reads one Suid and wraps it in a new GameRef. The version
 * number is ignored in both directions.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for GameRef objects.
 *
 */
class GameRefSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Tag reported to the base serializer. The body that follows it holds only the Suid.
		return 1;
	}

	protected void write(OpWriter out, GameRef obj) throws IoException {
		Suid.serializer.write(out, (Suid) obj.getValue());
	}

	protected GameRef read(OpReader in, int version) throws IoException {
		Suid key = (Suid) Suid.serializer.read(in);
		return new GameRef(key);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) throws IoException {
		write(out, (GameRef) obj);
	}
	
}
