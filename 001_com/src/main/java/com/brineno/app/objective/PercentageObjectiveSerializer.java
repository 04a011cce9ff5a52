/*
 * Stores a PercentageObjective under tag 1: nothing is written for it, and reading simply
 * constructs a new instance. readValue and writeValue cast the context to World and the value to
 * PercentageObjective before passing them on to the typed methods.
 */
package com.brineno.app.objective;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class PercentageObjectiveSerializer extends ObjectSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writePercentageObjective(OpWriter out, World game, PercentageObjective rule) throws IoException {
	}
	
	protected PercentageObjective readPercentageObjective(OpReader in, World game, int version) throws IoException {
		return new PercentageObjective();
	}
	
	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readPercentageObjective(in, (World) data, version);
	}
	
	@Override
	protected void writeValue(OpWriter out, Object data, Object value) throws IoException {
		writePercentageObjective(out, (World) data, (PercentageObjective) value);
	}
	
}
