/*
 * Stores and restores a combat plan's target position: writeBody casts the object and hands it to
 * write, which emits a property count and then the target through Position.CODEC, while readBody
 * delegates to read to build a fresh plan and decode its target.
 */
package com.elrefen.app.ai.plan;

import com.elvovex.lib.boot.exception.IoException;
import com.elrefen.app.game.model.board.map.geo.Position;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class PlanCombatCodec extends AbstractSerializer {

	PlanCombatCodec() {
		super();
	}

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter writer, PlanCombat that) throws IoException {
		// The count matches the single field encoded below, so adding a field means raising it and
		// encoding the new field in the same order read decodes it.
		final int propertyCount = 1;
        writer.writeAltValue(propertyCount);

		// write basics
		Position.CODEC.encode(writer, that.target);
	}

	protected PlanCombat read(OpReader reader, int version) throws IoException {
		// Only target is restored; the rest of the plan keeps the values from the package-private
		// constructor.
		PlanCombat that = new PlanCombat();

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
		write(writer, (PlanCombat) object);
	}
}
