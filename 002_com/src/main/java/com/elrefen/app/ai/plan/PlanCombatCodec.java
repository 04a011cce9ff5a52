package com.elrefen.app.ai.plan;

import com.elrefen.app.game.model.board.map.geo.Position;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class PlanCombatCodec extends AbstractSerializer {

	PlanCombatCodec() {
		super();
	}

	@Override
	protected int tag() {
		// The tag value is the same in all three plan codecs; this codec is told apart only by its
		// own CODEC instance.
		return 1;
	}

	protected void write(OpWriter writer, PlanCombat that) {
		// Count of properties written; read() does not check it and always reads the target.
		final int propertyCount = 1;
        writer.writeCount(propertyCount);

		// write basics
		Position.CODEC.encode(writer, that.target);
	}

	protected PlanCombat read(OpReader reader, int version) throws LocalizedException {
		PlanCombat that = new PlanCombat();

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
		write(writer, (PlanCombat) object);
	}
}
