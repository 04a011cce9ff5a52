package com.elvovex.lib.boot.error;

import com.elvovex.lib.common.text.format.LocalizedMessage;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.common.util.io.BinaryInput;
import com.elvovex.lib.common.util.io.BinaryOutput;

/**
 * Fallback serializer/de-serializer for exceptions.
 */
final class EmptyExceptionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	@Override
	protected void writeData(BinaryOutput output, Object data) {
		writeException(output, (TypedException)data);
	}

	/**
	 * Nothing is written, but the reader below still consumes a message and an optional suppressed
	 * block.
	 */
	protected void writeException(BinaryOutput output, TypedException exception) {
		// writes nothing at all
	}
	
	@Override
	protected Object readData(BinaryInput input, int version) {
		return readException(input, version);
	}
	
	/**
	 * This returns the first suppressed exception as the result, or null when there is none. The
	 * main exception cannot be recovered.
	 */
	protected TypedException readException(BinaryInput input, int version) {
		TypedException exception = null;
		
		// main exception (lost!)
		LocalizedMessage.serializer.skipValue(input);

		// now read the first suppressed and skip all others
		if (input.readBoolean()) {
			// Here the count is read as an int, while the main serializer writes a short.
			int suppressed = input.readInt();
			for (int i = 0; i < suppressed; i++) {
				if (exception == null) {
					exception = (TypedException)TypedException.serializer.readValue(input);
				} else {
					TypedException.serializer.skipValue(input);
				}
			}
		}
		
		return exception;
	}

}
