package com.elvovex.lib.codec;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Class making it easy to write/read an object to/from a binary stream. The caller must make sure that
 * the call to write() must have a corresponding read() call in the same order.
 *
 */
public abstract class NullablePairCodec extends PairCodec {

	/**
	 * Writes the object if not null.
	 */
	public final void writeIfPresent(OpWriter out, Object first, Object second) throws IoException {
		// Writes nothing at all for a null second, not even a flag.
		if (second != null) {
			out.writeInt(this.tag());
			this.writeValueIfPresent(out, first, second);
			out.endBlock();
		}
	}

	protected abstract void writeValueIfPresent(OpWriter out, Object first, Object second) throws IoException;

	/**
	 * Reads the object if existing.
	 */
	public final void readIfPresent(OpReader source, Object first, Object second) throws IoException {
		// No flag in the stream, so the reader must pass a non-null second exactly when the writer
		// did, or the stream misaligns.
		if (second != null) {
			this.readValueIfPresent(source, first, second, source.readValue(this.tag()));
			source.unwind();  // skip rest
		}
	}

	protected abstract void readValueIfPresent(OpReader source, Object first, Object second, int fieldTag) throws IoException;

}
