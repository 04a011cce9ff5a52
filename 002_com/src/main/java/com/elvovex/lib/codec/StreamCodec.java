package com.elvovex.lib.codec;

import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Class making it easy to write/read an object to/from a binary stream.
 *
 */
public abstract class StreamCodec {

	/**
	 * Returns the tag.
	 */
	protected abstract int tag();

	/**
	 * Writes the object.
	 */
	public final void write(OpWriter out, Object obj) {
		// No presence flag, so obj may not be skipped; the reader always expects a tag.
		out.writeInt(this.tag());
		this.writeValue(out, obj);
		out.writeEnd();
	}

	protected abstract void writeValue(OpWriter out, Object obj);

	/**
	 * Reads the object into the passed holder.
	 */
	public final void read(OpReader source, Object holder) throws LocalizedException {
		// Fills the caller-supplied holder instead of returning a new object.
		this.readValue(source, holder, source.readIntValue(this.tag()));
		source.skipBlock();  // skip rest
	}

	protected abstract void readValue(OpReader source, Object holder, int fieldTag) throws LocalizedException;

}
