package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for ClearAllTask.
 * 
 */
final class ClearAllTaskSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Codec tag for this task type; readBody ignores the version it is given.
		return 1;
	}
	
	@Override
	protected void writeBody(final OpWriter out, final Object obj) throws IoException {
		final ClearAllTask value = (ClearAllTask) obj;
		// One count stands in for a task that has no fields.
		out.writeAltValue(1); // nothing to store: stateless task
	}

	@Override
	protected ClearAllTask readBody(final OpReader in, final int version) {
		return new ClearAllTask();
	}
}
