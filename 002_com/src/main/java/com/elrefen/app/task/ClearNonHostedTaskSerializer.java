package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for ClearNonHostedTask.
 * 
 */
final class ClearNonHostedTaskSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Codec tag for this task type; readBody ignores the version it is given.
		return 1;
	}
	
	@Override
	protected void writeBody(final OpWriter out, final Object obj) throws IoException {
		final ClearNonHostedTask value = (ClearNonHostedTask) obj;
		// A single count marks the record for a task without fields.
		out.writeAltValue(1); // nothing to store: stateless task
	}

	@Override
	protected ClearNonHostedTask readBody(final OpReader in, final int version) {
		// Every read yields a new instance; nothing is restored.
		return new ClearNonHostedTask();
	}
}
