package com.elrefen.app.task;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for AssignTransportTask.
 * 
 */
final class AssignTransportTaskSerializer extends AbstractSerializer<AssignTransportTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final OpWriter out, final AssignTransportTask value) {
		// A single count marks the record for a task without fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected AssignTransportTask readValue(final OpReader in, final int version) {
		// Always a new instance, since nothing is restored from the stream.
		return new AssignTransportTask();
	}
}
