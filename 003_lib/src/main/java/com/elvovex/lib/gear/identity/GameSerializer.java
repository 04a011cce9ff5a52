/*
 * Writes a Game as its Suid value alone under tag 1. It reads a Game back by wrapping the decoded
 * Suid in a new Game.
 */
package com.elvovex.lib.gear.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class GameSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter x, Game gr) throws IoException {
		// The cast requires the game's value to be a Suid; any other value type throws
		// ClassCastException.
		Suid.serializer.write(x, (Suid)gr.getValue());
	}

	protected Game read(OpReader x, int version) throws IoException {
		return new Game((Suid)Suid.serializer.read(x));
	}

	@Override
	protected Object readBody(OpReader x, int version) throws IoException {
		return read(x, version);
	}

	@Override
	protected void writeBody(OpWriter x, Object value) throws IoException {
		write(x, (Game)value);
	}

}
