package com.elrefen.app.ai.plan;

import com.elrefen.app.game.model.board.map.geo.Position;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class PlanExpandCodec extends AbstractSerializer {

	PlanExpandCodec() {
		super();
	}

	@Override
	protected int tag() {
		return 1;
	}

	protected void write(OpWriter writer, PlanExpand that) {
		// Count of properties written; read() ignores it.
		final int propertyCount = 1;
        writer.writeCount(propertyCount);

		// write basics
		Position.CODEC.encode(writer, that.target);
	}

	protected PlanExpand read(OpReader reader, int version) throws LocalizedException {
		// Mirrors write(): one Position. The version is ignored.
		PlanExpand that = new PlanExpand();

		// read basics
		that.target = (Position) Position.CODEC.decode(reader);

		return that;
	}

	@Override
	protected Object readValue(OpReader reader, int version) throws LocalizedException {
		return read(reader, version);
	}

	@Override
	protected void writeValue(OpWriter writer, Object object) {
		write(writer, (PlanExpand) object);
	}
}
