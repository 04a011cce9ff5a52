package com.elrefen.app.task;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializer for AssignTransportTask.
 * 
 */
final class AssignTransportTaskSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		// Codec tag for this task type; readBody ignores the version it is given.
		return 1;
	}
	
	@Override
	protected void writeBody(final OpWriter out, final Object obj) throws IoException {
		final AssignTransportTask value = (AssignTransportTask) obj;
		// A single count marks the record for a task without fields.
		out.writeAltValue(1); // nothing to store: stateless task
	}

	@Override
	protected AssignTransportTask readBody(final OpReader in, final int version) {
		// Always a new instance, since nothing is restored from the stream.
		return new AssignTransportTask();
	}
}
