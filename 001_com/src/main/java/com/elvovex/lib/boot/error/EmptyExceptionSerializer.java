/*
 * Fallback serializer under tag 1 that writes no body at all. When reading, it passes over the
 * main message and returns only the first suppressed exception it finds, or null.
 * ExceptionSerializer hands an entry to it when that entry's leading boolean is true.
 */
package com.elvovex.lib.boot.error;

import com.elvovex.lib.common.text.format.LocalizedMessage;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Fallback serializer/de-serializer for exceptions.
 */
final class EmptyExceptionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	@Override
	protected void writeBody(OpWriter output, Object data) {
		writeException(output, (TypedException)data);
	}

	protected void writeException(OpWriter output, TypedException exception) {
		// writes nothing at all
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readException(input, version);
	}
	
	protected TypedException readException(OpReader input, int version) throws IoException {
		// Stays null when the flag is false or the count is zero or less, so the caller then gets
		// null.
		TypedException exception = null;
		
		// main exception (lost!)
		LocalizedMessage.serializer.hasValue(input);

		// now read the first suppressed and skip all others
		if (input.readBoolean()) {
			int suppressed = input.readInt();
			for (int i = 0; i < suppressed; i++) {
				if (exception == null) {
					// Only the first entry is decoded in full; later ones are handed to hasValue
					// and not kept.
					exception = (TypedException)TypedException.serializer.read(input);
				} else {
					TypedException.serializer.hasValue(input);
				}
			}
		}
		
		return exception;
	}

}
