package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for BuildHarvestersTask.
 * 
 */
final class BuildHarvestersTaskSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Codec tag for this task type; readBody ignores the version it is given.
		return 1;
	}
	
	@Override
	protected void writeBody(final OpWriter out, final Object obj) throws IoException {
		final BuildHarvestersTask value = (BuildHarvestersTask) obj;
		// One count serves as a placeholder for a task without fields.
		out.writeAltValue(1); // nothing to store: stateless task
	}

	@Override
	protected BuildHarvestersTask readBody(final OpReader in, final int version) {
		// Reading always returns a fresh instance.
		return new BuildHarvestersTask();
	}
}
