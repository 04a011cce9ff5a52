package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for AssignHarvestersTask.
 * 
 */
final class AssignHarvestersTaskSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Codec tag for this task type; readBody ignores the version it is given.
		return 1;
	}
	
	@Override
	protected void writeBody(final OpWriter out, final Object obj) throws IoException {
		final AssignHarvestersTask value = (AssignHarvestersTask) obj;
		// One count is written as a placeholder record for a task without fields.
		out.writeAltValue(1); // nothing to store: stateless task
	}

	@Override
	protected AssignHarvestersTask readBody(final OpReader in, final int version) {
		// Reading always yields a new instance because the task carries no state.
		return new AssignHarvestersTask();
	}
}
