/*
 * Saves and loads an expansion plan by its target position alone: writeBody casts and passes to
 * write, which emits a property count followed by the target via Position.CODEC, and readBody
 * passes to read, which builds a new plan and decodes that target.
 */
package com.elrefen.app.ai.plan;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.game.model.board.map.geo.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class PlanExpandCodec extends AbstractSerializer {

	PlanExpandCodec() {
		super();
	}

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, PlanExpand that) throws IoException {
		// One property because target is the only field encoded; keep this count and the encode
		// order in step with read.
		final int propertyCount = 1;
        writer.writeAltValue(propertyCount);

		// write basics
		Position.CODEC.encode(writer, that.target);
	}

	protected PlanExpand read(OpReader reader, int version) throws IoException {
		// A new plan through the package-private constructor; fields other than target are not
		// taken from the stream.
		PlanExpand that = new PlanExpand();

		// read basics
		that.target = (Position) Position.CODEC.decode(reader);

		return that;
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (PlanExpand) object);
	}
}
