package com.elvovex.lib.codec;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Class making it easy to write/read an object to/from a binary stream. The caller must make sure that
 * the call to write() must have a corresponding read() call in the same order.
 *
 */
public abstract class PairCodec {

	/**
	 * Returns the tag.
	 */
	protected abstract int tag();

	/**
	 * Writes the object.
	 */
	public final void write(OpWriter out, Object first, Object second) throws IoException {
		// Only second decides presence; first is context passed through and never written here.
		if (second != null) {
			out.writeBoolean(true);
			out.writeInt(this.tag());
			this.writeValue(out, first, second);
			out.endBlock();
		}
		else {
			out.writeBoolean(false);
		}
	}

	protected abstract void writeValue(OpWriter out, Object first, Object second) throws IoException;

	/**
	 * Reads the object.
	 */
	public final Object read(OpReader source, Object first) throws IoException {
		if (source.readBoolean()) {
			// first is not read from the stream; the caller must pass the same value given to
			// write.
			Object object = this.readValue(source, first, source.readValue(this.tag()));
			source.unwind();  // skip rest
			return object;
		}
		else {
			return null;
		}
	}

	protected abstract Object readValue(OpReader source, Object first, int fieldTag) throws IoException;

}
