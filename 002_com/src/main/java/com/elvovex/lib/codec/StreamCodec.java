package com.elvovex.lib.codec;

import com.elvovex.lib.boot.exception.IoException;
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
	public final void write(OpWriter out, Object obj) throws IoException {
		// No presence flag, so obj may not be skipped; the reader always expects a tag.
		out.writeInt(this.tag());
		this.writeValue(out, obj);
		out.endBlock();
	}

	protected abstract void writeValue(OpWriter out, Object obj) throws IoException;

	/**
	 * Reads the object into the passed holder.
	 */
	public final void read(OpReader source, Object holder) throws IoException {
		// Fills the caller-supplied holder instead of returning a new object.
		this.readValue(source, holder, source.readValue(this.tag()));
		source.unwind();  // skip rest
	}

	protected abstract void readValue(OpReader source, Object holder, int fieldTag) throws IoException;

}
