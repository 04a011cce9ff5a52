package com.elrefen.app.task;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for ClearNonHostedTask.
 * 
 */
final class ClearNonHostedTaskSerializer extends AbstractSerializer<ClearNonHostedTask> {
	
	@Override
	protected int tag() {
		// Codec tag for this task type; readValue ignores the version it is given.
		return 1;
	}
	
	protected void writeValue(final OpWriter out, final ClearNonHostedTask value) {
		// A single count marks the record for a task without fields.
		out.writeCount(1); // nothing to store: stateless task
	}

	protected ClearNonHostedTask readValue(final OpReader in, final int version) {
		// Every read yields a new instance; nothing is restored.
		return new ClearNonHostedTask();
	}
}
