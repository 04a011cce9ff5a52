/*
 * Stores an OccupationObjective under tag 1: the objective has no fields, so writing emits nothing
 * and reading returns a new instance. readValue and writeValue cast the context to World and the
 * value to OccupationObjective, then call the typed methods.
 */
package com.brineno.app.objective;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class OccupationObjectiveSerializer extends ObjectSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeOccupationObjective(OpWriter out, World game, OccupationObjective rule) throws IoException {
	}
	
	protected OccupationObjective readOccupationObjective(OpReader in, World game, int version) throws IoException {
		return new OccupationObjective();
	}
	
	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readOccupationObjective(in, (World) data, version);
	}
	
	@Override
	protected void writeValue(OpWriter out, Object data, Object value) throws IoException {
		writeOccupationObjective(out, (World) data, (OccupationObjective) value);
	}
	
}
