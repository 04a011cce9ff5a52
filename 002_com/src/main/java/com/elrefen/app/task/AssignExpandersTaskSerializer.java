package com.elrefen.app.task;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for AssignExpandersTask.
 * 
 */
final class AssignExpandersTaskSerializer extends AbstractSerializer<AssignExpandersTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final OpWriter out, final AssignExpandersTask value) {
		// A single count is written so the stream always carries a record for the task, even
		// though it has no fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected AssignExpandersTask readValue(final OpReader in, final int version) {
		// Every read builds a fresh instance, since the task keeps nothing that needs restoring.
		return new AssignExpandersTask();
	}
}
