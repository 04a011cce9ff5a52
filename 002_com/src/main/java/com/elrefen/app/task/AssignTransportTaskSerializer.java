package com.elrefen.app.task;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for AssignTransportTask.
 * 
 */
final class AssignTransportTaskSerializer extends ObjectCodec<AssignTransportTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final DataWriter out, final AssignTransportTask value) {
		// A single count marks the record for a task without fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected AssignTransportTask readValue(final StructuredReader in, final int version) {
		// Always a new instance, since nothing is restored from the stream.
		return new AssignTransportTask();
	}
}
