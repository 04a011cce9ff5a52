package com.elrefen.app.ai.plan;

import com.elrefen.app.core.model.world.map.geo.Position;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Writes a count and then the target; read ignores the count and always expects exactly one target
 * position.
 */
final class RogueTaskSerializer extends AbstractSerializer {

	@Override
	protected int tag() {
		return 1;
	}

	final static int inc = 1;

	protected void write(OpWriter out, RogueTask value) {
		out.writeCount(inc);
		
		// The target may be null when no step was planned.
		Position.serializer.writeObject(out, value.target);
	}

	
	protected RogueTask read(OpReader in, int count) throws LocalizedException {
		RogueTask result = new RogueTask();
		result.target = (Position) Position.serializer.readObject(in);
		return result;
	}


	@Override
	protected Object readValue(OpReader in, int count)
			throws LocalizedException {
		return read(in, count);
	}


	@Override
	protected void writeValue(OpWriter out, Object value) {
		write(out, (RogueTask)value);
	}
	
}
