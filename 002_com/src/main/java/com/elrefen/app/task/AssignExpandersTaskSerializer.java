package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for AssignExpandersTask.
 * 
 */
final class AssignExpandersTaskSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Codec tag for this task type; readBody ignores the version it is given.
		return 1;
	}
	
	@Override
	protected void writeBody(final OpWriter out, final Object obj) throws IoException {
		final AssignExpandersTask value = (AssignExpandersTask) obj;
		// A single count is written so the stream always carries a record for the task, even
		// though it has no fields.
		out.writeAltValue(1); // nothing to store: stateless task
	}

	@Override
	protected AssignExpandersTask readBody(final OpReader in, final int version) {
		// Every read builds a fresh instance, since the task keeps nothing that needs restoring.
		return new AssignExpandersTask();
	}
}
