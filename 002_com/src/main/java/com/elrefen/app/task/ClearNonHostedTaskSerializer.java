package com.elrefen.app.task;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializer for ClearNonHostedTask.
 * 
 */
final class ClearNonHostedTaskSerializer extends ObjectCodec<ClearNonHostedTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final DataWriter out, final ClearNonHostedTask value) {
		// A single count marks the record for a task without fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected ClearNonHostedTask readValue(final StructuredReader in, final int version) {
		// Every read yields a new instance; nothing is restored.
		return new ClearNonHostedTask();
	}
}
