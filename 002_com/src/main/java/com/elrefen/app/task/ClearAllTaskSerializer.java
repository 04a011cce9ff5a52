package com.elrefen.app.task;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for ClearAllTask.
 * 
 */
final class ClearAllTaskSerializer extends AbstractSerializer<ClearAllTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final OpWriter out, final ClearAllTask value) {
		// One count stands in for a task that has no fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected ClearAllTask readValue(final OpReader in, final int version) {
		return new ClearAllTask();
	}
}
