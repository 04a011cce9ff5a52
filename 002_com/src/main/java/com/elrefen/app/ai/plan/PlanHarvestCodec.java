package com.elrefen.app.ai.plan;

import com.elrefen.app.game.model.board.map.geo.Position;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class PlanHarvestCodec extends AbstractSerializer {

	PlanHarvestCodec() {
		super();
	}

	@Override
	protected int tag() {
		return 1;
	}

	protected void write(OpWriter writer, PlanHarvest that) {
		// Count of properties written; read() ignores it.
		final int propertyCount = 1;
        writer.writeCount(propertyCount);

		// write basics
		Position.CODEC.encode(writer, that.target);
	}

	protected PlanHarvest read(OpReader reader, int version) throws LocalizedException {
		// Mirrors write(): one Position. The version is ignored.
		PlanHarvest that = new PlanHarvest();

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
		write(writer, (PlanHarvest) object);
	}
}
