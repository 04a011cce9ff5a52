package com.elrefen.app.task;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for ClearAllTask.
 * 
 */
final class ClearAllTaskSerializer extends ObjectCodec<ClearAllTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final DataWriter out, final ClearAllTask value) {
		// One count stands in for a task that has no fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected ClearAllTask readValue(final StructuredReader in, final int version) {
		return new ClearAllTask();
	}
}
