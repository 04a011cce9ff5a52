package com.elrefen.app.task;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for AssignHarvestersTask.
 * 
 */
final class AssignHarvestersTaskSerializer extends AbstractSerializer<AssignHarvestersTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final OpWriter out, final AssignHarvestersTask value) {
		// One count is written as a placeholder record for a task without fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected AssignHarvestersTask readValue(final OpReader in, final int version) {
		// Reading always yields a new instance because the task carries no state.
		return new AssignHarvestersTask();
	}
}
