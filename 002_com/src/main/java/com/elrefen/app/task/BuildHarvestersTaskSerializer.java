package com.elrefen.app.task;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for BuildHarvestersTask.
 * 
 */
final class BuildHarvestersTaskSerializer extends ObjectCodec<BuildHarvestersTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final DataWriter out, final BuildHarvestersTask value) {
		// One count serves as a placeholder for a task without fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected BuildHarvestersTask readValue(final StructuredReader in, final int version) {
		// Reading always returns a fresh instance.
		return new BuildHarvestersTask();
	}
}
