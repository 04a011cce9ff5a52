/*
 * Saves and restores a RogueTask by writing a version value followed by its target position, and
 * reading back only the position into a fresh instance.
 */
package com.elrefen.app.ai.plan;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.core.model.world.map.geo.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class RogueTaskSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	/**
	 * Version value put in front of every written body.
	 */
	final static int inc = 1;

	protected void write(OpWriter out, RogueTask value) throws IoException {
		out.writeAltValue(inc);
		
		// Target may be null when no walk was found; whatever Position.serializer writes for it is
		// what read gets back.
		Position.serializer.writeObject(out, value.target);
	}

	
	protected RogueTask read(OpReader in, int count) throws IoException {
		RogueTask result = new RogueTask();
		// Only target is restored; the plan's pieces are not part of this body.
		result.target = (Position) Position.serializer.readObject(in);
		return result;
	}


	@Override
	protected Object readBody(OpReader in, int count)
			throws IoException {
		return read(in, count);
	}


	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (RogueTask)value);
	}
	
}
