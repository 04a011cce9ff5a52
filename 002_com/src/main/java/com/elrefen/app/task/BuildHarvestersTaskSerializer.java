package com.elrefen.app.task;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for BuildHarvestersTask.
 * 
 */
final class BuildHarvestersTaskSerializer extends AbstractSerializer<BuildHarvestersTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final OpWriter out, final BuildHarvestersTask value) {
		// One count serves as a placeholder for a task without fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected BuildHarvestersTask readValue(final OpReader in, final int version) {
		// Reading always returns a fresh instance.
		return new BuildHarvestersTask();
	}
}
