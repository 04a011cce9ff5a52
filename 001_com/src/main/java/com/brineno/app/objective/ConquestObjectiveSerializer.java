/*
 * Stores a ConquestObjective under tag 1: the objective holds no fields, so writing emits nothing
 * and reading just builds a fresh instance. readValue and writeValue cast the context to World and
 * the value to ConquestObjective before delegating to the typed methods.
 */
package com.brineno.app.objective;

import com.elvovex.lib.boot.exception.IoException;
import com.brineno.app.world.World;
import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class ConquestObjectiveSerializer extends ObjectSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeConquestObjective(OpWriter out, World game, ConquestObjective rule) throws IoException {
	}
	
	protected ConquestObjective readConquestObjective(OpReader in, World game, int version) throws IoException {
		return new ConquestObjective();
	}
	
	@Override
	protected Object readValue(OpReader in, Object data, int version) throws IoException {
		return readConquestObjective(in, (World) data, version);
	}
	
	@Override
	protected void writeValue(OpWriter out, Object data, Object value) throws IoException {
		writeConquestObjective(out, (World) data, (ConquestObjective) value);
	}
	
}
